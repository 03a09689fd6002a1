/*
 * Pairs a notification part and a data part, read from the JSON keys "notification" and "data",
 * and parcels the pair. Each part is written as a 1/0 marker, followed when 1 by the part's own
 * parcel bytes. The constructor reads marker and body in the same order, notification first.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPayload(
    @SerializedName("notification")
    val notification: FireBaseNotification?,
    @SerializedName("data")
    val data: FireBaseData?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) FireBaseNotification.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) FireBaseData.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    /**
     * Either part may be null on its own. For example, a data-only payload writes 0, then 1 and
     * the data bytes.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (notification != null) {
            parcel.writeInt(1)
            notification.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (data != null) {
            parcel.writeInt(1)
            data.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NotificationPayload(notification=$notification, data=$data)"
    }

    companion object CREATOR : Parcelable.Creator<NotificationPayload> {
        override fun createFromParcel(parcel: Parcel): NotificationPayload {
            return NotificationPayload(parcel)
        }

        override fun newArray(size: Int): Array<NotificationPayload?> {
            return arrayOfNulls(size)
        }
    }

}
