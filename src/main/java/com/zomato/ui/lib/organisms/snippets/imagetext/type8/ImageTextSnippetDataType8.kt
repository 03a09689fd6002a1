package com.zomato.ui.lib.organisms.snippets.imagetext.type8

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import java.io.Serializable

/** The type 8 image-text snippet: an image card with its title and subtitle, in a rail. */
data class ImageTextSnippetDataType8(
    @Expose @SerializedName("image") val imageData: ImageData? = null,
    @Expose @SerializedName("title") val titleData: TextData? = null,
    @Expose @SerializedName("subtitle") val subtitleData: TextData? = null,
    @Expose @SerializedName("click_action") val clickAction: ActionItemData? = null,
    /** How many cards a screen's width shows; the renderer's dimension when absent. */
    @Expose @SerializedName("visible_cards") val visibleCards: Float? = null,
    /** Whether the card slides in when first shown. */
    @Expose @SerializedName("should_animate") var shouldAnimate: Boolean = false
) : UniversalRvData, Serializable

/** The name the type 8 click hands the data on under. */
typealias ImageTextType8Data = ImageTextSnippetDataType8
