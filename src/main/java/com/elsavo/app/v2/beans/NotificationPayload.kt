/*
 * Pairs a nullable notification part and a nullable data part under the JSON keys notification and
 * data, and copies both through a Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPayload(
    @SerializedName("notification") val notification: FireBaseNotification?,
    @SerializedName("data")         val data: FireBaseData?
) : Parcelable {
    /**
     * Each part is preceded by a 0/1 flag, and the data flag is read only after the whole
     * notification part, so notification must come first on both sides; the two checks are written
     * in opposite forms but both treat 0 as null.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else FireBaseNotification.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() != 0) FireBaseData.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (notification == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            notification.writeToParcel(dest, flags)
        }
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationPayload> {
        override fun createFromParcel(parcel: Parcel) = NotificationPayload(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NotificationPayload?>(size)
    }
}
