package com.zomato.ui.atomiclib.utils.rv.helper

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration

/**
 * Spaces each list item by the SpacingConfiguration that the provider gives for its position;
 * an item with none, or not yet in the adapter, gets no spacing.
 */
open class SpacingItemDecoration(
    private val provider: SpacingConfigurationProvider
) : RecyclerView.ItemDecoration() {

    interface SpacingConfigurationProvider {
        fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfiguration?
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val config = if (position == RecyclerView.NO_POSITION) null else provider.getSpacingConfiguration(position, view, parent)
        if (config == null) {
            outRect.set(0, 0, 0, 0)
            return
        }
        outRect.set(config.leftSpacing, config.topSpacing, config.rightSpacing, config.bottomSpacing)
    }
}
typealias SpacingConfigurationProvider = SpacingItemDecoration.SpacingConfigurationProvider
