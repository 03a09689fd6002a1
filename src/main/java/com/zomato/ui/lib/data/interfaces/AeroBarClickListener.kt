package com.zomato.ui.lib.data.interfaces

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes

/**
 * A screen whose list animates the rows that come into view as it scrolls or updates.
 */
interface AeroBarClickListener {
    suspend fun onRecyclerUpdate(
        recyclerView: RecyclerView?,
        adapter: AdapterViewTypes?,
        itemView: View?,
        positionOfHeader: ((View) -> Int)?,
        alphaOfView: ((View) -> Float)?,
        onLastAnimatedItemIndexChanged: ((Int) -> Unit)?,
        onLastVisibleItemIndexChanged: ((Boolean) -> Unit)?
    )
}
