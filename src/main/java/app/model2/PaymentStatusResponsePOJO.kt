/*
 * Wraps a single PaymentStatusResponse under the JSON key response. It parcels it as a presence
 * flag, followed by the nested object's own fields when the response is non-null.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentStatusResponsePOJO(
    @SerializedName("response")
    val response: PaymentStatusResponse?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) PaymentStatusResponse.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Writing only 0 for a null response lets the constructor stop after the flag and pass null.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    /**
     * The companion named CREATOR serves as the static creator Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<PaymentStatusResponsePOJO> {
        override fun createFromParcel(parcel: Parcel): PaymentStatusResponsePOJO =
            PaymentStatusResponsePOJO(parcel)

        override fun newArray(size: Int): Array<PaymentStatusResponsePOJO?> =
            arrayOfNulls(size)
    }
}
