/*
 * Holds a label, a value, a second value, tooltip text and an icon URL for a delivery charge, all
 * nullable strings parsed by Gson, and parcels them as five strings in declared order.
 * DeliveryChargeSlabInfo writes it inline after a presence flag and reads it back through CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryChargeV2(
    @SerializedName("Label")
    val label: String? = null,
    @SerializedName("Value")
    val value: String? = null,
    @SerializedName("ValueV2")
    val valueV2: String? = null,
    @SerializedName("TooltipValue")
    val tooltipValue: String? = null,
    @SerializedName("IconUrl")
    val iconUrl: String? = null
) : Parcelable {
    /**
     * Reads strictly in writeToParcel's order; since every field is a String, a mismatched order
     * would not fail but would silently swap values.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()) {
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        parcel.writeString(value)
        parcel.writeString(valueV2)
        parcel.writeString(tooltipValue)
        parcel.writeString(iconUrl)
    }

    companion object CREATOR : Parcelable.Creator<DeliveryChargeV2> {
        override fun createFromParcel(parcel: Parcel): DeliveryChargeV2 {
            return DeliveryChargeV2(parcel)
        }

        override fun newArray(size: Int): Array<DeliveryChargeV2?> {
            return arrayOfNulls(size)
        }
    }
}
