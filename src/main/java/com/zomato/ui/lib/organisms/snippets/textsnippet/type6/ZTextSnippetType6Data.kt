/*
 * Holds the display state for a text snippet with a title, two subtitles, an expandable
 * description and an optional bottom container, and builds that state from a TextSnippetType6Data
 * response. fromNetworkData wraps each raw text in ZTextData with its own first argument and
 * colour, then copies styling fields onto the new object. equals, hashCode and toString all work
 * over the same nine constructor properties.
 */
package com.zomato.ui.lib.organisms.snippets.textsnippet.type6

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.ZTextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.ColorResources

/**
 * isExpanded, shouldAlignToCenter and shouldDisableAllCaps are var, so a holder can change them
 * after construction. fromNetworkData never sets isExpanded, so it starts false.
 */
class ZTextSnippetType6Data(
    val titleData: ZTextData? = null,
    val subtitle1Data: ZTextData? = null,
    val subtitle2Data: ZTextData? = null,
    val expandableDescription: ZTextData? = null,
    val bottomContainer: ZTextSnippetType6BottomContainer? = null,
    var isExpanded: Boolean = false,
    override var bgColor: ColorData? = null,
    var shouldAlignToCenter: Boolean? = null,
    var shouldDisableAllCaps: Boolean? = null
) : BaseSnippetData(), RecyclerItemData, BackgroundColorable {

    /**
     * Two instances are equal when all nine constructor properties match. border, bottomRadius and
     * topRadius, which fromNetworkData sets afterwards, play no part, so objects that differ only
     * there compare equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZTextSnippetType6Data) return false

        if (titleData != other.titleData) return false
        if (subtitle1Data != other.subtitle1Data) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (expandableDescription != other.expandableDescription) return false
        if (bottomContainer != other.bottomContainer) return false
        if (isExpanded != other.isExpanded) return false
        if (bgColor != other.bgColor) return false
        if (shouldAlignToCenter != other.shouldAlignToCenter) return false
        if (shouldDisableAllCaps != other.shouldDisableAllCaps) return false

        return true
    }

    /**
     * Folds each property in constructor order as 31 * result + hash, with null giving 0. With
     * every property null and isExpanded false, only the Boolean adds anything: 1237, then
     * multiplied by 31 three more times, giving 36851467. Changing a var property changes the
     * hash.
     */
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (subtitle1Data?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (expandableDescription?.hashCode() ?: 0)
        result = 31 * result + (bottomContainer?.hashCode() ?: 0)
        result = 31 * result + isExpanded.hashCode()
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (shouldAlignToCenter?.hashCode() ?: 0)
        result = 31 * result + (shouldDisableAllCaps?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "ZTextSnippetType6Data(" +
            "titleData=$titleData, " +
            "subtitle1Data=$subtitle1Data, " +
            "subtitle2Data=$subtitle2Data, " +
            "expandableDescription=$expandableDescription, " +
            "bottomContainer=$bottomContainer, " +
            "isExpanded=$isExpanded, " +
            "bgColor=$bgColor, " +
            "shouldAlignToCenter=$shouldAlignToCenter, " +
            "shouldDisableAllCaps=$shouldDisableAllCaps)"
    }

    companion object {
        /**
         * Converts the response field by field. Each text is passed to ZTextData.create whatever
         * its value, while bottomContainer is converted only when present and otherwise stays
         * null.
         */
        fun fromNetworkData(networkData: TextSnippetType6Data): ZTextSnippetType6Data {

            val data = ZTextSnippetType6Data(
                ZTextData.create(
                    26,
                    networkData.titleData
                ),
                ZTextData.create(
                    12,
                    networkData.subtitle1Data,
                    textColor = ColorResources.subtitleTextColor
                ),
                ZTextData.create(
                    12,
                    networkData.subtitle2Data,
                    textColor = ColorResources.subtitleTextColor
                ),
                ZTextData.create(
                    24,
                    networkData.expandableDescription,
                    textColor = ColorResources.descriptionTextColor
                ),
                networkData.bottomContainer?.let { ZTextSnippetType6BottomContainer.convert(it) }
            ).apply {
                // These are not constructor parameters of this class, so they are assigned on the
                // built object inside apply. bgColor is set here as well, replacing its null
                // default.
                border = networkData.border
                bgColor = networkData.bgColor
                bottomRadius = networkData.bottomRadius
                topRadius = networkData.topRadius
                shouldAlignToCenter = networkData.shouldAlignToCenter
                shouldDisableAllCaps = networkData.shouldDisableAllCaps
            }

            return data
        }
    }

}
