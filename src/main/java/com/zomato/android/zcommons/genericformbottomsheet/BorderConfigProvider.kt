/*
 * Supplies per-position border edges and border margins for a list whose items come from the base
 * class's adapter. Border edges come straight from an item's own border config, except that
 * CheckBoxSnippetType6Data drops its top or bottom edge when the matching corner radius is absent.
 * The margin lookup gives pixel offsets only to bordered items that opt in through
 * shouldAddOffset, using the vertical dimension for top and bottom and the horizontal one for left
 * and right. A missing adapter, a missing item or an item without a border yields zero margin.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import android.content.Context
import com.zomato.android.zcommons.DimenRes
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.interfaces.BorderConfig
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetConfig
import com.zomato.ui.lib.organisms.snippets.checkbox.type6.CheckBoxSnippetType6Data
import com.zomato.ui.lib.organisms.snippets.helper.BaseBorderConfigProvider
import com.zomato.ui.lib.organisms.snippets.helper.BorderItemDecoration
import java.lang.ref.WeakReference

class BorderConfigProvider(
    adapterViewTypes: AdapterViewTypes, context: WeakReference<Context>, sideSpacing: Int
) : BaseBorderConfigProvider(adapterViewTypes, context, sideSpacing) {

    /**
     * Returns null when there is no adapter or item, or when the item is neither the checkbox type
     * nor a BorderConfig. For example, a checkbox item with border top set to true but topRadius
     * null ends up with top = false.
     */
    override fun getBorderConfig(position: Int): Border.Config? {
        val item = adapter?.getItem(position)

        return if (item is CheckBoxSnippetType6Data) {
            // Top and bottom edges take the border config only where the matching corner radius is set
            Border.Config(
                top = if (item.topRadius != null) item.border?.config?.top else false,
                bottom = if (item.bottomRadius != null) item.border?.config?.bottom else false,
                left = item.border?.config?.left,
                right = item.border?.config?.right
            )
        } else {
            (item as? BorderConfig)?.border?.config
        }
    }

    /**
     * All four edges share one rule, a non-null border plus shouldAddOffset equal to true, where a
     * null flag counts as false; only the dimension read differs between edges.
     */
    override fun getBorderMarginLookup(): BorderItemDecoration.MarginLookup {
        return object : BorderItemDecoration.MarginLookup {
            override fun getTopMargin(position: Int): Int {
                // The early return on a null border comes before the OffsetConfig check, so
                // shouldAddOffset on its own never adds a margin.
                val item = adapter?.getItem(position)
                (item as? BorderConfig)?.border ?: return 0

                return when {
                    item is OffsetConfig && item.shouldAddOffset == true -> {
                        ResourceUtils.getDimensionPixelOffset(DimenRes.borderVerticalMargin)
                    }
                    else -> {
                        0
                    }
                }
            }

            override fun getLeftMargin(position: Int): Int {
                val item = adapter?.getItem(position)
                (item as? BorderConfig)?.border ?: return 0

                return when {
                    item is OffsetConfig && item.shouldAddOffset == true -> {
                        ResourceUtils.getDimensionPixelOffset(DimenRes.borderHorizontalMargin)
                    }
                    else -> {
                        0
                    }
                }
            }

            override fun getBottomMargin(position: Int): Int {
                val item = adapter?.getItem(position)
                (item as? BorderConfig)?.border ?: return 0

                return when {
                    item is OffsetConfig && item.shouldAddOffset == true -> {
                        ResourceUtils.getDimensionPixelOffset(DimenRes.borderVerticalMargin)
                    }
                    else -> {
                        0
                    }
                }
            }

            override fun getRightMargin(position: Int): Int {
                val item = adapter?.getItem(position)
                (item as? BorderConfig)?.border ?: return 0

                return when {
                    item is OffsetConfig && item.shouldAddOffset == true -> {
                        ResourceUtils.getDimensionPixelOffset(DimenRes.borderHorizontalMargin)
                    }
                    else -> {
                        0
                    }
                }
            }
        }
    }
}
