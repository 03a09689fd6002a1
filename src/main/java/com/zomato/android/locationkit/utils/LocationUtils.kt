package com.zomato.android.locationkit.utils

/**
 * The place that the user's location resolved to, for the requests and pages that are served by
 * place (the web view sends its delivery zone as a header). The location kit's fetch sets it.
 */
object LocationUtils {

    /** A resolved place; [dszId] names its delivery zone. */
    class Place(val dszId: String?)

    @Volatile
    private var place: Place? = null

    @JvmStatic
    fun setCurrentPlace(current: Place?) {
        place = current
    }

    @JvmStatic
    fun currentPlace(): Place? = place

    @JvmStatic
    fun isLocationAvailable(): Boolean = place != null
}
