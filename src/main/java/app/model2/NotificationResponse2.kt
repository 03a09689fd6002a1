/*
 * Carries a page of user notifications, with count, offset and total count, as parsed from JSON by
 * Gson, and moves it through a Parcel. It has no Parcel constructor. Instead,
 * CREATOR.createFromParcel decodes the fields inline and calls the primary constructor. Each
 * nullable field is preceded by a presence flag, and the list also writes its size before its
 * elements.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class NotificationResponse2(
    @SerializedName("Count") private val count: Int?,
    @SerializedName("Offset") private val offset: Int?,
    @SerializedName("TotalCount") private val totalCount: Int?,
    @SerializedName("UserNotifications") val userNotifications: List<UserNotification>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is NotificationResponse2) return false

        if (count != other.count) return false
        if (offset != other.offset) return false
        if (totalCount != other.totalCount) return false
        if (userNotifications != other.userNotifications) return false

        return true
    }

    /**
     * Each null field contributes 0 at its step of the hash.
     */
    override fun hashCode(): Int {
        var result = count ?: 0
        result = 31 * result + (offset ?: 0)
        result = 31 * result + (totalCount ?: 0)
        result = 31 * result + (userNotifications?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "NotificationResponse(" +
                "count=$count, " +
                "offset=$offset, " +
                "totalCount=$totalCount, " +
                "notifications=$userNotifications" +
                ")"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (count != null) {
            parcel.writeInt(1)
            parcel.writeInt(count)
        } else {
            parcel.writeInt(0)
        }
        if (offset != null) {
            parcel.writeInt(1)
            parcel.writeInt(offset)
        } else {
            parcel.writeInt(0)
        }
        if (totalCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(totalCount)
        } else {
            parcel.writeInt(0)
        }
        // A present list writes 1, then its size, then each element. An empty list writes 1 and 0,
        // so it reads back as an empty list, not as null.
        if (userNotifications != null) {
            parcel.writeInt(1)
            parcel.writeInt(userNotifications.size)
            userNotifications.forEach { it.writeToParcel(parcel, 0) }
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<NotificationResponse2> {
        override fun createFromParcel(parcel: Parcel): NotificationResponse2 {
            // Fields are read in the order writeToParcel writes them. Example: count 20, offset
            // null and totalCount 45 arrive as 1, 20, 0, 1, 45, giving 20, null, 45.
            val count = if (parcel.readInt() != 0) parcel.readInt() else null
            val offset = if (parcel.readInt() != 0) parcel.readInt() else null
            val totalCount = if (parcel.readInt() != 0) parcel.readInt() else null
            val userNotificationsHasData = parcel.readInt()
            val userNoti = if (userNotificationsHasData != 0) {
                // List(n) calls the element reader n times in sequence, so the elements come back
                // in their written order.
                List(parcel.readInt()) { UserNotification.createFromParcel(parcel) }
            } else {
                null
            }

            return NotificationResponse2(count, offset, totalCount, userNoti)
        }

        override fun newArray(size: Int): Array<NotificationResponse2?> {
            return arrayOfNulls(size)
        }
    }
}
