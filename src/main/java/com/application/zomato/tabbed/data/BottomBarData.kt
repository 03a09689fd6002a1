/*
 * Wraps the optional trailing image that Gson reads from the trailing_image key, and the image
 * stays null if the key is absent.
 */
package com.application.zomato.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class BottomBarData(@Expose @SerializedName("trailing_image") private val trailingImage: ImageData? = null
) : Serializable {
    override fun toString(): String {
        return "BottomBarData(trailingImage=$trailingImage)"
    }
}
