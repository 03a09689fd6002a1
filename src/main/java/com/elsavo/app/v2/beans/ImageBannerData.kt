/*
 * Carries one banner: image, action type with free-form JSON action data, tracking JSON, a
 * commercial name and an id read from the Id key.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.TypeParceler

/**
 * JsonElementParceler writes both JsonElement fields into the Parcel.
 */
@Parcelize
@TypeParceler<JsonElement?, JsonElementParceler>()
/**
 * commercialName and bannerId have no default, so constructor callers must supply them.
 */
data class ImageBannerData(
    @SerializedName("Image")
    val image: String? = null,
    @SerializedName("ActionType")
    val actionType: String? = null,
    @SerializedName("ActionData")
    val actionData: JsonElement? = null,
    @SerializedName("TrackingParams")
    val trackingParams: JsonElement? = null,
    @SerializedName("CommercialName")
    val commercialName: String?,
    @SerializedName("Id")
    val bannerId: Int?
): Parcelable
