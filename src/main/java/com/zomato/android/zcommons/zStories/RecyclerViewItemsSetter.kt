/*
 * Acts as a RecyclerView callback that hands the stored items to
 * ZStoryFragmentType2.adjustRecyclerView for the given fragment.
 */
package com.zomato.android.zcommons.zStories

import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class RecyclerViewItemsSetter(
    private val items: List<RecyclerItemData>?,
    private val storyFragment: ZStoryFragmentType2
) : (RecyclerView) -> Unit {
    override fun invoke(recyclerView: RecyclerView) {
        applyItems(recyclerView)
    }

    private fun applyItems(recyclerView: RecyclerView) {
        // A null item list leaves the RecyclerView untouched.
        items?.let {
            ZStoryFragmentType2.adjustRecyclerView(storyFragment, recyclerView, it)
        }
    }
}
