package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/**
 * Type-6 story payload: images that move at different speeds as the story plays, over a
 * background, with a title, a button and an action run when the page starts. The duration is in
 * seconds.
 */
data class StoryTypeData(
    @SerializedName("parallax_images") @Expose val parallaxImages: List<ParallaxImageData>? = null,
    @SerializedName("should_ignore_parallax") @Expose val shouldIgnoreParallax: Boolean? = null,
    @SerializedName("duration") @Expose val duration: Long? = null,
    @SerializedName("bg_image") @Expose val backgroundImage: ImageData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: StoryBottomContainerData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
    @SerializedName("action_item_data") @Expose val actionItemData: ActionItemData? = null,
) : BaseTrackingData(), Serializable
