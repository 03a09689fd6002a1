/*
 * Holds the list under the "NotificationGroups" JSON key and flattens it into a Parcel as a
 * presence flag, an element count, then each group in order; createFromParcel reads the same parts
 * back in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingResponse(

	@SerializedName("NotificationGroups")
	val notificationGroups: List<NotificationGroup>?
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (notificationGroups == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// For two groups the stream is 1, 2, group, group; an empty list writes 1, 0 and is
			// read back as an empty list, not null.
			parcel.writeInt(notificationGroups.size)
			for (element in notificationGroups) {
				element.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NotificationSettingResponse> {
		override fun createFromParcel(parcel: Parcel): NotificationSettingResponse {
			val _notificationGroups = if (parcel.readInt() == 0) null else {
				val _sizeNotificationGroups = parcel.readInt()
				ArrayList<NotificationGroup>(_sizeNotificationGroups).apply { for (i in 0 until _sizeNotificationGroups) add(
					NotificationGroup.CREATOR.createFromParcel(parcel)
				) }
			}
			return NotificationSettingResponse(_notificationGroups)
		}

		override fun newArray(size: Int): Array<NotificationSettingResponse?> {
			return arrayOfNulls(size)
		}
	}
}
