package com.zomato.android.locationkit.utils

/**
 * What a location search page is opened for. Only the plain search is named in the code.
 */
enum class LocationSearchType {
    DEFAULT
}
