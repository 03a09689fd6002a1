/*
 * Holds the content of one text snippet. The id, top separator, title, both subtitles, click
 * action and background color carry Gson's SerializedName and Expose annotations. titleData,
 * subtitleData, spacingConfiguration, secondaryClickActions and layoutConfigData carry neither and
 * are set only in code. layoutConfigData starts with DimenRes.defaultPadding on the bottom, start
 * and end, and no top padding. equals and hashCode both cover all twelve properties, so two
 * instances with the same values are equal and hash alike. Most properties are var, so changing
 * one after the object is stored as a hash key changes its hash.
 */
package com.zomato.ui.lib.organisms.snippets.onboarding

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.DimenRes

/**
 * Data for a text snippet
 * @param id: id for the snippet
 * @param topSeparatorData: top separator data
 * @param title: the title text
 * @param subtitle1: the first subtitle text
 * @param subtitle2: the second subtitle text
 * @param clickAction: the click action of the snippet
 * @param bgColor: the background color for the item
 * @param titleData: the TextData for the title
 * @param subtitleData: the TextData for the subtitle
 * @param spacingConfiguration: spacing configuration
 * @param secondaryClickActions: secondary click actions
 * @param layoutConfigData: layout config data of the snippet
 *
 */
class TextSnippetTypeFieldsData(
    @SerializedName("id") @Expose override var id: String? = null,
    @SerializedName("top_separator") @Expose val topSeparatorData: SnippetConfigSeparator? = null,
    @SerializedName("title") @Expose var title: TextData? = null,
    @SerializedName("subtitle1") @Expose var subtitle1: TextData? = null,
    @SerializedName("subtitle2") @Expose var subtitle2: TextData? = null,
    @SerializedName("click_action") @Expose override var clickAction: ActionItemData? = null,
    @SerializedName("bg_color") @Expose var bgColor: ColorData? = null,
    var titleData: TextData? = null,
    var subtitleData: TextData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var secondaryClickActions: List<ActionItemData>? = null,
    var layoutConfigData: LayoutConfigData? =
        LayoutConfigData(paddingBottom = DimenRes.defaultPadding, paddingStart = DimenRes.defaultPadding, paddingEnd = DimenRes.defaultPadding)
) : InteractiveBaseSnippetData(), RvHelperMarker, SpacingProvider, Identifiable {

    /**
     * Lists every property by name for logging; an unset nullable value prints as null.
     */
    override fun toString(): String {
        return "TextSnippetTypeFieldsData(id=$id, topSeparatorData=$topSeparatorData, " +
            "title1=$title, subtitle1=$subtitle1, " +
            "subtitle2=$subtitle2, clickAction=$clickAction, " +
            "bgColor=$bgColor, titleData=$titleData, " +
            "subtitleData=$subtitleData, spacingConfiguration=$spacingConfiguration" +
            ", secondaryClickActions=$secondaryClickActions, layoutConfigData=$layoutConfigData)"
    }

    /**
     * Equal only to another TextSnippetTypeFieldsData whose twelve properties all match by ==,
     * which calls each property type's equals and treats two nulls as equal; it returns false at
     * the first mismatch. Any property added here must also go into hashCode, or equal objects
     * could hash differently.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is TextSnippetTypeFieldsData) return false
        if (id != other.id) return false
        if (topSeparatorData != other.topSeparatorData) return false
        if (title != other.title) return false
        if (subtitle1 != other.subtitle1) return false
        if (subtitle2 != other.subtitle2) return false
        if (clickAction != other.clickAction) return false
        if (bgColor != other.bgColor) return false
        if (titleData != other.titleData) return false
        if (subtitleData != other.subtitleData) return false
        if (spacingConfiguration != other.spacingConfiguration) return false
        if (secondaryClickActions != other.secondaryClickActions) return false
        if (layoutConfigData != other.layoutConfigData) return false

        return true
    }

    /**
     * Folds each property's hash into result with the multiply-by-31 step, using 0 for null. With
     * every property null the result is 0; with only id set, to hash h, it is h times 31 to the
     * eleventh power, wrapping on Int overflow.
     */
    override fun hashCode(): Int {
        var result = id?.hashCode() ?: 0
        result = 31 * result + (topSeparatorData?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (subtitle2?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (titleData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (layoutConfigData?.hashCode() ?: 0)

        return result
    }

}
