/*
 * Models one image-and-text list snippet that Gson fills from JSON, using the key named in each
 * @SerializedName. The snippet takes part in recycler rendering by overriding the image, title,
 * subtitle, background colour, span and spacing properties of the interfaces it implements.
 * spanLayoutConfig and spacingConfiguration have no JSON key, so they keep their defaults unless
 * they are passed in code.
 */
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
 * Every parameter has a default, so Kotlin also emits a no-argument constructor on the JVM. Gson
 * can use it, so a response without is_image_overlay_required leaves it true, while an explicit
 * JSON null sets it to null. click_action goes into actionitemData, which overrides nothing.
 */
data class ImageTextSnippetDataType31(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("click_action")
    @Expose
    var actionitemData: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    override var bgColor: ColorData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("title")
    @Expose
    override var titleData: TextData? = null,
    @SerializedName("button")
    @Expose
    val buttonData: ButtonData? = null,
    @SerializedName("is_image_overlay_required")
    @Expose
    val isImageOverlayRequired: Boolean? = true,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
) : BaseSnippetData(),
    RecyclerItemData,
    ContentHolder,
    BackgroundStyled,
    BackgroundColorable,
    SpanSizeProvider,
    SpacingProvider {



    // bgColor, titleData and spanLayoutConfig are constructor properties, so changing them through
    // their setters also changes equals and hashCode.




}
