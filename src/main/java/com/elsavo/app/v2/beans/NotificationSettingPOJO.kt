/*
 * Carries the Gson-mapped "response" object and lets it cross an Android Parcel. writeToParcel and
 * CREATOR.createFromParcel must stay mirror images, since the parcel holds no field names, only an
 * ordered stream.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationSettingPOJO(

	@SerializedName("response")
	val response: NotificationSettingResponse?
): Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading int flag, 0 for null and 1 for present, tells createFromParcel whether nested
		// response data follows.
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			response.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NotificationSettingPOJO> {
		override fun createFromParcel(parcel: Parcel): NotificationSettingPOJO {
			val _response = if (parcel.readInt() == 0) null else NotificationSettingResponse.CREATOR.createFromParcel(
				parcel
			)
			return NotificationSettingPOJO(_response)
		}

		override fun newArray(size: Int): Array<NotificationSettingPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
