/*
 * Describes one snippet's content as Gson reads it from JSON: a corner radius, a background image,
 * a top image, a third subtitle and an optional bottom container with its own background color,
 * border, title and three subtitles. Every field defaults to null, so a missing key leaves its
 * field unset. When Gson is set to exclude fields without Expose, all fields here still take part
 * because each carries it.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3type23

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import java.io.Serializable

/**
 * cornerRadius is private, so other code reads it only through count, which is null when
 * corner_radius was absent.
 */
data class V3ImageTextSnippetDataType23(
    @SerializedName("corner_radius")
    @Expose
    private var cornerRadius: Int? = null,
    @SerializedName("bg_image")
    @Expose
    val bgImageData: ImageData? = null,
    @SerializedName("top_image")
    @Expose
    val topImageData: ImageData? = null,
    @SerializedName("subtitle3")
    @Expose
    val subtitle3Data: TextData? = null,
    @SerializedName("bottom_container")
    @Expose
    val bottomContainer: BottomContainer? = null
) : BaseSnippetData(), RecyclerItemData, CountProvider, RvHelperMarker {

    // Exposes the corner radius through the provider interface.
    override val count: Int?
        get() = cornerRadius

    /**
     * Serializable so instances can be written with Java serialization; each of its six fields is
     * null when its key is missing.
     */
    data class BottomContainer(
        @Expose
        @SerializedName("bg_color")
        val bgColor: ColorData? = null,
        @Expose
        @SerializedName("border")
        val borderData: Border? = null,
        @Expose
        @SerializedName("title")
        val titleData: TextData? = null,
        @Expose
        @SerializedName("subtitle")
        val subtitleData: TextData? = null,
        @Expose
        @SerializedName("subtitle1")
        val subtitle1Data: TextData? = null,
        @Expose
        @SerializedName("subtitle2")
        val subtitle2Data: TextData? = null
    ) : Serializable
}
