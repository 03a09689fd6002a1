package com.zomato.android.zcommons.tabbed.location

/**
 * Binds a location screen's toolbar to its location: the screen's location text, and whether a
 * tap on the location opens the search.
 */
class LocationBinder(private val fragment: BaseLocationFragment) {

    fun bind(toolbar: LocationToolbar, isLocationSelectable: Boolean) {
        toolbar.setLocationName(fragment.getLocationText(fragment.locationSource), null)
        toolbar.setLocationSelectable(isLocationSelectable)
    }
}
