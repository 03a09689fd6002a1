/*
 * Carries the heading, subheading, icon path and CTA of an order cancellation section, as Gson
 * fills them from the named JSON keys, and moves them through an Android Parcel. The Parcel
 * constructor must read the fields in the order writeToParcel writes them: the three strings, then
 * the CTA.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

/**
 * This is the section containing the visual elements related to the order cancellation details
 */
data class OrderCancelInfo(
    @SerializedName("Heading")
    val heading: String? = null,

    @SerializedName("SubHeading")
    val subHeading: String? = null,

    @SerializedName("IconPath")
    val iconPath: String? = null,

    @SerializedName("CTA")
    val cta: CTA? = null,

    ) : Parcelable {
    /**
     * The CTA is read with this class's class loader, and readParcelable gives back null when the
     * writer wrote a null CTA, so an absent CTA stays null after the round trip.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OrderCancelInfo::class.java.classLoader)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(iconPath)
        parcel.writeParcelable(cta, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderCancelInfo> {
        override fun createFromParcel(parcel: Parcel): OrderCancelInfo {
            return OrderCancelInfo(parcel)
        }

        override fun newArray(size: Int): Array<OrderCancelInfo?> {
            return arrayOfNulls(size)
        }
    }
}
