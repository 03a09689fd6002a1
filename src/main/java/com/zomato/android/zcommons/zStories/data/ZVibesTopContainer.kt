/*
 * Groups an optional image, right-hand icon and gradient for a top container, each mapped from
 * JSON by Gson under the given key.
 */
package com.zomato.android.zcommons.zStories.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.GradientColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class ZVibesTopContainer(
        @SerializedName("image") @Expose val image: ImageData? = null,
        @SerializedName("right_icon_button") @Expose val rightIcon: IconData? = null,
        @SerializedName("gradient") @Expose val gradient: GradientColorData? = null
) : Serializable
