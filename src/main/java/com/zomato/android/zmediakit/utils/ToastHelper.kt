package com.zomato.android.zmediakit.utils

import android.app.Activity

/**
 * The media kit's checks around showing things on a screen.
 */
object ToastHelper {

    /** True while the activity is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed
}
