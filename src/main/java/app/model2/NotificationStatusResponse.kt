/*
 * Carries an unseen count, a popup flag and a notification-access string from Gson JSON, and all
 * three default to null. Parcel has no null form for Int or Boolean, so writeToParcel sends each
 * as a presence flag plus a value, with the Boolean stored as an int. The string goes last.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationStatusResponse(
    @SerializedName("UnseenCount") val unseenCount: Int? = null,
    @SerializedName("ShowPopup") val showPopup: Boolean? = null,
    @SerializedName("NotificationAccess") val notificationAccess: String? = null
) : Parcelable {
    // Nullable values are preceded by a flag: 1 = present, 0 = null
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
        parcel.readString()
    ) {
    }

    /**
     * Write order must match the constructor: count pair, popup pair, then the string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (unseenCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(unseenCount)
        } else {
            parcel.writeInt(0)
        }
        if (showPopup != null) {
            parcel.writeInt(1)
            // For example, showPopup = false writes 1 then 0, while null writes just 0, so the
            // reader can tell false apart from absent.
            parcel.writeInt(if (showPopup) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(notificationAccess)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NotificationStatusResponse> {
        override fun createFromParcel(parcel: Parcel): NotificationStatusResponse {
            return NotificationStatusResponse(parcel)
        }

        override fun newArray(size: Int): Array<NotificationStatusResponse?> {
            return arrayOfNulls(size)
        }
    }


}
