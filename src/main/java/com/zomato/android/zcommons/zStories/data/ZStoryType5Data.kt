/*
 * Holds the JSON-backed fields for a story page with a background image, a top image, a list of
 * text containers, a bottom button and a duration. Each is left null when its key is absent.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Java serialization of this object succeeds only when every non-null nested value is itself
 * Serializable.
 */
data class ZStoryType5Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("text_container") @Expose val textContainers: List<TextContainerData>? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("duration") @Expose val duration: Long? = null,
    @SerializedName("index_tracking") @Expose val indexTrackingData: ActionItemData? = null)
    : BaseTrackingData(), Serializable {

}
