/*
 * Groups what is used to size coupon images: an unlocked and a regular coupon image, a base image
 * config, a size reduction config, a coupon count and a current unlocked value.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * couponCount and currentUnlockedValue are plain nullable Ints, and this class checks no range or
 * relation between them.
 */
data class ImageSizeHandlingConfigData(
    @Expose
    @SerializedName("unlocked_coupon_image")
    val unlockedCouponImageData: ImageData? = null,

    @Expose
    @SerializedName("coupon_image")
    val couponImageData: ImageData? = null,

    @Expose
    @SerializedName("image_config")
    val imageConfigData: ImageConfigData? = null,

    @Expose
    @SerializedName("size_reduction_config")
    val sizeReductionConfigData: SizeReductionConfigData? = null,

    @Expose
    @SerializedName("coupon_count")
    val couponCount: Int? = null,

    @Expose
    @SerializedName("current_unlocked_value")
    val currentUnlockedValue: Int? = null,

): Serializable
