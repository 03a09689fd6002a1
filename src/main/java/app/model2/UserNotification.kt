/*
 * Represents one notification entry for a user, with timestamps kept as strings, a read state, a
 * raw payload string and attached NotificationOutletData. resolvePayload combines payload and
 * outletData into a NotificationPayload through NotificationController. The Parcelable members
 * move the entry between components using a fixed field order that writeToParcel and
 * createFromParcel share.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import app.action.NotificationController
import com.google.gson.annotations.SerializedName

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
):Parcelable{
    fun resolvePayload():NotificationPayload?{
        return try {
            // Each !! throws when payload or outletData is null; the catch turns that, and any
            // exception from parsing, into a null result, so callers only need to check for null.
            NotificationController.parseNotificationResponse(this.payload!!, this.outletData!!)
        } catch (e: Exception) {
            null
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(createdAt)
        parcel.writeString(expiresAt)
        val id = this.id
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeInt(id)
        } else {
            parcel.writeInt(0)
        }
        val isRead = this.isRead
        if (isRead != null) {
            parcel.writeInt(1)
            // The Boolean takes two ints: false becomes 1 then 0, true becomes 1 then 1, and null
            // becomes a single 0.
            parcel.writeInt(if (isRead) 1 else 0)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(notificationId)
        parcel.writeString(payload)
        val userId = this.userId
        if (userId != null) {
            parcel.writeInt(1)
            parcel.writeInt(userId)
        } else {
            parcel.writeInt(0)
        }
        val outletData = this.outletData
        if (outletData != null) {
            parcel.writeInt(1)
            outletData.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "UserNotification(createdAt=$createdAt, expiresAt=$expiresAt, id=$id, isRead=$isRead, notificationId=$notificationId, payload=$payload, userId=$userId, outletData=$outletData)"
    }

    companion object CREATOR : Parcelable.Creator<UserNotification> {
        override fun createFromParcel(parcel: Parcel): UserNotification {
            return UserNotification(
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() != 0 else null,
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) NotificationOutletData.CREATOR.createFromParcel(parcel) else null
            )
        }

        override fun newArray(size: Int): Array<UserNotification?> {
            return arrayOfNulls(size)
        }
    }
}
