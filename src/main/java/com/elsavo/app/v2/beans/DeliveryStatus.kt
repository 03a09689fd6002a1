/*
 * Records a delivery's status text, completion flag, timestamp and nested DeliveryData, which Gson
 * fills and a Parcel carries. The nullable Boolean is stored as two ints, a presence marker and
 * then the value, so that null, false and true all stay distinct.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DeliveryStatus( @SerializedName("Status") val status: String?=null,
                           @SerializedName("IsComplete")val isComplete: Boolean?=null,
                           @SerializedName("Timestamp")val timeStamp: String?=null,
                           @SerializedName("DeliveryData")val deliveryData: DeliveryData?=null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(status)

        if (isComplete == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // true writes 1 then 1, false writes 1 then 0, and null writes a single 0.
            parcel.writeInt(if (isComplete) 1 else 0)
        }

        parcel.writeString(timeStamp)
        if (deliveryData == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            // DeliveryData writes itself directly and the reader calls DeliveryData.CREATOR, so no
            // class name is stored here.
            deliveryData.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DeliveryStatus> {
        override fun createFromParcel(parcel: Parcel): DeliveryStatus {
            // The first int chooses null; otherwise a non-zero second int means true.
            return DeliveryStatus(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                if (parcel.readInt() != 0) DeliveryData.CREATOR.createFromParcel(parcel) else null)
        }

        override fun newArray(size: Int): Array<DeliveryStatus?> {
            return arrayOfNulls(size)
        }
    }
}
