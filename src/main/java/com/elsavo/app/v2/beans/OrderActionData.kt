/*
 * Holds the order details Gson reads for an order action, such as the order number, the
 * redirection tab and an optional nested CTAAction. It parcels them field by field in a fixed
 * order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class OrderActionData(
    @SerializedName("OrderNumber")
    val orderNumber: String? = null,
    @SerializedName("RedirectionTab")
    val redirectionTab: String? = null,
    @SerializedName("TicketId")
    val ticketId:String? = null,
    @SerializedName("StartReportIssueFlow")
    val startReportIssueFlow:Boolean? = null,
    @SerializedName("OrderV2ActionData")
    val orderV2ActionData: CTAAction? = null
):Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().let  { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readParcelable(OrderActionData::class.java.classLoader)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(orderNumber)
        parcel.writeString(redirectionTab)
        parcel.writeString(ticketId)
        // A null value writes a single 0; otherwise the code writes 1, then the value as 1 or 0.
        startReportIssueFlow.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1) ; parcel.writeInt(if (it) 1 else 0) } }
        // writeParcelable puts the class name first. The constructor reads it back with this
        // class's class loader and may yield null.
        parcel.writeParcelable(orderV2ActionData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderActionData> {
        override fun createFromParcel(parcel: Parcel): OrderActionData {
            return OrderActionData(parcel)
        }

        override fun newArray(size: Int): Array<OrderActionData?> {
            return arrayOfNulls(size)
        }
    }
}
