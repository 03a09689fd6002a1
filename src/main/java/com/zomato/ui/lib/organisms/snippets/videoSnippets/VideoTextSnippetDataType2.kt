/*
 * Describes a video-with-text snippet. The title, description, button, network video and nested
 * restaurant card are read from the JSON keys shown, while spacing and background colour are
 * mutable overrides of the spacing and background interfaces. Both tracking switches are
 * constants.
 */
package com.zomato.ui.lib.organisms.snippets.videoSnippets

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.data.video.NetworkVideoData
import java.io.Serializable

/**
 * The class is neither a data class nor overrides equals, so two instances compare equal only when
 * they are the same object.
 */
class VideoTextSnippetDataType2(

    @Expose
    @SerializedName("title")
    val title: TextData? = null,

    @Expose
    @SerializedName("description")
    val description: TextData? = null,

    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,

    @Expose
    @SerializedName("media")
    val media: NetworkVideoData? = null,

    @Expose
    @SerializedName("restaurant")
    val restaurant: VideoRestaurantData? = null,
    override var spacingConfiguration: SpacingConfiguration? = null,
    override var bgColor: ColorData? = null,
) : BaseSnippetData(),
    RecyclerItemData, SpacingProvider, Serializable, BackgroundColorable {

    /**
     * Returns true for every instance, and no field affects the result.
     */
    fun disableClickTracking(): Boolean = true

    /**
     * Returns true for every instance, the same as the click switch.
     */
    fun disableImpressionTracking(): Boolean = true
}
