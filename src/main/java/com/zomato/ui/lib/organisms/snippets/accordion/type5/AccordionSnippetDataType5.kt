/*
 * Holds the server-sent data for a type-5 accordion snippet, mapping JSON keys to text, image,
 * subtitle list, accordion config, colours and click actions through Gson annotations. It also
 * carries layout state (span, spacing, layout config, corner radius) and plugs into the recycler
 * framework through the snippet and provider interfaces it implements. equals, hashCode and
 * toString are written by hand over the same fifteen constructor properties, so a property added
 * here must be added to all three to keep equal objects hashing alike.
 */
package com.zomato.ui.lib.organisms.snippets.accordion.type5

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.imagetext.v3type22.SubtitleList

/**
 * Every parameter has a default, so Kotlin on the JVM also generates a no-arg constructor, and an
 * instance built through it starts from these defaults, for example a fresh LayoutConfigData
 * rather than null.
 */
class AccordionSnippetDataType5(
    @SerializedName("subtitle2")
    @Expose
    val subtitle2: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("image")
    @Expose
    val imageData: ImageData? = null,
    @SerializedName("subtitles_list")
    @Expose
    val subtitlesList: List<SubtitleList>? = null,
    @SerializedName("accordion_config")
    @Expose
    val accordionConfig: AccordionSnippetType5ConfigData? = null,
    @SerializedName("bg_color")
    @Expose
    var snippetBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("click_action")
    @Expose
    override val clickAction: ActionItemData? = null,
    @SerializedName("secondary_click_actions")
    @Expose
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var bgColor: ColorData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var layoutConfigData: LayoutConfigData = LayoutConfigData(),
    var cornerRadius: Float? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    SpacingProvider,
    SpanSizeProvider {

    /**
     * Compares all fifteen properties in constructor order and returns false at the first
     * mismatch; no state of InteractiveBaseSnippetData is compared.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is AccordionSnippetDataType5) return false
        val type = other as AccordionSnippetDataType5
        if (subtitle2 != type.subtitle2) {
            return false
        } else if (subtitle1 != type.subtitle1) {
            return false
        } else if (imageData != type.imageData) {
            return false
        } else if (subtitlesList != type.subtitlesList) {
            return false
        } else if (accordionConfig != type.accordionConfig) {
            return false
        } else if (snippetBgColor != type.snippetBgColor) {
            return false
        } else if (borderColor != type.borderColor) {
            return false
        } else if (gradientColorData != type.gradientColorData) {
            return false
        } else if (clickAction != type.clickAction) {
            return false
        } else if (secondaryClickActions != type.secondaryClickActions) {
            return false
        } else if (spanLayoutConfig != type.spanLayoutConfig) {
            return false
        } else if (bgColor != type.bgColor) {
            return false
        } else if (spacingConfiguration != type.spacingConfiguration) {
            return false
        } else if (layoutConfigData != type.layoutConfigData) {
            return false
        } else if (cornerRadius != type.cornerRadius) {
            return false
        }
        return true
    }

    /**
     * Uses the standard 31-multiplier fold over the same properties equals checks, with a null
     * property adding 0 and any overflow wrapping silently as Int arithmetic. Several of these
     * properties are var, so changing one after the object sits in a hash-based collection changes
     * its hash.
     */
    override fun hashCode(): Int {
        var result = subtitle2?.hashCode() ?: 0
        result = 31 * result + (subtitle1?.hashCode() ?: 0)
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (subtitlesList?.hashCode() ?: 0)
        result = 31 * result + (accordionConfig?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (clickAction?.hashCode() ?: 0)
        result = 31 * result + (secondaryClickActions?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (spacingConfiguration?.hashCode() ?: 0)
        // No null fallback because layoutConfigData can't be null. With every nullable property
        // null, result stays 0 up to here, becomes L (the layoutConfigData hash), and the final
        // step makes it 31 * L.
        result = 31 * result + layoutConfigData.hashCode()
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        return result
    }

    /**
     * Prints each property's own toString in constructor order; nested data appears however those
     * types render themselves.
     */
    override fun toString(): String {
        return "AccordionSnippetDataType5(subtitle2=$subtitle2, subtitle=$subtitle1, imageData=$imageData, " +
            "subtitlesList=$subtitlesList, accordionConfig=$accordionConfig, snippetBgColor=$snippetBgColor, " +
            "borderColor=$borderColor, gradientColorData=$gradientColorData, clickAction=$clickAction, " +
            "secondaryClickActions=$secondaryClickActions, spanLayoutConfig=$spanLayoutConfig, bgColor=$bgColor, " +
            "spacingConfiguration=$spacingConfiguration, layoutConfigData=$layoutConfigData, cornerRadius=$cornerRadius)"
    }
}
