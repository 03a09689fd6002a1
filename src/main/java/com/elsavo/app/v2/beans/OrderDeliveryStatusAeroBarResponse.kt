/*
 * Holds the aero bar list from "Aerobars" and the FAB aero bar from "FabAerobar". They are
 * parceled flat, as a presence flag, the list size, each bar, and then the FAB bar, and the
 * constructor reads them back in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OrderDeliveryStatusAeroBarResponse(
    @SerializedName("Aerobars")
    val aeroBarList: List<AeroBar>?,

    @SerializedName("FabAerobar")
    val fabAerobar: FABAerobar,

    ) : Parcelable {
    /**
     * With a flag of 1, the next int gives the list size, and that many AeroBar records are read
     * back to back. For example, flag 1, size 2, bar, bar. An empty list arrives as flag 1, size 0
     * and comes back empty, not null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) {
            null
        } else {
            val size = parcel.readInt()
            val list = ArrayList<AeroBar>(size)
            repeat(size) {
                list.add(AeroBar.CREATOR.createFromParcel(parcel))
            }
            list
        },
        FABAerobar.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 marks whether the list follows, then its size and items
        if (aeroBarList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(aeroBarList.size)
            for (bar in aeroBarList) {
                bar.writeToParcel(parcel, flags)
            }
        }
        // The FAB bar has no null flag, so it has to be present. It always follows the list block,
        // which matches the constructor's last read.
        fabAerobar.writeToParcel(parcel, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderDeliveryStatusAeroBarResponse> {
        override fun createFromParcel(parcel: Parcel): OrderDeliveryStatusAeroBarResponse {
            return OrderDeliveryStatusAeroBarResponse(parcel)
        }

        override fun newArray(size: Int): Array<OrderDeliveryStatusAeroBarResponse?> {
            return arrayOfNulls(size)
        }
    }
}
