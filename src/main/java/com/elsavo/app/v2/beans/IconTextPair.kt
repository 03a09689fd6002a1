/*
 * Pairs an optional icon string with an optional text, read by Gson and parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class IconTextPair(
    @SerializedName("Icon")
    val icon: String? = null,
    @SerializedName("Text")
    val text: String? = null
) :
    Parcelable
