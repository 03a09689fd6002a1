package com.zomato.android.locationkit.utils

/**
 * The step of the location flow a page belongs to; a starter config begins at the search.
 */
enum class LocationFlow {
    LOCATION_FLOW_SEARCH
}
