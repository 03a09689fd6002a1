/*
 * Describes how the type4 snackbar is styled and animated: an overlay image, title and checkout
 * title colours, and a background colour and gradient. Gson fills each nullable field from its
 * JSON key, and a missing key leaves that field null.
 */
package com.zomato.ui.lib.organisms.snippets.snackbar.type4

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * Java serialization of this class only succeeds if every non-null nested value is serializable as
 * well.
 */
data class AnimationConfigData(
        @SerializedName("overlay_image")
        @Expose
        var overlayImage: ImageData? = null,

        @SerializedName("title_color")
        @Expose
        var titleColorData: ColorData? = null,

        @SerializedName("checkout_title_color")
        @Expose
        var checkoutTitleColor: ColorData? = null,

        @SerializedName("bg_color")
        @Expose
        var bgColor: ColorData? = null,

        @SerializedName("bg_gradient")
        @Expose
        var gradientColorData: GradientColorData? = null
) : Serializable
