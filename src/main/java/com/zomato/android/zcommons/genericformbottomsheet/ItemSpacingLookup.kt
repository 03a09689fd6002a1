/*
 * Tells BackgroundColorItemDecoration how much spacing to put around each item of the sheet's
 * adapter, looking the item up by position on every call. An item gets spacing only if it is
 * BackgroundColorable with a non-null bgColor; otherwise, or with no adapter, the result is 0, so
 * these methods never return null. Every non-zero value is the snippetBackgroundSpacing dimension.
 */
package com.zomato.android.zcommons.genericformbottomsheet

import com.zomato.android.zcommons.DimenRes
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.rv.interfaces.OffsetConfig
import com.zomato.ui.lib.organisms.snippets.helper.BackgroundColorItemDecoration
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type3.MultilineTextSnippetType3Data

class ItemSpacingLookup(private val sheet: GenericFormBottomSheet) : BackgroundColorItemDecoration.SpacingLookup {

    /**
     * Top spacing ignores shouldAddOffset and depends only on the colored item being
     * MultilineTextSnippetType3Data.
     */
    override fun getTopSpacing(position: Int): Int? {
        val item = sheet.adapter?.getItem(position)
        (item as? BackgroundColorable)?.bgColor ?: return 0

        return when {
            item is MultilineTextSnippetType3Data -> {
                ResourceUtils.getDimensionPixelOffset(DimenRes.snippetBackgroundSpacing)
            }
            else -> {
                0
            }
        }
    }

    /**
     * Left and right spacing apply to any colored item that is an OffsetConfig with
     * shouldAddOffset exactly true.
     */
    override fun getLeftSpacing(position: Int): Int? {
        val item = sheet.adapter?.getItem(position)
        (item as? BackgroundColorable)?.bgColor ?: return 0

        return when {
            item is OffsetConfig && item.shouldAddOffset == true -> {
                ResourceUtils.getDimensionPixelOffset(DimenRes.snippetBackgroundSpacing)
            }
            else -> {
                0
            }
        }
    }

    override fun getRightSpacing(position: Int): Int? {
        val item = sheet.adapter?.getItem(position)
        (item as? BackgroundColorable)?.bgColor ?: return 0

        return when {
            item is OffsetConfig && item.shouldAddOffset == true -> {
                ResourceUtils.getDimensionPixelOffset(DimenRes.snippetBackgroundSpacing)
            }
            else -> {
                0
            }
        }
    }
}
