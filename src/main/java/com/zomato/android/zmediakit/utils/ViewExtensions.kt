package com.zomato.android.zmediakit.utils

import android.app.Activity
import android.content.Context
import android.view.View
import com.zomato.ui.atomiclib.utils.ViewUtils2

/**
 * Fades the view to the given visibility (View.VISIBLE, GONE or INVISIBLE) over 200 ms.
 */
fun View.animateVisibility(visibility: Int) {
    animate().cancel()
    if (visibility == View.VISIBLE) {
        if (this.visibility != View.VISIBLE) alpha = 0f
        this.visibility = View.VISIBLE
        animate().alpha(1f).setDuration(200).start()
    } else {
        animate().alpha(0f).setDuration(200).withEndAction { this.visibility = visibility }.start()
    }
}

/** The activity behind a context, unwrapping ContextWrappers; null when there is none. */
fun getActivity(context: Context?): Activity? = ViewUtils2.getActivity(context)
