/*
 * Describes one notification from the server, with an encoded payload string and optional outlet
 * data, and can be passed between Android components as a Parcel. parsePayload hands the payload
 * and outlet data to NotificationController for decoding. writeToParcel and createFromParcel
 * mirror each other field by field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.v2.notification.utilities.NotificationController

data class UserNotification(

    @SerializedName("CreatedAt")
    val createdAt: String?,
    @SerializedName("ExpiresAt")
    val expiresAt: String?,
    @SerializedName("Id")
    val id: Int?,
    @SerializedName("IsRead")
    val isRead: Boolean?,
    @SerializedName("NotificationId")
    val notificationId: String?,
    @SerializedName("Payload")
    val payload: String?,
    @SerializedName("UserId")
    val userId: Int?,
    @SerializedName("OutletData")
    val outletData: NotificationOutletData?
) : Parcelable {
    /**
     * Any exception thrown while decoding is caught and returned as null, so callers cannot tell a
     * failure from a null result.
     */
    fun parsePayload(): NotificationPayload? {
        return try {
            NotificationController.getNotificationData(payload, outletData)
        } catch (e: Exception) {
            null
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(createdAt)
        dest.writeString(expiresAt)
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        // The Boolean takes two ints: a presence flag, then 1 for true or 0 for false. So false is
        // written as 1, 0 and read back through readInt() != 0 as false, not null.
        if (isRead == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isRead) 1 else 0)
        }
        dest.writeString(notificationId)
        dest.writeString(payload)
        if (userId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(userId)
        }
        // Outlet data is written inline after its flag, so its fields sit at the end of this
        // parcel. Its reader tests the flag the other way round, but with the same meaning.
        if (outletData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            outletData.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UserNotification> {
        override fun createFromParcel(parcel: Parcel): UserNotification {
            return UserNotification(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                if (parcel.readInt() != 0) NotificationOutletData.CREATOR.createFromParcel(
                    parcel
                ) else null
            )
        }

        override fun newArray(size: Int): Array<UserNotification?> {
            return arrayOfNulls(size)
        }
    }
}
