package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes

/**
 * Animates the rows of a list that are visible enough: [visibleFractionProvider] gives how much of
 * a row must show, [onIndexChange] gets the row that animates, [onCompletion] whether none did.
 */
interface BaseAnimController {
    suspend fun animateVisibleItems(
        rv: RecyclerView,
        adapterViewTypes: AdapterViewTypes,
        rvParent: View?,
        offsetProvider: (View) -> Int,
        visibleFractionProvider: (View) -> Float,
        onIndexChange: (Int) -> Unit,
        onCompletion: ((Boolean) -> Unit)?
    )
}
