/*
 * Wraps the single "image" object, which is null when the key is absent.
 */
package com.zomato.android.zcommons.tabbed.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

data class SearchBarTopData(
        @SerializedName("image")
        @Expose
        private val image: ImageData? = null
): Serializable
