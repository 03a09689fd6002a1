/*
 * Holds two JSON-mapped payment messages, one for a changed payment method and one asking the user
 * to select a method, and parcels them as two strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMeta(
    @SerializedName("PaymentMethodChangeMessage")
    val paymentMethodChangeMessage: String?,
    @SerializedName("SelectPaymentMethodMessage")
    val selectPaymentMethodMessage: String?
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(paymentMethodChangeMessage)
        dest.writeString(selectPaymentMethodMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PaymentMeta> {
        override fun createFromParcel(parcel: Parcel): PaymentMeta {
            return PaymentMeta(parcel)
        }

        override fun newArray(size: Int): Array<PaymentMeta?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Reads paymentMethodChangeMessage first and selectPaymentMethodMessage second, matching the
     * order in writeToParcel.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

}
