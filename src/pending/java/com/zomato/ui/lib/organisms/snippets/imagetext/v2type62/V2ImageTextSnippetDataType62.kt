/*
 * Holds one snippet's images, texts, button, colors, gradient, corner radius and bottom separator
 * as private Gson-mapped properties that start as null. The class takes no constructor arguments,
 * and setBgColor is its only setter. Every other property therefore keeps the value it has after
 * construction or deserialization. Interface getters for the title, the subtitles, the image, the
 * background color, the count and the spacing expose these properties to code that knows the
 * snippet only through those interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type62

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ActionDataProvider
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.interfaces.Subtitle2Provider
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

import java.io.Serializable

class V2ImageTextSnippetDataType62 :
    BaseSnippetData(),
    Serializable,
    ContentHolder,
    TitleProvider,
    Subtitle2Provider,
    RvHelperMarker,
    RecyclerItemData,
    ActionDataProvider,
    BackgroundColorable,
    CountProvider,
    SpacingProvider {

    @SerializedName("bottom_image")
    @Expose
    private var bottomImageData: ImageData? = null

    @SerializedName("gradient")
    @Expose
    private var gradientColorData: GradientColorData? = null

    @SerializedName("button")
    @Expose
    private var buttonData: ButtonData? = null

    @SerializedName("image")
    @Expose
    private var imageData: ImageData? = null

    @SerializedName("right_image")
    @Expose
    private var rightImageData: ImageData? = null

    @SerializedName("subtitle2")
    @Expose
    private var subtitle2Data: TextData? = null

    @SerializedName("subtitle1")
    @Expose
    private var subtitleData: TextData? = null

    @SerializedName("title")
    @Expose
    private var titleData: TextData? = null

    @SerializedName("bg_color")
    @Expose
    private var bgColor: ColorData? = null

    @SerializedName("border_color")
    @Expose
    private var borderColor: ColorData? = null

    @SerializedName("corner_radius")
    @Expose
    private var cornerRadius: Int? = null

    @SerializedName("bottom_separator")
    @Expose
    private var bottomSeparator: SnippetConfigSeparator? = null

    private var spacingConfig: SpacingConfiguration? = null

    /**
     * This getter, the three below it, getBorderColor and getGradientColorData are plain members
     * rather than overrides, so callers need this concrete type to reach them.
     */
    fun getBottomImageData(): ImageData? = bottomImageData

    fun getBottomSeparator(): SnippetConfigSeparator? = bottomSeparator

    fun getButtonData(): ButtonData? = buttonData

    fun getRightImageData(): ImageData? = rightImageData

    override fun getSpacingConfig(): SpacingConfiguration? = spacingConfig

    override fun getSubtitle2Data(): TextData? = subtitle2Data

    override fun getBgColor(): ColorData? = bgColor

    /**
     * This replaces the color that getBgColor returns later, and it accepts null.
     */
    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    fun getBorderColor(): ColorData? = borderColor

    fun getGradientColorData(): GradientColorData? = gradientColorData

    override fun getImageData(): ImageData? = imageData

    override fun getSubtitleData(): TextData? = subtitleData

    override fun getCount(): Int? = cornerRadius

    override fun getTitleData(): TextData? = titleData
}
