/*
 * Holds the optional "NotificationGroups" list and moves it through a Parcel. The write side emits
 * a presence flag, the count and each NotificationGroup's own payload, and the constructor reads
 * the same fields in the same order. toString labels the object without the trailing 2 of the
 * class name.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingResponse2(
    @SerializedName("NotificationGroups")
    val notificationGroups: List<NotificationGroup>?
) : Parcelable {
    /**
     * A zero flag yields null. Otherwise the next int sizes the list, so a group whose read and
     * write disagree would shift every later group.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            val list = ArrayList<NotificationGroup>(size)
            repeat(size) { list.add(NotificationGroup.CREATOR.createFromParcel(parcel)) }
            list
        } else {
            null
        }
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (notificationGroups != null) {
            parcel.writeInt(1)
            parcel.writeInt(notificationGroups.size)
            for (group in notificationGroups) {
                group.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "NotificationSettingResponse(notificationGroups=$notificationGroups)"
    }

    companion object CREATOR : Parcelable.Creator<NotificationSettingResponse2> {
        override fun createFromParcel(parcel: Parcel): NotificationSettingResponse2 {
            return NotificationSettingResponse2(parcel)
        }

        override fun newArray(size: Int): Array<NotificationSettingResponse2?> {
            return arrayOfNulls(size)
        }
    }
}
