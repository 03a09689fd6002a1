/*
 * Describes an image file by extension, name and URL, read by Gson and passed as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * No defaults, so constructor callers must pass all three, even as null.
 */
@Parcelize
data class Image(
    @SerializedName("Extension")
    val extension: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Url")
    val url: String?
): Parcelable
