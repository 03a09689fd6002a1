package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.button.ButtonData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import java.io.Serializable

/** Type-8 story payload: parallax images over a background, with top and bottom images. */
data class StoryData(
    @SerializedName("parallax_images") @Expose val parallaxImages: List<ParallaxImageData>? = null,
    @SerializedName("bg_image") @Expose val bgImage: ImageData? = null,
    @SerializedName("bottom_image") @Expose val bottomImage: ImageData? = null,
    @SerializedName("top_image") @Expose val topImage: ImageData? = null,
    @SerializedName("should_ignore_parallax") @Expose val disableParallaxAnimation: Boolean? = null,
    @SerializedName("duration") @Expose val duration: Long? = null,
    @SerializedName("logo") @Expose val logo: ImageData? = null,
    @SerializedName("hero_image") @Expose val heroImage: ImageData? = null,
    @SerializedName("title") @Expose val title: TextData? = null,
    @SerializedName("bottom_container") @Expose val bottomContainerData: StoryBottomContainerData? = null,
    @SerializedName("button") @Expose val button: ButtonData? = null,
) : BaseTrackingData(), Serializable
