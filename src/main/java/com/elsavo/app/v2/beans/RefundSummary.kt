/*
 * Summarises a refund with title and subtitle strings, an optional ValuePair total and an optional
 * list of PaymentMethod entries, filled by Gson from the matching keys. writeToParcel emits the
 * two strings, the total's flag and body, then the list's flag, size and items, and
 * createFromParcel reads them back in exactly that order, so a new field must be added to both
 * sides at the same position.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundSummary(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("SubTitle") val subTitle: String? = null,
    @SerializedName("TotalRefundPrice") val totalRefundPrice: ValuePair? = null,
    @SerializedName("PaymentMethods") val paymentMethods: List<PaymentMethod>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        if (totalRefundPrice == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            totalRefundPrice.writeToParcel(parcel, flags)
        }
        // A null list writes only 0, while a list of three methods writes 1, then 3, then three
        // PaymentMethod bodies.
        if (paymentMethods == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(paymentMethods.size)
            for (method in paymentMethods) {
                method.writeToParcel(parcel, flags)
            }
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
                if (parcel.readInt() == 0) null else ValuePair.CREATOR.createFromParcel(parcel)
            var paymentMethods: ArrayList<PaymentMethod>? = null
            if (parcel.readInt() != 0) {
                val size = parcel.readInt()
                val list = ArrayList<PaymentMethod>(size)
                repeat(size) {
                    list.add(PaymentMethod.CREATOR.createFromParcel(parcel))
                }
                // The list is built locally and assigned only once filled, so paymentMethods stays
                // null when the flag was 0.
                paymentMethods = list
            }
            return RefundSummary(title, subTitle, totalRefundPrice, paymentMethods)
        }

        override fun newArray(size: Int): Array<RefundSummary?> {
            return arrayOfNulls(size)
        }
    }
}
