/*
 * Carries the same fields as ZStoryType5Data plus a bottom image, a top container and a centred
 * image and text. Gson reads all of them through the keys in @SerializedName, and all are
 * optional.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * textContainers may arrive null rather than empty, so callers must treat null and an empty list
 * alike. Every property is a val, so copy is the way to get a changed instance.
 */
data class ZStoryType7Data(
    @SerializedName("id") @Expose val id: String? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData? = null,
    @SerializedName("text_container") @Expose val textContainers: List<TextContainerData>? = null,
    @SerializedName("bottom_button") @Expose val bottomButton: ButtonData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("duration") @Expose val duration: Long? = null,
    @SerializedName("index_tracking") @Expose val indexTrackingData: ActionItemData? = null,
    @SerializedName("top_container") @Expose val topContainerData: TopContainerData? = null,
    @SerializedName("center_image") @Expose val centreImageData: ImageData? = null,
    @SerializedName("center_text") @Expose val centerTextData: TextData? = null)
    : BaseTrackingData(), Serializable {

}
