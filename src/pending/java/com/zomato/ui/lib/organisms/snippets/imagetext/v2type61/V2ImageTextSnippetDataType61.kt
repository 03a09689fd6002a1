/*
 * Holds the content and style of one snippet: an identifier, colors, corner and elevation
 * settings, two tags, an image, a title, a subtitle, a button, a gradient, and shadow and rounding
 * flags. Each constructor argument is copied into a private property of the same name, and that
 * property carries the Gson key annotation. The listed interfaces read these properties through
 * overriding getters. shouldAddShadow is the only value with a setter here. The class is not a
 * data class and all its supertypes are interfaces, so two instances are equal only when they are
 * the same reference.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type61

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.CornerRadiusData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.ShadowProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.DimenRes
import com.zomato.ui.lib.data.ContainerStyleProvider

import java.io.Serializable

open class V2ImageTextSnippetDataType61(
    identifier: String? = null,
    bgColor: ColorData? = null,
    borderColor: ColorData? = null,
    cornerRadiusData: CornerRadiusData? = null,
    showElevation: Boolean? = null,
    tag: TagData? = null,
    tagSecondary: TagData? = null,
    imageData: ImageData? = null,
    titleData: TextData? = null,
    subtitleData: TextData? = null,
    buttonData: ButtonData? = null,
    gradientColorData: GradientColorData? = null,
    shouldAddShadow: Boolean? = null,
    shouldRoundCorner: Boolean? = null,
    layoutConfigData: LayoutConfigData? = null,
    radius: Int? = DimenRes.defaultCornerRadius,
) : BackgroundStyled,
    ContainerStyleProvider,
    ContentHolder,
    Serializable,
    ShadowProvider {

    @SerializedName("identifier")
    @Expose
    private val identifier: String? = identifier

    @SerializedName("bg_color")
    @Expose
    private val bgColor: ColorData? = bgColor

    @SerializedName("border_color")
    @Expose
    private val borderColor: ColorData? = borderColor

    @SerializedName("corners")
    @Expose
    private var cornerRadiusData: CornerRadiusData? = cornerRadiusData

    @SerializedName("show_elevation")
    @Expose
    private var showElevation: Boolean? = showElevation

    @SerializedName("tag")
    @Expose
    private val tag: TagData? = tag

    @SerializedName("tag_secondary")
    @Expose
    private val tagSecondary: TagData? = tagSecondary

    @SerializedName("image")
    @Expose
    private val imageData: ImageData? = imageData

    @SerializedName("title")
    @Expose
    private val titleData: TextData? = titleData

    @SerializedName("subtitle1")
    @Expose
    private val subtitleData: TextData? = subtitleData

    @SerializedName("button")
    @Expose
    private val buttonData: ButtonData? = buttonData

    @SerializedName("gradient")
    @Expose
    private val gradientColorData: GradientColorData? = gradientColorData

    @SerializedName("should_add_shadow")
    @Expose
    private var shouldAddShadow: Boolean? = shouldAddShadow

    private var shouldRoundCorner: Boolean? = shouldRoundCorner

    private var layoutConfigData: LayoutConfigData? = layoutConfigData

    private var radius: Int? = radius

    /**
     * This replaces the value that getShouldAddShadow returns later, and it accepts null.
     */
    override fun setShouldAddShadow(shouldAddShadow: Boolean?) {
        this.shouldAddShadow = shouldAddShadow
    }

    override fun getCornerRadiusData(): CornerRadiusData? = cornerRadiusData

    override fun getShowElevation(): Boolean? = showElevation

    override fun getBgColor(): ColorData? = bgColor

    override fun getBorderColor(): ColorData? = borderColor

    override fun getGradientColorData(): GradientColorData? = gradientColorData

    override fun getImageData(): ImageData? = imageData

    override fun getSubtitleData(): TextData? = subtitleData

    override fun getTitleData(): TextData? = titleData

    /**
     * This returns the constructor's radius. That is DimenRes.defaultCornerRadius when the
     * argument was omitted, and it is null when null was passed explicitly.
     */
    override fun getRadius(): Int? = radius

    override fun getShouldRoundCorner(): Boolean? = shouldRoundCorner

    override fun getShouldAddShadow(): Boolean? = shouldAddShadow
}
