/*
 * Holds one delivery status from JSON: its status text, a completion flag, a timestamp kept as a
 * string, and delivery details.
 */
package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName

@Parcelize
data class DeliveryStatus (
    @SerializedName("Status")
    val status: String? = null,

    @SerializedName("IsComplete")
    val isComplete: Boolean? = null,

    @SerializedName("Timestamp")
    val timeStamp: String? = null,

    @SerializedName("DeliveryData")
    val deliveryData: DeliveryData? = null
) : Parcelable
