/*
 * Carries a tooltip snippet read by Gson from JSON keys such as "title" and "bg_color", and gives
 * it value equality so list code can compare items. The JSON "bg_color" value lands in the private
 * snippetBgColor. The overridden bgColor and the hasAnimatedView flag carry no Gson annotations
 * and take whatever the constructor receives. The border property reads and writes snippetBorder,
 * so a write through border shows up in equals, hashCode and toString.
 */
package com.zomato.ui.lib.data.tooltipsnippet

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData

class TooltipSnippetType1Data(
    @SerializedName("title") @Expose val titleData: TextData? = null,
    @SerializedName("corner_radius") @Expose val cornerRadius: Int? = null,
    @SerializedName("bg_color") @Expose private val snippetBgColor: ColorData? = null,
    @SerializedName("border") @Expose private var snippetBorder: Border? = null,
    @SerializedName("click_action") @Expose private val clickAction: ActionItemData? = null,
    @SerializedName("should_animate") @Expose val shouldAnimate: Boolean? = null,
    var hasAnimatedView: Boolean = false,
    override var bgColor: ColorData? = null
) : BaseSnippetData(),
    RecyclerItemData,
    BackgroundColorable {
    /**
     * The "border" field, which the list curators may also set.
     */
    override var border: Border?
        get() = snippetBorder
        set(value) {
            // Writes the same backing field that the "border" JSON key fills, so there is one
            // border value, not two.
            snippetBorder = value
        }

    /**
     * Compares all eight constructor values. Because bgColor, border and hasAnimatedView are
     * mutable, two items that are equal now can differ after one of them is changed.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TooltipSnippetType1Data) return false
        if (titleData != other.titleData) return false
        if (cornerRadius != other.cornerRadius) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (snippetBorder != other.snippetBorder) return false
        if (clickAction != other.clickAction) return false
        if (shouldAnimate != other.shouldAnimate) return false
        if (hasAnimatedView != other.hasAnimatedView) return false
        if (bgColor != other.bgColor) return false
        return true
    }

    override fun hashCode(): Int {
        // Folds each field with the usual multiply-by-31 step, over the same fields and in the
        // same order as equals, with a null field counting as 0, so equal items hash alike.
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (snippetBorder?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (shouldAnimate?.hashCode() ?: 0)
        result = 31 * result + hasAnimatedView.hashCode()
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "TooltipSnippetType1Data(titleData=$titleData, cornerRadius=$cornerRadius, snippetBgColor=$snippetBgColor, snippetBorder=$snippetBorder, clickAction=$clickAction, shouldAnimate=$shouldAnimate, hasAnimatedView=$hasAnimatedView, bgColor=$bgColor)"
    }
}
