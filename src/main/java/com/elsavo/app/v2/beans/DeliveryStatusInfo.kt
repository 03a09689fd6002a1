package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

/**
 * The order details response's "DeliverySlotInfo" block. No screen reads its fields yet, so it
 * carries none; it only travels inside OrderedItemDetailsResponse's parcel.
 */
class DeliveryStatusInfo() : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {}

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<DeliveryStatusInfo> {
        override fun createFromParcel(parcel: Parcel): DeliveryStatusInfo = DeliveryStatusInfo()

        override fun newArray(size: Int): Array<DeliveryStatusInfo?> = arrayOfNulls(size)
    }
}
