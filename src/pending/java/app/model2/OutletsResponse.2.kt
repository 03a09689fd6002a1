package app.model2

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

/**
 * The list is null, not empty, when the "outlets" key is missing.
 */
@Parcelize
data class OutletsResponse(
    @SerializedName("outlets")
    val outlets: List<OutletDetails>? = null
): Parcelable
