/*
 * Wraps a notification response under the JSON key response and makes it Parcelable. A leading int
 * flag marks whether the response follows, so a null response writes just 0 and reading creates
 * nothing, while a present one writes its own fields after the 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationPOJO(
    @SerializedName("response") val response: NotificationResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else NotificationResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationPOJO> {
        override fun createFromParcel(parcel: Parcel) = NotificationPOJO(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NotificationPOJO?>(size)
    }
}
