package com.zomato.ui.lib.data.interfaces

import android.view.View

/**
 * Tells the rows of a list about the screen's lifecycle; a row plays its animation once this
 * fraction of it shows.
 */
interface LifecycleEventNotifier {
    fun getVisibleFraction(view: View): Float = DEFAULT_VISIBLE_FRACTION

    companion object {
        const val DEFAULT_VISIBLE_FRACTION = 0.5f
    }
}
