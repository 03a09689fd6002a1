/*
 * Wraps gallery data in a response envelope, with the status and message read next to it from the
 * same JSON object.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * Any of the three keys may be missing, which leaves that property null.
 */
data class OpenGalleryActionDataCommonResponse (
    @SerializedName("response")
    @Expose
    val openGalleryActionDataResponse: OpenGalleryActionData? = null,

    @SerializedName("status")
    @Expose
    val status: String? = null,

    @SerializedName("message")
    @Expose
    val message: String? = null
)  : Serializable
