/*
 * Holds the server-sent fields for an image-and-text snippet with a title, two subtitles, an
 * image, a progress bar, colors and click actions. Gson fills each field from the JSON key named
 * in its SerializedName annotation. Every field is nullable and defaults to null, so an absent key
 * leaves that value null. The class joins recycler lists and click handling through its base class
 * and marker interfaces, and reports its background color through BackgroundColorable.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type15

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.ProgressBarData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * bgColor is a var, so the background color can be replaced after parsing. cornerRadius is
 * private, so outside code reads it only through the count getter, which returns null when
 * corner_radius is missing from the JSON.
 */
data class ImageTextSnippetDataType15(
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitleData1: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitleData2: TextData? = null,
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("progress_bar")
    val progressBarData: ProgressBarData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null,
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,
    @Expose
    @SerializedName("border_color")
    val borderColor: ColorData? = null,
    @Expose
    @SerializedName("corner_radius")
    private var cornerRadius: Int? = null,
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker,
    CountProvider,
    BackgroundColorable {
    // Exposes the corner radius through the provider interface
    override val count: Int?
        get() = cornerRadius
}
