/*
 * Describes a notification group with its category, name, description, id, status and update time,
 * filled by Gson and passed around as a Parcelable. Each of the two nullable Int fields gets a 0/1
 * flag before its value because a plain int slot cannot carry null, while the strings are written
 * directly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationGroup(
    @SerializedName("CategoryName")          val categoryName: String?,
    @SerializedName("Description")           val description: String?,
    @SerializedName("GroupName")             val groupName: String?,
    @SerializedName("NotificationGroupId")   val notificationGroupId: Int?,
    @SerializedName("Status")                val status: Int?,
    @SerializedName("UpdateAt")              val updateAt: String?
) : Parcelable {

    /* Parcelable support */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        if (parcel.readInt() == 0) null else parcel.readInt(),
        parcel.readString()
    )

    /**
     * The order must match the parcel constructor: three strings, flag and id, flag and status,
     * then the update time.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(description)
        parcel.writeString(groupName)
        // A null id writes only the 0, so the constructor sees the flag and skips the second
        // readInt.
        if (notificationGroupId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(notificationGroupId)
        }
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(status)
        }
        parcel.writeString(updateAt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<NotificationGroup> {
        override fun createFromParcel(parcel: Parcel): NotificationGroup = NotificationGroup(parcel)
        override fun newArray(size: Int): Array<NotificationGroup?> = arrayOfNulls(size)
    }
}
