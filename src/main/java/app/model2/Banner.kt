/*
 * Describes a banner read from capitalized JSON keys, with an image, an action, tracking data and
 * an id, and Parcelize lets it move between Android components.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import kotlinx.parcelize.RawValue
import com.google.gson.JsonElement
import com.google.gson.annotations.SerializedName

/**
 * Action data and tracking params stay untyped JsonElement trees, so readers must know their
 * shape.
 */
@Parcelize
data class Banner(
    @SerializedName("Image")
     val imageURL: String?,
    @SerializedName("ActionType")
    val actionType: String?,
    @SerializedName("ActionData")
     val actionData: @RawValue JsonElement?,
    @SerializedName("TrackingParams")
    val actionTrackingParams: @RawValue JsonElement?,
    @SerializedName("CommercialName")
     val commercialName: String?,
    @SerializedName("Id")
     val bannerId: Int?
): Parcelable
