/*
 * Holds one page of user notifications with its count, offset and total count, filled by Gson from
 * JSON, and moves it through a Parcel. Each nullable number is written as a presence flag followed
 * by the value only when present, and the list as a flag, a size and each notification in turn;
 * the constructor reads the same sequence back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationResponse(
    @SerializedName("Count") val count: Int?,
    @SerializedName("Offset") val offset: Int?,
    @SerializedName("TotalCount") val totalCount: Int?,
    @SerializedName("UserNotifications") val notifications: List<UserNotification>? = null
) : Parcelable {
    /**
     * Trace: count 10, offset null, totalCount 25 and an empty list are written as 1, 10, 0, 1,
     * 25, 1, 0, and reading them back gives 10, null, 25 and an empty ArrayList.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt().let { present ->
            if (present == 0) null else {
                val size = parcel.readInt()
                ArrayList<UserNotification>(size).apply {
                    repeat(size) {
                        add(UserNotification.CREATOR.createFromParcel(parcel))
                    }
                }
            }
        }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(count?.let { 1 } ?: 0); count?.let(dest::writeInt)
        dest.writeInt(offset?.let { 1 } ?: 0); offset?.let(dest::writeInt)
        dest.writeInt(totalCount?.let { 1 } ?: 0); totalCount?.let(dest::writeInt)

        if (notifications == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(notifications.size)
            notifications.forEach { it.writeToParcel(dest, flags) }
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationResponse> {
        override fun createFromParcel(parcel: Parcel) = NotificationResponse(parcel)
        override fun newArray(size: Int) = arrayOfNulls<NotificationResponse?>(size)
    }
}
