/*
 * Describes a gallery to open: its images, which image to show first, and an optional API call
 * made on tap.
 */
package com.zomato.ui.lib.organisms.snippets.crystal.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.action.ApiCallActionData
import com.zomato.ui.atomiclib.data.image.ImageData
import java.io.Serializable

/**
 * The index is nullable, so callers need their own start position when it is absent.
 * useDotsIndicator has no serialized name and defaults to false.
 */
data class OpenGalleryActionData(
    @SerializedName("images")
    @Expose
    var images: List<ImageData>? = null,
    @SerializedName("initial_index")
    @Expose
    var index: Int? = null,
    var useDotsIndicator: Boolean = false,
    @SerializedName("api_call_on_tap")
    @Expose
    val apiCallData: ApiCallActionData? = null
) : Serializable
