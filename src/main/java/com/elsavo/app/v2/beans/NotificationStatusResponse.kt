/*
 * Carries the unseen count, popup switch and access string from the JSON payload and writes them
 * to a Parcel in declaration order. The nullable Int and Boolean each get a 0/1 presence flag
 * first, while the String relies on writeString, which can carry null itself.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationStatusResponse(

	@SerializedName("UnseenCount")
	val unseenCount: Int? = null,

	@SerializedName("ShowPopup")
	val showPopup: Boolean? = null,

	@SerializedName("NotificationAccess")
	val notificationAccess: String? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (unseenCount == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(unseenCount)
		}
		if (showPopup == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			// A Boolean is stored as an int, so unseenCount 5 and showPopup true write 1, 5, 1, 1
			// before the string.
			parcel.writeInt(if (showPopup) 1 else 0)
		}
		parcel.writeString(notificationAccess)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NotificationStatusResponse> {
		override fun createFromParcel(parcel: Parcel): NotificationStatusResponse {
			val _unseenCount = if (parcel.readInt() == 0) null else parcel.readInt()
			val _showPopup = if (parcel.readInt() == 0) null else parcel.readInt() != 0
			val _notificationAccess = parcel.readString()
			return NotificationStatusResponse(_unseenCount, _showPopup, _notificationAccess)
		}

		override fun newArray(size: Int): Array<NotificationStatusResponse?> {
			return arrayOfNulls(size)
		}
	}
}
