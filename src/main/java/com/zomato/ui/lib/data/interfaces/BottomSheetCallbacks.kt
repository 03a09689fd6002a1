package com.zomato.ui.lib.data.interfaces

import android.view.View

/**
 * A sheet whose rows animate once enough of them shows: the fraction a row must show.
 */
interface BottomSheetCallbacks {
    fun getVisibleFraction(child: View): Float
}
