/*
 * Gson-mapped configuration for a generic success page with an animation read from "animation", an
 * image, a title and a subtitle, each nullable and null when its key is absent.
 */
package com.zomato.ui.lib.data.action

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.AnimationData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData
import java.io.Serializable

data class GenericSuccessPageUIConfig(

    @SerializedName("animation")
    @Expose
    val animationData: AnimationData? = null,

    @SerializedName("image")
    @Expose
    val image: ImageData? = null,

    @SerializedName("title")
    @Expose
    val title: TextData? = null,

    @SerializedName("subtitle")
    @Expose
    val subtitle: TextData? = null

) : Serializable {
}
