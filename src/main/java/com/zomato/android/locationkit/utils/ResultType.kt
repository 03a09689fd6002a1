package com.zomato.android.locationkit.utils

/**
 * Where a location search page hands its result: EXTERNAL returns it to the screen that opened the
 * page.
 */
enum class ResultType {
    EXTERNAL
}
