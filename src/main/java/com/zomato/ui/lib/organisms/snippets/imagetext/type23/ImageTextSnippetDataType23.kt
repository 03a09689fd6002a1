/*
 * Holds the parsed content of one image-and-text snippet: an image, a title, two subtitles, a
 * background colour, a corner radius and click actions. Most properties override members of
 * ContentDataProvider, BackgroundColorProvider and the click-action base, so shared code can read
 * them through those interfaces. The span configuration and the margin switch are vars with no
 * @Expose, so a Gson setup limited to exposed fields leaves them at their defaults. They are then
 * set in code after parsing.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorProvider
import com.zomato.ui.atomiclib.data.interfaces.ContentDataProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.snippets.SpanSizeProvider
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * cornerRadius stays null when the key is absent, with no numeric default. bgColor is a var, so
 * the background can be replaced after parsing.
 */
data class ImageTextSnippetDataType23(
    @Expose
    @SerializedName("image")
    override val imageData: ImageData? = null,
    @Expose
    @SerializedName("title")
    override val titleData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("subtitle1")
    override val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    override var spanLayoutConfig: SpanLayoutConfig? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    val cornerRadius: Float? = null,
    var removeTextMargins: Boolean? = false
    ) : InteractiveBaseSnippetData(), BackgroundColorProvider, RecyclerItemData, ContentDataProvider, SpanSizeProvider {



}
