package com.zomato.ui.atomiclib.utils

import android.content.res.Resources

/**
 * The display's measures as the shared kits read them.
 */
object ScreenUtils {
    /** The display's height in pixels. */
    @JvmStatic
    fun getScreenHeight(): Int = Resources.getSystem().displayMetrics.heightPixels
}
