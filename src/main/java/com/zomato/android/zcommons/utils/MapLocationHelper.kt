package com.zomato.android.zcommons.utils

import android.app.Activity
import android.content.Intent
import java.lang.ref.WeakReference

/** Reads the place that a map picker returned. */
object MapLocationHelper {

    const val EXTRA_ADDRESS = "address"
    const val EXTRA_LOCATION = "location"

    /**
     * The picked address and its location text, each empty when the result lacks it or the
     * activity is gone.
     */
    @JvmStatic
    fun getLocationFromResult(data: Intent?, activity: WeakReference<Activity>): Pair<String, String> {
        if (activity.get() == null) return Pair("", "")
        return Pair(data?.getStringExtra(EXTRA_ADDRESS).orEmpty(), data?.getStringExtra(EXTRA_LOCATION).orEmpty())
    }
}
