package com.zomato.android.zcommons.genericbottomsheet

import com.zomato.android.zcommons.DimenRes
import com.zomato.ui.atomiclib.data.interfaces.GridPositionHolder
import com.zomato.ui.atomiclib.data.radiobutton.type4.RadioButton4Data as RadioButtonType4Data
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparatorType
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.zomato.ui.lib.organisms.snippets.helper.SnippetHelper
import com.zomato.ui.lib.organisms.snippets.imagetext.v2type19.V2ImageTextSnippetDataType19
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.V3ImageTextSnippetDataType22
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type63.V3ImageTextSnippetDataType63
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type81.V3ImageTextSnippetDataType81
import com.zomato.ui.lib.organisms.snippets.multilineTextSnippets.type12.ZMultilineTextSnippetDataType12
import com.zomato.ui.lib.organisms.snippets.textsnippet.type5.TextSnippetType5Data

// Vertical spacing of the bottom sheet's items, chosen by the type of the item at a position.
class ItemOffsetProvider(private val sheet: BaseGenericBottomSheet) : SnippetHelper.OffsetProvider {
    /**
     * Horizontal insets are zero at every position, so this provider adds only vertical space.
     */
    override fun getLeftOffset(position: Int): Int = 0

    /**
     * Top space comes from the first when branch the current item matches, and each branch either
     * reads a dimen resource or converts a dp value carried by the item.
     */
    override fun getItemTopOffset(position: Int): Int {
        // A missing item or a missing adapter gives null, and a null
        // current item falls through to 0.
        val previousItem = sheet.adapter?.getItem(position - 1)
        // The neighbours are read only by the separator branch, but all three lookups run on every
        // call.
        val nextItem = sheet.adapter?.getItem(position + 1)
        val currentItem = sheet.adapter?.getItem(position)

        return when {
            currentItem is V3ImageTextSnippetDataType63 ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            currentItem is V3ImageTextSnippetDataType81 ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            // The top inset reuses the item's horizontalMargin in dp, converted to pixels, and a
            // null margin gives 0.
            currentItem is V3ImageTextSnippetDataType22 ->
                currentItem.horizontalMargin?.let {
                    ViewUtils2.dpToPx(it)
                } ?: 0
            currentItem is ZMultilineTextSnippetDataType12 ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            // Type5 text items use their own spacing in dp, so spacing 8 becomes dpToPx(8) on both
            // top and bottom.
            currentItem is TextSnippetType5Data ->
                currentItem.spacing?.let {
                    ViewUtils2.dpToPx(it)
                } ?: 0
            currentItem is V2ImageTextSnippetDataType19 -> {
                // Grid items get grid spacing on top except the one whose gridItemPosition equals
                // totalGridItems: with 3 items, positions 1 and 2 get it and 3 gets 0. An item not
                // implementing GridPositionHolder has null on both sides, so it gets 0.
                if ((currentItem as? GridPositionHolder)?.gridItemPosition != (currentItem as? GridPositionHolder)?.totalGridItems)
                    sheet.resources.getDimensionPixelOffset(DimenRes.gridItemSpacing)
                else
                    0
            }
            currentItem is RadioButtonType4Data ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            // A separator gets spacing only when radio buttons sit directly on both sides of it,
            // and any other separator falls to else and gets 0.
            currentItem is SnippetConfigSeparatorType &&
                previousItem is RadioButtonType4Data &&
                nextItem is RadioButtonType4Data ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            else -> 0
        }
    }

    override fun getRightOffset(position: Int): Int = 0

    /**
     * Bottom space follows the same branches as the top and differs only in the grid rule.
     */
    override fun getItemBottomOffset(position: Int): Int {
        val previousItem = sheet.adapter?.getItem(position - 1)
        val nextItem = sheet.adapter?.getItem(position + 1)
        val currentItem = sheet.adapter?.getItem(position)

        return when {
            currentItem is V3ImageTextSnippetDataType63 ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            currentItem is V3ImageTextSnippetDataType81 ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            currentItem is V3ImageTextSnippetDataType22 ->
                currentItem.horizontalMargin?.let {
                    ViewUtils2.dpToPx(it)
                } ?: 0
            currentItem is ZMultilineTextSnippetDataType12 ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            currentItem is TextSnippetType5Data ->
                currentItem.spacing?.let {
                    ViewUtils2.dpToPx(it)
                } ?: 0
            currentItem is V2ImageTextSnippetDataType19 -> {
                // Here the grid item at gridItemPosition 1 gets 0 and every other one gets grid
                // spacing. An item not implementing GridPositionHolder gives null, which is not 1,
                // so it gets spacing.
                if ((currentItem as? GridPositionHolder)?.gridItemPosition != 1)
                    sheet.resources.getDimensionPixelOffset(DimenRes.gridItemSpacing)
                else
                    0
            }
            currentItem is RadioButtonType4Data ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            // Together with the matching top branch, a separator between two radio buttons gets
            // spacing above and below.
            currentItem is SnippetConfigSeparatorType &&
                previousItem is RadioButtonType4Data &&
                nextItem is RadioButtonType4Data ->
                sheet.resources.getDimensionPixelOffset(DimenRes.snippetItemSpacing)
            else -> 0
        }
    }

}
