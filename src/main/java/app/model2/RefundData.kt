/*
 * Models a refund summary with a title, a subtitle, a total and a list of payment methods, which
 * Gson reads from the named keys and which are copied through a Parcel. The three strings go first
 * with no markers. The list follows as a presence flag, a count and each PaymentMethod in turn,
 * and createFromParcel reads everything in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RefundData(
    @SerializedName("Title") val title: String? = null,
    @SerializedName("SubTitle") val subTitle: String? = null,
    @SerializedName("TotalRefund") val totalRefund: String? = null,
    @SerializedName("PaymentMethods") val paymentMethods: List<PaymentMethod>? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subTitle)
        parcel.writeString(totalRefund)
        // A null list writes only 0, while an empty list writes 1 and then 0, so the reader keeps
        // null and empty apart.
        if(paymentMethods!=null){
            parcel.writeInt(1)
            parcel.writeInt(paymentMethods.size)
            for (item in paymentMethods) {
                item.writeToParcel(parcel, 0)
            }
        }
        else{
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<RefundData> {
        override fun createFromParcel(parcel: Parcel): RefundData {
            val title = parcel.readString()
            val subTitle = parcel.readString()
            val totalRefund = parcel.readString()
            val paymentMethods = if(parcel.readInt() != 0){
                val size = parcel.readInt()
                // The capacity is preset from the stored count, and the loop then adds exactly
                // that many entries.
                val items: ArrayList<PaymentMethod> = ArrayList(size)
                repeat(size) {
                    items.add(PaymentMethod.CREATOR.createFromParcel(parcel))
                }
                items
            }
            else{
                null
            }
            return RefundData(title = title, subTitle = subTitle, totalRefund = totalRefund, paymentMethods = paymentMethods)
        }

        override fun newArray(size: Int): Array<RefundData?> {
            return arrayOfNulls(size)
        }
    }
}
