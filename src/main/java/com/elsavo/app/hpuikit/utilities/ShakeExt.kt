package com.elsavo.app.hpuikit.utilities

import android.view.View
import com.zomato.ui.lib.utils.AnimationUtility

/** Shakes the view sideways to draw the eye to what it shows, only while it is on screen. */
fun View.shakeIfNeeded() {
    if (isShown) AnimationUtility.shake(this, 500)
}
