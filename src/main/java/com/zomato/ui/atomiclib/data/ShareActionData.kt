/*
 * Gson-mapped share payload: text, a url, an image given as a URL string or as ImageData, a
 * no_crop flag and tracking entries. It is Serializable, but Java serialization of an instance
 * also needs ImageData and TrackingData to be serializable.
 */
package com.zomato.ui.atomiclib.data

import com.google.gson.annotations.Expose
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.uitracking.TrackingData
import java.io.Serializable

class ShareActionData(
    @SerializedName("text")
    @Expose
    val text: String? = null,
    @SerializedName("url")
    @Expose
    val url: String? = null,
    @SerializedName("image_url")
    @Expose
    val imageUrl: String? = null,
    @SerializedName("image")
    @Expose
    val image: ImageData? = null,
    @SerializedName("no_crop")
    @Expose
    val noCrop: Boolean? = null,
    @SerializedName("tracking_data")
    @Expose
    val trackingData: List<TrackingData>? = null
) : Serializable
