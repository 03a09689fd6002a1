package app.model2

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.google.gson.annotations.SerializedName as c_2

/**
 * IsComplete is a nullable Boolean, so null is distinct from false and needs explicit handling.
 */
@Parcelize
data class DeliveryStatus (
    @c_2("Status")
    val status: String? = null,

    @c_2("IsComplete")
    val isComplete: Boolean? = null,

    @c_2("Timestamp")
    val timeStamp: String? = null,

    @c_2("DeliveryData")
    val deliveryData: DeliveryData? = null
) : Parcelable
