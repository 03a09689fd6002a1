/*
 * Wraps an optional NotificationSettingResponse2 under the JSON key "response" and makes it
 * parcelable. A presence flag is written before the nested object, so reads and writes stay
 * aligned.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingResponse(
    @SerializedName("response")
    val response: NotificationSettingResponse2?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NotificationSettingResponse2.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null response is stored as a single 0. Otherwise a 1 is written, followed by the
        // nested object's own bytes, which matches the constructor's readInt check.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        }
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "NotificationSettingPOJO(response=$response)"
    }

    /**
     * Naming the companion CREATOR gives the class the static CREATOR field that Android looks up
     * when unparcelling.
     */
    companion object CREATOR :
        Parcelable.Creator<NotificationSettingResponse> {
        override fun createFromParcel(parcel: Parcel) = NotificationSettingResponse(parcel)

        override fun newArray(size: Int): Array<NotificationSettingResponse?> = arrayOfNulls(size)
    }
}
