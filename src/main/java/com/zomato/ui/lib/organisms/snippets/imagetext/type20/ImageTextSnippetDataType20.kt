/*
 * Holds a title, subtitle, description, image and video parsed by Gson, plus spacing, a background
 * and an enabled flag that are set in code. spacingConfiguration takes layoutConfig as its default
 * only once, at construction: built with layoutConfig X, both hold X, but later setting
 * layoutConfig to Y leaves spacingConfiguration at X.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type20

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.BaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.lib.data.video.NetworkVideoData

import java.io.Serializable

/**
 * Simple Image Text snippet of Type 20
 */
class ImageTextSnippetDataType20(
    @SerializedName("title")
    @Expose
    val title: TextData? = null,
    @SerializedName("subtitle1")
    @Expose
    val subtitle1: TextData? = null,
    @SerializedName("description")
    @Expose
    val description: TextData? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("media")
    @Expose
    val media: NetworkVideoData? = null,
    var layoutConfig: SpacingConfiguration? = null,
    override var spacingConfiguration: SpacingConfiguration? = layoutConfig,
    override var bgColor: ColorData? = null,
    var isEnabled: Boolean = false
) : BaseSnippetData(), RecyclerItemData, SpacingProvider, Serializable, BackgroundColorable {
    /**
     * Returns true for every instance, whatever its fields hold, and takes no parameter that could
     * change that.
     */
    fun disableClickTracking(): Boolean = true
    /**
     * Likewise constant; neither method reads any state.
     */
    fun disableImpressionTracking(): Boolean = true
}
