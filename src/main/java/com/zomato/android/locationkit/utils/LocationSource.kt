package com.zomato.android.locationkit.utils

/**
 * Where a location page was opened from, as the server names it in the "source" key. No place
 * in the code names a value yet, so an unknown name reads as null.
 */
enum class LocationSource
