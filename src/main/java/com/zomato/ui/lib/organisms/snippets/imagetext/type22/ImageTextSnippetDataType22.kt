/*
 * Holds the parsed content of one image-and-text snippet: a main image, an optional logo, a title,
 * three subtitle slots, a button, an info line, a play-button flag and primary and secondary click
 * actions. Gson fills each property from the JSON key named in its @SerializedName. The class
 * implements RecyclerItemData and RvHelperMarker, and it extends InteractiveBaseSnippetData, where
 * the two click-action properties are overrides.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.type22

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.InteractiveBaseSnippetData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.helper.RvHelperMarker

/**
 * showPlayButton is an Int flag, not a Boolean, with a default of 0. Every other property defaults
 * to null when its key is missing.
 */
data class ImageTextSnippetDataType22(
    @Expose
    @SerializedName("image")
    val imageData: ImageData? = null,
    @Expose
    @SerializedName("show_play")
    val showPlayButton: Int? = 0,
    @Expose
    @SerializedName("title")
    val titleData: TextData? = null,
    @Expose
    @SerializedName("logo")
    val logoData: ImageData? = null,
    @Expose
    @SerializedName("subtitle1")
    val subtitleData: TextData? = null,
    @Expose
    @SerializedName("subtitle2")
    val subtitle2Data: TextData? = null,
    @Expose
    @SerializedName("subtitle3")
    val subtitle3Data: TextData? = null,
    @Expose
    @SerializedName("button")
    val button: ButtonData? = null,
    @Expose
    @SerializedName("info")
    val infoData: TextData? = null,
    @Expose
    @SerializedName("click_action")
    override val clickAction: ActionItemData? = null,
    @Expose
    @SerializedName("secondary_click_actions")
    override val secondaryClickActions: List<ActionItemData>? = null
) : InteractiveBaseSnippetData(),
    RecyclerItemData,
    RvHelperMarker {

    /**
     * Returns true for every instance, whatever its fields hold.
     */
    fun disableImpressionTracking(): Boolean {
        return true
    }

    /**
     * Also a fixed true, so both tracking switches always report the same value.
     */
    fun disableClickTracking(): Boolean {
        return true
    }
}
