package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * One amount that the credit bill can be paid with; a custom option takes the amount the user
 * types. Each nullable value but the title is preceded by a 0/1 presence flag in the parcel.
 */
data class CreditPaymentOption(
    /** What the amount is (the whole bill, a part of it); the option's label. */
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("Amount")
    val amount: Double? = null,
    @SerializedName("IsCustom")
    val isCustom: Boolean? = null,
    @SerializedName("IsSelected")
    val isSelected: Boolean? = null,
    /** The bill's rows for this amount, shown once the option is picked. */
    @SerializedName("PaymentDetails")
    val paymentDetails: CreditPaymentDetailsResponse? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(title)
        if (amount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeDouble(amount) }
        if (isCustom == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isCustom) 1 else 0) }
        if (isSelected == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(if (isSelected) 1 else 0) }
        dest.writeParcelable(paymentDetails, flags)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CreditPaymentOption> {
        override fun createFromParcel(parcel: Parcel): CreditPaymentOption = CreditPaymentOption(
            title = parcel.readString(),
            amount = if (parcel.readInt() == 0) null else parcel.readDouble(),
            isCustom = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            isSelected = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
            paymentDetails = parcel.readParcelable(CreditPaymentDetailsResponse::class.java.classLoader)
        )

        override fun newArray(size: Int): Array<CreditPaymentOption?> = arrayOfNulls(size)
    }
}
