/*
 * Describes a refund with a title, a subtitle, a total held as a ValuePair and a list of
 * PaymentMethod entries, and parcels it for passing between components. writeToParcel sets the
 * field order, and createFromParcel must read title, subTitle, totalRefundPrice and paymentMethods
 * in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundSummary(
    @SerializedName("Title")
    val title: String? = null,
    @SerializedName("SubTitle")
    val subTitle: String? = null,
    @SerializedName("TotalRefundPrice")
    val totalRefundPrice: ValuePair? = null,
    @SerializedName("PaymentMethods")
    val paymentMethods: List<PaymentMethod>? = null
) : Parcelable {
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString can carry null by itself, so the strings need no presence flag, unlike the
        // nested values below.
        parcel.writeString(title)
        parcel.writeString(subTitle)
        val totalRefundPrice = this.totalRefundPrice
        if (totalRefundPrice != null) {
            parcel.writeInt(1)
            // The ValuePair body is written inline with no type tag, so createFromParcel rebuilds
            // it through ValuePair.CREATOR.
            totalRefundPrice.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        val paymentMethods = this.paymentMethods
        if (paymentMethods != null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethods.size)
            for (paymentMethod in paymentMethods) {
                paymentMethod.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundSummary> {
        override fun createFromParcel(parcel: Parcel): RefundSummary {
            val title = parcel.readString()
            val subTitle = parcel.readString()
            val totalRefundPrice =
                if (parcel.readInt() != 0) ValuePair.CREATOR.createFromParcel(parcel) else null
            var paymentMethods: ArrayList<PaymentMethod>? = null
            // An absent list (flag 0) stays null; a present one is created at the stored size and
            // filled by calling PaymentMethod.CREATOR that many times.
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<PaymentMethod>(size)
                repeat(size) {
                    list.add(PaymentMethod.CREATOR.createFromParcel(parcel))
                }
                paymentMethods = list
            }
            return RefundSummary(title, subTitle, totalRefundPrice, paymentMethods)
        }

        override fun newArray(size: Int): Array<RefundSummary?> {
            return arrayOfNulls(size)
        }
    }

}
