/*
 * Carries one order entry that Gson builds from keys such as "OrderId" and "Delivery", and copies
 * it across Android component boundaries as a Parcelable. writeToParcel emits all eleven fields in
 * constructor order, and the Creator reads them back in exactly that order, so adding or moving a
 * field means changing both methods together. Plain strings are written directly. CTA and
 * CTAAction go through writeParcelable. OrderDelivery, Tag and the Boolean are written behind a
 * 0/1 presence flag.
 */
package com.elsavo.app.v2.beans

import app.model2.Tag
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.CTAAction

data class SplitOrder(
        @field:SerializedName("TotalItems")
        val totalItems: String? ,

        @field:SerializedName("TotalDeliveries")
        val totalDeliveries: String?,

        @field:SerializedName("ShareDetailsCTA")
        val shareCTA: CTA? ,

        @field:SerializedName("Delivery")
        val delivery: OrderDelivery? = null,

        @field:SerializedName("OTP")
        val otp: String? = null,

        @field:SerializedName("OrderId")
        val orderId: String? = null,

        @field:SerializedName("OrderNumber")
        val orderNumber: String? = null,

        @field:SerializedName("PaymentStatus")
        val paymentStatus: Tag? = null,

        @field:SerializedName("Balance")
        val balance: String? = null,

        @field:SerializedName("DisableClick")
        val disableClick: Boolean? = null,

        @field:SerializedName("Action")
        private val action: CTAAction?
) : Parcelable {
    /**
     * Gives outside code read access to the private action property.
     */
    fun getAction(): CTAAction?{
        return action
    }
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(totalItems)
        dest.writeString(totalDeliveries)
        // writeParcelable stores the class name together with the contents, and a null shareCTA is
        // written as a null marker that readParcelable returns as null.
        dest.writeParcelable(shareCTA, flags)
        // delivery is written inline through its own writeToParcel after a 1 flag, with no class
        // name, so the reader must rebuild it through OrderDelivery.CREATOR rather than
        // readParcelable.
        if (delivery == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            delivery.writeToParcel(dest, flags)
        }
        dest.writeString(otp)
        dest.writeString(orderId)
        dest.writeString(orderNumber)
        if (paymentStatus == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            paymentStatus.writeToParcel(dest, flags)
        }
        dest.writeString(balance)
        if (disableClick == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            // The Boolean follows its presence flag as an Int, 1 for true and 0 for false, so
            // disableClick false writes 1, 0.
            dest.writeInt(if (disableClick)1 else 0)
        }
        dest.writeParcelable(action, flags)
    }
    override fun describeContents(): Int {
        return 0
    }
    companion object {
        @JvmField val CREATOR: Parcelable.Creator<SplitOrder> = Creator()
        class Creator : Parcelable.Creator<SplitOrder> {
            override fun createFromParcel(parcel: Parcel): SplitOrder {
                return SplitOrder(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readParcelable(SplitOrder::class.java.classLoader),
                        if (parcel.readInt() == 0) null else OrderDelivery.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else Tag.CREATOR.createFromParcel(parcel),
                        parcel.readString(),
                        if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                        parcel.readParcelable(SplitOrder::class.java.classLoader))
            }
            override fun newArray(size: Int): Array<SplitOrder?> {
                return arrayOfNulls(size)
            }
        }
    }
}
