/*
 * Wraps a nullable NotificationStatusResponse under the "response" key, defaulting to null so it
 * can be built with no arguments, and parcels it behind a 0/1 presence flag that createFromParcel
 * checks before calling the nested creator.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationStatusPOJO(
	@SerializedName("response")
	val response: NotificationStatusResponse? = null
):Parcelable{

	override fun writeToParcel(parcel: Parcel, flags: Int) {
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

	companion object CREATOR : Parcelable.Creator<NotificationStatusPOJO> {
		override fun createFromParcel(parcel: Parcel): NotificationStatusPOJO {
			// A 0 flag yields null without reading further, which keeps the parcel position
			// aligned for whatever follows.
			val _response = if (parcel.readInt() == 0) null else NotificationStatusResponse.CREATOR.createFromParcel(parcel)
			return NotificationStatusPOJO(_response)
		}

		override fun newArray(size: Int): Array<NotificationStatusPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
