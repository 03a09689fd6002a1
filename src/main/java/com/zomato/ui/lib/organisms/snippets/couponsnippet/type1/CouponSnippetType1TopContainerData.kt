/*
 * Describes the upper part of a coupon snippet: a top-left tag, a top-right title and the image
 * sizing config, each parsed by Gson from its key.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.TagData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

/**
 * All three fields are optional, and a missing key leaves its field null.
 */
data class CouponSnippetType1TopContainerData(

    @Expose @SerializedName("top_left_tag") val topLeftTagData: TagData? = null,

    @Expose @SerializedName("top_right_title") val topRightTitleData: TextData? = null,

    @Expose @SerializedName("image_size_handling_config") val imageSizeHandlingConfigData: ImageSizeHandlingConfigData? = null,

): Serializable
