/*
 * Describes the lower part of a coupon snippet: a separator, a background color, a left image and
 * a title. Each field is read by Gson from its JSON key and is null when that key is missing.
 */
package com.zomato.ui.lib.organisms.snippets.couponsnippet.type1

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.snippets.SnippetConfigSeparator
import java.io.Serializable

/**
 * bgColor overrides the BackgroundColorable member and is a var, so it can be replaced after
 * parsing.
 */
data class CouponSnippetType1BottomContainerData(

    @Expose @SerializedName("separator") val separator: SnippetConfigSeparator? = null,

    @Expose @SerializedName("bg_color") override var bgColor: ColorData? = null,

    @Expose @SerializedName("left_image") val leftImageData: ImageData? = null,

    @Expose @SerializedName("title") val titleData: TextData? = null,

): Serializable, BackgroundColorable
