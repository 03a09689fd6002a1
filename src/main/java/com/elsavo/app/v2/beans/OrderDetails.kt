/*
 * Holds an order's title, subtitle, share and main CTAs, delivery details, help text, raw source
 * string and two text-image widget blocks, as Gson fills them from the named JSON keys. The Parcel
 * constructor reads the fields in exactly the order writeToParcel writes them, so a new field must
 * be added to both at the same position. Payment status is not stored; it is derived from the
 * source string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class OrderDetails(
        @SerializedName("Title")
        val title: String?,

        @SerializedName("SubTitle")
        val subtitle: String?,

        @SerializedName("ShareDetailsCTA")
        val shareCTA: CTA?,

        @SerializedName("MainCTA")
        val mainCTA: CTA?,

        @SerializedName("DeliveryDetails")
        val deliveryDetails: DeliveryDetails?,

        @SerializedName("HelpText")
        val helpText: String?,

        @SerializedName("Source")
        val _source: String?,

        @SerializedName("DigitalChallanData")
        val digitalChallanData: HPWidgetTextImageType2Data?,

        @SerializedName("ReceiverDetails")
        val receiverDetails: HPWidgetTextImageType2Data?
) : Parcelable {
    /**
     * The CTAs are read through readParcelable, which relies on the class name stored by the
     * writer. The other three objects are read inline by their CREATOR after a 0/1 presence int,
     * with no class name.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readParcelable(OrderDetails::class.java.classLoader),
            parcel.readParcelable(OrderDetails::class.java.classLoader),
            if (parcel.readInt() == 0) null else DeliveryDetails.CREATOR.createFromParcel(parcel),
            parcel.readString(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else HPWidgetTextImageType2Data.CREATOR.createFromParcel(parcel),
            if (parcel.readInt() == 0) null else HPWidgetTextImageType2Data.CREATOR.createFromParcel(parcel)) {
    }

    /**
     * The order is the two strings, the two CTAs, the flagged delivery details, two more strings,
     * then the two flagged widget blocks. For example, with no delivery details the parcel holds
     * title, subtitle, CTA, CTA, 0, helpText, source, and so on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(subtitle)
        parcel.writeParcelable(shareCTA, flags)
        parcel.writeParcelable(mainCTA, flags)
        if (deliveryDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            deliveryDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(helpText)
        parcel.writeString(_source)
        // Challan data is written before receiver details, the same order in which the constructor
        // reads them.
        if (digitalChallanData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            digitalChallanData.writeToParcel(parcel, flags)
        }
        if (receiverDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            receiverDetails.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Derived on each access from the raw "Source" string through PaymentStatusSource.fromValue
     * (null for an unknown source). It has no backing field, so only _source is parceled.
     */
    val paymentStatus: PaymentStatusSource?
        get() = PaymentStatusSource.fromValue(_source)

    companion object CREATOR : Parcelable.Creator<OrderDetails> {
        override fun createFromParcel(parcel: Parcel): OrderDetails {
            return OrderDetails(parcel)
        }

        override fun newArray(size: Int): Array<OrderDetails?> {
            return arrayOfNulls(size)
        }
    }
}
