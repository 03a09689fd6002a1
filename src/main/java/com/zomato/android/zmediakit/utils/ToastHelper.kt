package com.zomato.android.zmediakit.utils

import android.app.Activity
import android.widget.Toast

/**
 * The media kit's checks around showing things on a screen.
 */
object ToastHelper {

    /** True while the activity is neither finishing nor destroyed. */
    @JvmStatic
    fun isActivityAlive(activity: Activity?): Boolean =
        activity != null && !activity.isFinishing && !activity.isDestroyed

    /** Shows [message] briefly, unless the activity is already going. */
    @JvmStatic
    fun showToast(activity: Activity?, message: String?) {
        if (isActivityAlive(activity)) Toast.makeText(activity, message, Toast.LENGTH_SHORT).show()
    }
}
