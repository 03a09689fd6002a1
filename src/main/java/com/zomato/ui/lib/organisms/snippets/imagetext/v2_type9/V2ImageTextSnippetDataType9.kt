/*
 * Holds the data for an image-text snippet. Gson fills the properties annotated with
 * @SerializedName from JSON keys such as "subtitle1" or "bg_gradient". The unannotated ones
 * (bgColor, layoutConfig, spanLayoutConfig, showLoader, snippetCornerRadiusData,
 * spacingConfigData) have no key name here and are set through the constructor or the setters.
 * Through its interfaces the object exposes title, image, subtitle, span layout, gradient,
 * background colour and corner radius, and the getter and setter pairs read and replace these.
 * Equality, hashing and the string form are written by hand over the same 24 constructor
 * properties, so the random instanceId never affects them.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2_type9

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.config.SpacingConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundProvider
import com.zomato.ui.atomiclib.data.interfaces.CornerRadiusDataProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.SnippetCornerRadiusData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.data.DataProvider
import com.zomato.ui.lib.data.form.FormFieldCheckBoxData

import java.util.UUID

/**
 * Several properties are mutable vars that equals and hashCode read: spanLayoutConfig, showLoader,
 * gradientColorData, bgColor, snippetCornerRadiusData and spacingConfigData. Changing any of them
 * after the object is stored in a hash-based set or map changes its hash, so a later lookup of
 * that entry can fail.
 */
class V2ImageTextSnippetDataType9(
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("button")
    @Expose
    val bottomButton: ButtonData? = null,
    @SerializedName("checkbox")
    @Expose
    val checkBoxData: FormFieldCheckBoxData? = null,
    @SerializedName("bg_color")
    @Expose
    val snippetBgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData? = null,
    @SerializedName("bottom_tag")
    @Expose
    val bottomTagData: TagData? = null,
    @SerializedName("image_tag")
    @Expose
    val imageTagData: TagData? = null,
    @SerializedName("overlay_image")
    @Expose
    val overlayImageData: ImageData? = null,
    @SerializedName("center_tag")
    @Expose
    val centerTagData: TagData? = null,
    private var bgColor: ColorData? = null,
    val layoutConfig: LayoutConfigData? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var showLoader: Boolean = false,
    @SerializedName("bg_gradient")
    @Expose
    override var gradientColorData: GradientColorData? = null,
    @SerializedName("corner_radius")
    @Expose
    val cornerRadius: Float? = null,
    @SerializedName("title_top_spacing")
    @Expose
    val titleTopSpacing: Int? = null,
    @SerializedName("image_top_spacing")
    @Expose
    val imageTopSpacing: Int? = null,
    @SerializedName("bottom_spacing")
    @Expose
    val bottomSpacing: Int? = null,
    var snippetCornerRadiusData: SnippetCornerRadiusData? = null,
    var spacingConfigData: SpacingConfigData? = null) : BaseSnippetData(), ContentDataProvider,
    RecyclerItemData, SpanSizeProvider, DataProvider, BackgroundProvider, CornerRadiusDataProvider {

    // Random per instance; not part of equals/hashCode
    private val instanceId: String = UUID.randomUUID().toString()

    // This getter and setSpacingConfig below are a plain accessor pair over the public var
    // spacingConfigData. Assigning the property directly has the same effect.
    fun getSpacingConfig(): SpacingConfigData? {
        return spacingConfigData
    }

    fun setSpacingConfig(data: SpacingConfigData?) {
        spacingConfigData = data
    }

    // Stores the value into snippetCornerRadiusData. That value is separate from cornerRadius,
    // which comes from the "corner_radius" key and is never touched by this method.
    override fun setCornerRadiusData(data: SnippetCornerRadiusData?) {
        snippetCornerRadiusData = data
    }

    override fun getCornerRadiusData(): SnippetCornerRadiusData? {
        return snippetCornerRadiusData
    }

    // Returns the private bgColor, not snippetBgColor. The "bg_color" key maps to snippetBgColor,
    // so the two are separate values, and this getter never falls back to the JSON one.
    override fun getBgColor(): ColorData? {
        return bgColor
    }

    // Replacing bgColor changes the results of equals, hashCode and toString, because all three
    // read it.
    override fun setBgColor(data: ColorData?) {
        bgColor = data
    }

    // Checks identity, then type, then compares the 24 constructor properties one by one with ==,
    // which calls each property's own equals and treats two nulls as equal. It returns at the
    // first difference. instanceId and any state held in BaseSnippetData are not compared.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is V2ImageTextSnippetDataType9) return false

        if (titleData != other.titleData) return false
        if (imageData != other.imageData) return false
        if (subtitleData != other.subtitleData) return false
        if (subtitle2Data != other.subtitle2Data) return false
        if (bottomButton != other.bottomButton) return false
        if (checkBoxData != other.checkBoxData) return false
        if (snippetBgColor != other.snippetBgColor) return false
        if (borderColor != other.borderColor) return false
        if (bgImageData != other.bgImageData) return false
        if (bottomTagData != other.bottomTagData) return false
        if (imageTagData != other.imageTagData) return false
        if (overlayImageData != other.overlayImageData) return false
        if (centerTagData != other.centerTagData) return false
        if (bgColor != other.bgColor) return false
        if (layoutConfig != other.layoutConfig) return false
        if (spanLayoutConfig != other.spanLayoutConfig) return false
        if (showLoader != other.showLoader) return false
        if (gradientColorData != other.gradientColorData) return false
        if (cornerRadius != other.cornerRadius) return false
        if (titleTopSpacing != other.titleTopSpacing) return false
        if (imageTopSpacing != other.imageTopSpacing) return false
        if (bottomSpacing != other.bottomSpacing) return false
        if (snippetCornerRadiusData != other.snippetCornerRadiusData) return false
        if (spacingConfigData != other.spacingConfigData) return false

        return true
    }

    // Folds the same 24 properties as equals, in the same order, as result = 31 * result + h, with
    // null adding 0. Int overflow simply wraps. Example: if every property is null and showLoader
    // is false, only the Boolean adds anything (1237), and the seven properties after it each
    // multiply by 31, giving 1237 * 31^7 wrapped to Int. Objects that are equal therefore always
    // hash alike.
    override fun hashCode(): Int {
        var result = titleData?.hashCode() ?: 0
        result = 31 * result + (imageData?.hashCode() ?: 0)
        result = 31 * result + (subtitleData?.hashCode() ?: 0)
        result = 31 * result + (subtitle2Data?.hashCode() ?: 0)
        result = 31 * result + (bottomButton?.hashCode() ?: 0)
        result = 31 * result + (checkBoxData?.hashCode() ?: 0)
        result = 31 * result + (snippetBgColor?.hashCode() ?: 0)
        result = 31 * result + (borderColor?.hashCode() ?: 0)
        result = 31 * result + (bgImageData?.hashCode() ?: 0)
        result = 31 * result + (bottomTagData?.hashCode() ?: 0)
        result = 31 * result + (imageTagData?.hashCode() ?: 0)
        result = 31 * result + (overlayImageData?.hashCode() ?: 0)
        result = 31 * result + (centerTagData?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + (layoutConfig?.hashCode() ?: 0)
        result = 31 * result + (spanLayoutConfig?.hashCode() ?: 0)
        result = 31 * result + showLoader.hashCode()
        result = 31 * result + (gradientColorData?.hashCode() ?: 0)
        result = 31 * result + (cornerRadius?.hashCode() ?: 0)
        result = 31 * result + (titleTopSpacing?.hashCode() ?: 0)
        result = 31 * result + (imageTopSpacing?.hashCode() ?: 0)
        result = 31 * result + (bottomSpacing?.hashCode() ?: 0)
        result = 31 * result + (snippetCornerRadiusData?.hashCode() ?: 0)
        result = 31 * result + (spacingConfigData?.hashCode() ?: 0)
        return result
    }

    // Lists all 24 constructor properties in declaration order, including the private bgColor, but
    // leaves out instanceId. Nested values print through their own toString.
    override fun toString(): String {
        return "V2ImageTextSnippetDataType9(titleData=$titleData, imageData=$imageData, subtitleData=$subtitleData, subtitle2Data=$subtitle2Data, bottomButton=$bottomButton, checkBoxData=$checkBoxData, snippetBgColor=$snippetBgColor, borderColor=$borderColor, bgImageData=$bgImageData, bottomTagData=$bottomTagData, imageTagData=$imageTagData, overlayImageData=$overlayImageData, centerTagData=$centerTagData, bgColor=$bgColor, layoutConfig=$layoutConfig, spanLayoutConfig=$spanLayoutConfig, showLoader=$showLoader, gradientColorData=$gradientColorData, cornerRadius=$cornerRadius, titleTopSpacing=$titleTopSpacing, imageTopSpacing=$imageTopSpacing, bottomSpacing=$bottomSpacing, snippetCornerRadiusData=$snippetCornerRadiusData, spacingConfigData=$spacingConfigData)"
    }
}
