/*
 * Describes one notification group, with its category, description, name, id, status and update
 * time, as Gson reads it and as it is carried in a Parcel. Each of the two nullable Ints takes one
 * flag int and, when present, one value int, while the strings rely on writeString's own null
 * handling. createFromParcel reads in the same order, so the two flag/value pairs sit between
 * groupName and updateAt.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationGroup(

    @SerializedName("CategoryName")
    val categoryName : String?,
    @SerializedName("Description")
    val description : String?,
    @SerializedName("GroupName")
    val groupName : String?,
    @SerializedName("NotificationGroupId")
    val notificationGroupId : Int?,
    @SerializedName("Status")
    val status : Int?,
    @SerializedName("UpdateAt")
    val updateAt : String?

): Parcelable {
    companion object CREATOR : Parcelable.Creator<NotificationGroup> {
        override fun createFromParcel(parcel: Parcel): NotificationGroup {
            // Each Int argument reads its flag first, and Kotlin evaluates arguments left to
            // right, so the id's reads finish before status starts: the ints 1,7,0 give id 7 and
            // status null.
            return NotificationGroup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) parcel.readInt() else null,
                if (parcel.readInt() != 0) parcel.readInt() else null,
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<NotificationGroup?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(categoryName)
        parcel.writeString(description)
        parcel.writeString(groupName)
        if (notificationGroupId != null) {
            parcel.writeInt(1)
            parcel.writeInt(notificationGroupId)
        } else {
            parcel.writeInt(0)
        }
        if (status != null) {
            parcel.writeInt(1)
            parcel.writeInt(status)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(updateAt)
    }

    override fun describeContents(): Int {
        return 0
    }
}
