/*
 * Defines the data model for a snippet with a video on the left and a background layout on the
 * right, parsed from JSON by Gson. Every property is nullable and defaults to null, so any key
 * missing from the JSON leaves its property null. The class also implements recycler item,
 * background colour and count interfaces.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.v3Type10

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.CountProvider
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker
import com.zomato.ui.lib.organisms.snippets.models.BGLayoutType4Data
import com.zomato.ui.lib.organisms.snippets.videoSnippets.VideoSnippetData
import java.io.Serializable

data class V3ImageTextSnippetDataType10(
    @Expose
    @SerializedName("left_container")
    val leftContainer: VideoSnippetData? = null,

    @Expose
    @SerializedName("right_container")
    val rightContainerData: BGLayoutType4Data? = null,

    // The background color for this view
    @Expose
    @SerializedName("bg_color")
    override var bgColor: ColorData? = null,

    @Expose
    @SerializedName("stack_color")
    var stackColor: ColorData? = null,

    @Expose
    @SerializedName("gradient")
    val gradientColorData: GradientColorData? = null,

    // corner radius
    @Expose
    @SerializedName("corner_radius")
    var cornerRadius: Int? = null

) : BaseSnippetData(), RvHelperMarker, Serializable, RecyclerItemData, BackgroundColorable, CountProvider, SerializableDataMarker {
    /**
     * The CountProvider count is read straight from cornerRadius, so it is null whenever
     * corner_radius is absent from the JSON.
     */
    override val count: Int?
        get() = cornerRadius

}
