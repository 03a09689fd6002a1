/*
 * Holds a checkout header with two text lines, an optional tooltip and a list of option rows,
 * mapped by Gson and carried in an Android Parcel. The texts use Java serialization. The tooltip
 * and each option row write themselves after a 0 or 1 presence int, and the Parcel constructor
 * reads them in the same order that writeToParcel writes.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class CheckoutHeader(
    @SerializedName("Heading") val heading: TextData? = null,
    @SerializedName("SubHeading") val subHeading: TextData? = null,
    @SerializedName("ToolTip") val toolTip: HeaderToolTip? = null,
    @SerializedName("Data") val data: List<CheckoutHeaderOptions>? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        parcel.readSerializable() as TextData?,
        if(parcel.readInt() == 0) null else HeaderToolTip.CREATOR.createFromParcel(parcel),
        if(parcel.readInt() == 0) null else {
            val count = parcel.readInt()
            val overview = ArrayList<CheckoutHeaderOptions>(count)
            for (index in 0 until count) {
                overview.add(CheckoutHeaderOptions.CREATOR.createFromParcel(parcel))
            }
            overview
        }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeSerializable(heading)
        parcel.writeSerializable(subHeading)
        // The presence flag lets a null tooltip take one int instead of a full record.
        if(toolTip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            toolTip.writeToParcel(parcel, flags)
        }
        if(data == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(data.size)
            for (options in data) {
                options.writeToParcel(parcel, flags)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutHeader> {
        override fun createFromParcel(parcel: Parcel): CheckoutHeader {
            return CheckoutHeader(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutHeader?> {
            return arrayOfNulls(size)
        }
    }
}
