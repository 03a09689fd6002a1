/*
 * Holds a pay-later instrument's display data read from JSON and parcels it. The data is a
 * heading, the available credit, the instrument id and type, a deactivated flag and an optional
 * call to action. The fields are var, so a holder can change them after parsing, and what gets
 * parcelled is whatever they hold at write time. Strings rely on writeString for null, while the
 * Double, the Boolean and the CallToAction each need an explicit presence marker.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PayLaterZpl(

    @SerializedName("Heading")
    var heading: String? = null,

    @SerializedName("AvailableCreditLimit")
    var availableCreditLimit: Double? = null,

    @SerializedName("PaymentInstrumentId")
    var paymentInstrumentId: String? = null,

    @SerializedName("PaymentInstrumentType")
    var paymentInstrumentType: String? = null,

    @SerializedName("IsDeactivated")
    var deactivated: Boolean? = null,

    @SerializedName("CTA")
    var cta: CallToAction? = null

) : Parcelable {
    // Nullable values are preceded by a 1/0 presence marker
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        // Copying the var into a local lets the null check smart-cast. The property itself could
        // change between the check and its use.
        val creditLimit = availableCreditLimit
        if (creditLimit != null) {
            parcel.writeInt(1)
            parcel.writeDouble(creditLimit)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(paymentInstrumentId)
        parcel.writeString(paymentInstrumentType)
        // The Boolean takes two ints, presence and then value. So false is written as 1, 0 and
        // null as a single 0, which keeps false distinct from missing.
        val isDeactivated = deactivated
        if (isDeactivated != null) {
            parcel.writeInt(1)
            parcel.writeInt(if (isDeactivated) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        val callToAction = cta
        if (callToAction != null) {
            parcel.writeInt(1)
            callToAction.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String =
        "ZPL(heading=$heading, " +
                "availablePayLaterLimit=$availableCreditLimit, " +
                "paymentInstrumentId=$paymentInstrumentId, " +
                "paymentInstrumentType=$paymentInstrumentType, " +
                "isDeactivated=$deactivated, " +
                "cta=$cta)"

    companion object CREATOR : Parcelable.Creator<PayLaterZpl> {
        override fun createFromParcel(parcel: Parcel): PayLaterZpl {
            return PayLaterZpl(parcel)
        }

        override fun newArray(size: Int): Array<PayLaterZpl?> {
            return arrayOfNulls(size)
        }
    }
}
