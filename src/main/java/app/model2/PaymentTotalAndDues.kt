/*
 * Holds three optional payment amounts (total, amount to pay and credit to clear), filled by Gson
 * from JSON. The class passes them through an Android Parcel using a flag-then-value encoding.
 * CREATOR reads the three pairs back in the same fixed order that writeToParcel writes them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentTotalAndDues(
    @SerializedName("Total") val totalAmount: Double?,
    @SerializedName("ToPay") val toPayAmount: Double?,
    @SerializedName("CreditToClear") val creditToClearAmount: Double?
) : Parcelable {
    override fun describeContents(): Int = 0

    // Each nullable value is preceded by a presence flag (1 = present, 0 = null)
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Parcel.writeDouble cannot express null, so each amount needs the flag. For example,
        // totalAmount = 12.5 writes 1 then 12.5, while a null writes only 0 and no double.
        totalAmount?.let { parcel.writeInt(1).also { parcel.writeDouble(totalAmount) } } ?: parcel.writeInt(0)
        toPayAmount?.let { parcel.writeInt(1).also { parcel.writeDouble(toPayAmount) } } ?: parcel.writeInt(0)
        creditToClearAmount?.let { parcel.writeInt(1).also { parcel.writeDouble(creditToClearAmount) } } ?: parcel.writeInt(0)
    }
    companion object CREATOR: Parcelable.Creator<PaymentTotalAndDues> {
        override fun createFromParcel(parcel: Parcel) = PaymentTotalAndDues(
            totalAmount = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            },
            toPayAmount = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            },
            creditToClearAmount = when (parcel.readInt()) {
                0 -> null
                else -> parcel.readDouble()
            }
        )
        override fun newArray(size: Int): Array<PaymentTotalAndDues?> = arrayOfNulls(size)
    }
}
