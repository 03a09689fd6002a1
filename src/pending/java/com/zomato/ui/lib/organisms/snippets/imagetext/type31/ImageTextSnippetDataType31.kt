package com.zomato.ui.lib.organisms.snippets.imagetext.type31

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * Every parameter has a default, so Kotlin emits a no-arg constructor and Gson keeps these
 * defaults for absent keys. isImageOverlayRequired stays true unless the JSON sends false or an
 * explicit null. spanLayoutConfig and spacingConfiguration have no key and are passed in code.
 */
data class ImageTextSnippetDataType31(
    @SerializedName("image")
    @Expose
    private val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    var actionitemData: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    private var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    private val subtitleData: TextData? = null,
    @SerializedName("title")
    @Expose
    private var titleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("is_image_overlay_required")
    @Expose
    val isImageOverlayRequired: Boolean? = true,
    private var spanLayoutConfig: SpanLayoutConfig? = null,
    private val spacingConfiguration: SpacingConfiguration? = null,
) : BaseSnippetData(),
    RecyclerItemData,
    ContentHolder,
    BackgroundStyled,
    BackgroundColorable,
    SpanSizeProvider,
    SpacingProvider {

    override fun getImageData() = imageData

    override fun getBgColor() = bgColor

    /**
     * bgColor, titleData and spanLayoutConfig are constructor properties, so changing them through
     * these setters also changes equals and hashCode.
     */
    override fun setBgColor(bgColor: ColorData?) {
        this.bgColor = bgColor
    }

    override fun getTitleData() = titleData

    fun setTitleData(titleData: TextData?) {
        this.titleData = titleData
    }

    override fun getSubtitleData() = subtitleData

    override fun getSpanLayoutConfig() = spanLayoutConfig

    override fun setSpanLayoutConfig(spanLayoutConfig: SpanLayoutConfig?) {
        this.spanLayoutConfig = spanLayoutConfig
    }

    /**
     * There is no setter, so spacing is fixed once built and needs copy to change.
     */
    override fun getSpacingConfiguration(): SpacingConfiguration? = spacingConfiguration
}
