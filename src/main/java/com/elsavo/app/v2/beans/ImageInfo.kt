/*
 * Holds an image URL with its height, width and aspect ratio, as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Gson takes capitalized or lowercase keys for URL, Height and Width through the alternate names,
 * but AspectRatio only capitalized.
 */
@Parcelize
data class ImageInfo(
    @SerializedName(value = "URL",alternate = ["url"])
    val url: String? = null,
    @SerializedName(value = "Height", alternate = ["height"])
    val height: Double? = null,
    @SerializedName(value = "Width", alternate = ["width"])
    val width: Double? = null,
    @SerializedName("AspectRatio")
    val aspectRatio: Double? = null
): Parcelable
