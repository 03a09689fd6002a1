/*
 * Models one type-76 image-text snippet as Gson reads it from JSON: images, texts, media, a
 * button, colours, a nested bottom container and a click action. Two fields, animated and scale,
 * have no serialized name, so they hold view state that code sets after parsing. The private title
 * and subtitle1 reach callers only through the titleData and subtitleData overrides.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v2type76

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.BackgroundStyled
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.data.media.Media

/**
 * bgColor is a var override, so the background colour can be replaced after parsing. shouldAnimate
 * comes from JSON, while animated starts as false and, being a var, can be changed later.
 */
class V2ImageTextSnippetType76Data(
    @Expose @SerializedName("images") val images: List<ImageData>? = null,
    @Expose @SerializedName("title") private val title: TextData? = null,
    @Expose @SerializedName("subtitle1") private val subtitle1: TextData? = null,
    @Expose @SerializedName("title_image") val titleImage: ImageData? = null,
    @Expose @SerializedName("top_right_image") val topRightImage: ImageData? = null,
    @Expose @SerializedName("bg_image") val bgImage: ImageData? = null,
    @Expose @SerializedName("right_title") val rightTitle: TextData? = null,
    @Expose @SerializedName("media") val media: Media? = null,
    @Expose @SerializedName("right_button") val rightButton: ButtonData? = null,
    @Expose @SerializedName("top_left_image") val topLeftImage: ImageData? = null,
    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,
    @Expose @SerializedName("border_color") val borderColor: ColorData? = null,
    @Expose @SerializedName("bottom_container") val bottomContainer: V2ImageTextSnippetType76BottomContainer? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    @Expose @SerializedName("should_animate") val shouldAnimate: Boolean? = null,
    var animated: Boolean? = false,
    val scale: Float? = null
) : BaseSnippetData(), BackgroundColorable, RecyclerItemData, BackgroundStyled, RvHelperMarker {
    /**
     * Exposes the private title under the titleData property name that a supertype declares.
     */
    override val titleData: TextData?
        get() = title

    /**
     * Exposes the private subtitle1 as subtitleData in the same way.
     */
    override val subtitleData: TextData?
        get() = subtitle1
}
