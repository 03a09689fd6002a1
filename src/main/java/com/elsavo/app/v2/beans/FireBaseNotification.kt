/*
 * Holds the title, body and image strings of a notification, filled by Gson and moved through a
 * Parcel as three strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class FireBaseNotification(
    @SerializedName("title")
    val title: String?,
    @SerializedName("body")
    val body: String?,
    @SerializedName("image")
    val image: String?
) : Parcelable {
    /**
     * Must read title, body and image in the same order writeToParcel writes them, since the
     * strings are matched only by position.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(image)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<FireBaseNotification> {
        override fun createFromParcel(parcel: Parcel): FireBaseNotification {
            return FireBaseNotification(parcel)
        }

        override fun newArray(size: Int): Array<FireBaseNotification?> {
            return arrayOfNulls(size)
        }
    }

}
