/*
 * Holds display data for an aerobar that stacks several cards, and builds that data from an
 * AeroBarItem. buildFrom reads the item's card list to fill the title count, the subtitles, the
 * collapsed text and the right button, and passes through the size, expansion and impression
 * fields; it reads none of the receiver's own properties. The right button and its tooltip appear
 * only when every card is enabled. The selected or unselected variant depends on whether every
 * card is selected, and buildTooltipData measures the chosen button to place the tooltip arrow.
 */
package com.zomato.android.zcommons.aerobar

import com.zomato.android.zcommons.AerobarStringKeys
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.ViewUtils
import com.zomato.ui.atomiclib.utils.ViewUtils.getCorrectButtonSize
import com.zomato.ui.atomiclib.utils.ViewUtils.getCorrectIconSize
import com.zomato.ui.lib.data.tooltipsnippet.type3.TooltipSnippetType3Data
import java.io.Serializable

data class MultiCardAeroBarData(
    val title: TextData? = null,
    val subtitle: TextData? = null,
    val subtitle2: TextData? = null,
    val items: List<AeroBarItem>? = null,
    var isExpanded: Boolean? = false,
    val multiCardAeroBarRemovalInteraction: MultiCardRemovalInteraction? = null,
    val aeroBarClickListener: AeroBarClickListener? = null,
    var currentAeroBarItemHeight: Int? = null,
    var currentAeroBarItemWidth: Int? = null,
    var shouldTrackImpression: Boolean? = null,
    val subtitle2Text: TextData? = null,
    val collapsedStateSubtitle2Text: TextData? = null,
    val rightButtonData: ButtonData? = null,
    val rightButtonTooltipData: TooltipSnippetType3Data? = null
) : Serializable {

    private fun createIconText() = TextData(
        ResourceUtils.getString(AerobarStringKeys.collapsedStateSubtitle2),
        iconData = IconData(
            code = "e873",
            size = 30,
            color = ColorData("theme", "500")
        )
    )

    private fun buildRightButton(aeroBarItem: AeroBarItem): ButtonData? {
        // The fold starts at true, so an empty card list counts as all enabled, and a single
        // disabled card makes the result null.
        val allItemsEnabled = aeroBarItem.multiCardAeroBarData.fold(true) { acc, item -> acc && item.isEnabled }
        return if (allItemsEnabled) {
            findButtonData(aeroBarItem)
        } else null
    }

    private fun findButtonData(aeroBarItem: AeroBarItem?): ButtonData? {
        // A null item or null card list counts as not all selected, so the unselected data is
        // used; an empty list counts as all selected.
        val selectedAll = aeroBarItem?.multiCardAeroBarData?.fold(true) { acc, item -> acc && item.isSelected } ?: false
        return if (selectedAll) {
            // The first card that carries the needed button data wins, and later cards are
            // ignored.
            aeroBarItem?.multiCardAeroBarData?.firstOrNull { it.selectedButtonData != null }?.selectedButtonData
        } else {
            aeroBarItem?.multiCardAeroBarData?.firstOrNull { it.unselectedButtonData != null }?.unselectedButtonData
        }
    }

    private fun buildTooltipData(aeroBarItem: AeroBarItem?): TooltipSnippetType3Data? {

        val allItemsEnabled = aeroBarItem?.multiCardAeroBarData?.fold(true) {acc, item -> acc && item.isEnabled} ?: true
        if (!allItemsEnabled) {
            return null
        }

        val selectedAll = aeroBarItem?.multiCardAeroBarData?.fold(true) {acc, item -> acc && item.isSelected} ?: true

        val data = if (selectedAll) {
            // The tooltip comes from the first card that has the matching button data, even if
            // that card's tooltip is null.
            aeroBarItem?.multiCardAeroBarData?.firstOrNull { it.selectedButtonData != null }?.selectedTooltipData
        } else {
            aeroBarItem?.multiCardAeroBarData?.firstOrNull { it.unselectedButtonData != null }?.unselectedTooltipData
        }

        val newData = aeroBarItem?.let {
            val buttonData = buildRightButton(it)
            val buttonWidth = ViewUtils.getButtonWidth(ResourceUtils.getContext(),buttonData?.size.getCorrectIconSize(),
                buttonData?.type.getCorrectButtonSize(), buttonData?.text ?: "").toInt()
            // Half of the button width plus 12 dp: a 200 px button with dpToPx(12) giving 36
            // yields (200 + 36) / 2 = 118 px.
            val margin = (buttonWidth + ViewUtils.dpToPx(12)) / 2
            // The arrow offset is the screen width less 24 dp and the margin, converted to dp: a
            // 1080 px screen with dpToPx(24) giving 72 leaves 1080 - 72 - 118 = 890 px; a null
            // container stays null.
            data?.copy(container = data.container?.copy(arrowCenterOffsetPercentage = ViewUtils.pxToDp(ViewUtils.getScreenWidth() - ViewUtils.dpToPx(24) - margin)))
        }
        return newData
    }

    fun buildFrom(aeroBarData: AeroBarItem) =
        MultiCardAeroBarData(
            title = TextData(
                text =
                ResourceUtils.getString(AerobarStringKeys.multiCardTitle) + (" (${aeroBarData.multiCardAeroBarData?.size})".takeIf {
                    // The count suffix is added only when the list exists, so three cards give the
                    // title plus " (3)" and a null list gives the bare title.
                    aeroBarData.multiCardAeroBarData?.size != null
                }
                    ?: "")),
            subtitle = TextData(text = ResourceUtils.getString(AerobarStringKeys.multiCardSubtitle)),
            subtitle2 = TextData(
                text =  if(aeroBarData.multiCardAeroBarData?.size != null &&
                    (aeroBarData.multiCardAeroBarData?.size ?: 0) > 1) ResourceUtils.getString(AerobarStringKeys.multiCardSubtitle2) else "" ,
                iconData = IconData(
                    code = "e873",
                    color = ColorData("theme", "500"),
                    size = 30
                )
            ),
            items = aeroBarData.multiCardAeroBarData,
            isExpanded = aeroBarData.isExpanded ?: false,
            multiCardAeroBarRemovalInteraction = aeroBarData.multiCardAeroBarRemovalInteraction,
            aeroBarClickListener = null,
            currentAeroBarItemHeight = aeroBarData.currentAeroBarItemHeight,
            currentAeroBarItemWidth = aeroBarData.currentAeroBarItemWidth,
            shouldTrackImpression = aeroBarData.shouldTrackImpression,
            subtitle2Text = aeroBarData.subtitle2Text,
            collapsedStateSubtitle2Text = createIconText(),
            rightButtonData = buildRightButton(aeroBarData),
            rightButtonTooltipData = buildTooltipData(aeroBarData)
        )
}
