/*
 * Models one image-and-text snippet as a Gson-mapped data class, where each annotated property
 * reads the JSON key named in its @SerializedName, so "bg_color" fills snippetBg and "image" fills
 * imageData. It carries the title, subtitle, two images, a right icon, a click action and styling
 * values such as margins, border, corner radius, stroke width and gradient. The snippet base class
 * and the span, content, title, recycler and identity interfaces let list code size, read and key
 * the item.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type35

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.ContentHolder
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.interfaces.TitleProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.lib.organisms.snippets.helper.CornerType

data class ImageTextSnippetDataType35(
    @SerializedName("id")
    @Expose
    override val id: String? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("subtitle")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("bottom_image")
    @Expose
    val bottomImageData: ImageData? = null,
    @SerializedName("right_icon")
    @Expose
    val rightIcon: IconData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("bg_color")
    @Expose
    val snippetBg: ColorData? = null,
    @SerializedName("gradient")
    @Expose
    val gradientColorData: GradientColorData? = null,
    @SerializedName("horizontal_margin")
    @Expose
    val horizontalMargin: Float? = null,
    @SerializedName("vertical_margin")
    @Expose
    val verticalMargin: Float? = null,
    @SerializedName("border_color")
    @Expose
    var borderColor: ColorData? = null,
    @SerializedName("bg_corner_radius")
    @Expose
    var cornerRadius: Float? = null,
    @SerializedName("bg_corner_type")
    @Expose
    var cornerType: CornerType = CornerType.NONE,
    @SerializedName("stroke_width")
    @Expose
    val strokeWidth: Float? = null,
    @SerializedName("is_inactive")
    @Expose
    var isInactive: Boolean? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    var bgColor : ColorData? = null,
): BaseSnippetData(), SpanSizeProvider, ContentHolder, TitleProvider, RecyclerItemData,
    Identifiable
