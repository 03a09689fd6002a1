/*
 * Holds the data for one image-and-text list snippet. The data comes from a JSON payload through
 * Gson and is then adjusted by the code that shows it. Properties with a SerializedName key map
 * the payload's content: image, title, three subtitles, right title, button, click action, two
 * tags, border and background colours, and a post body. Properties without a key, such as span,
 * spacing, layout configs and image sizing, get no payload name. They are set after parsing
 * through their vars or constructor defaults.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type43

import android.widget.ImageView
import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig
import com.zomato.ui.atomiclib.utils.rv.helper.SpanSizeProvider

/**
 * Its interface overrides, the image, title, subtitle, id, bgColor, span and spacing properties,
 * expose these fields to the shared snippet and list helpers. Note that bgColor has no JSON key,
 * while the "bg_color" key fills backgroundColor, so the two are separate values. Unless set, the
 * image scales with FIT_CENTER and titleMinLines starts at 0, while every other property starts
 * null. As a data class, its equals, hashCode and copy use all the constructor properties.
 */
data class ImageTextSnippetDataType43(
    @SerializedName("image")
    @Expose
    override val imageData: ImageData? = null,
    @SerializedName("subtitle1")
    @Expose
    override val subtitleData: TextData? = null,
    @SerializedName("subtitle2")
    @Expose
    val subtitle2Data: TextData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("title")
    @Expose
    override val titleData: TextData? = null,
    @SerializedName("right_title")
    @Expose
    val rightTitle: TextData? = null,
    @SerializedName("button")
    @Expose
    val button: ButtonData? = null,
    @SerializedName("click_action")
    @Expose
    val clickAction: ActionItemData? = null,
    @SerializedName("should_show_shadow")
    @Expose
    var shouldShowElevation: Boolean? = null,
    @SerializedName("bg_color")
    @Expose
    var backgroundColor: ColorData? = null,
    override var bgColor: ColorData? = null,
    @SerializedName("border_color")
    @Expose
    val borderColor: ColorData? = null,
    @SerializedName("tag1")
    @Expose
    val tag1Data: TagData? = null,
    @SerializedName("tag2")
    @Expose
    val tag2Data: TagData? = null,
    @SerializedName("post_body")
    @Expose
    val postBody: String? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    var backgroundCornerRadius: Float? = null,
    var layoutConfigData: LayoutConfigData? = null,
    var imageLayoutConfigData: LayoutConfigData? = null,
    var subtitle1LayoutConfigData: LayoutConfigData? = null,
    var containerFullWidth: Boolean? = null,
    var imageWidth: Int? = null,
    var imageHeight: Int? = null,
    var imageScaleType: ImageView.ScaleType? = ImageView.ScaleType.FIT_CENTER,
    var imageAspectRatio: Float? = null,
    var titleMinLines: Int = 0,
    override var id: String? = null,
    var decodedData: ByteArray? = null,
    var shouldIncludeInSnapshot: Boolean? = null
) : BaseSnippetData(), ContentDataProvider, RecyclerItemData, BackgroundColorable, SpanSizeProvider, RvHelperMarker, SpacingProvider, Identifiable
