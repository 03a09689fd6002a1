/*
 * Wraps an optional notification status response, read from JSON through Gson field names, and
 * carries it through an Android Parcel by writing a presence flag before the nested response's own
 * fields.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NotificationStatusPOJO(
	@SerializedName("response")
	val response: NotificationStatusResponse? = null
):Parcelable {
	/**
	 * The flag is read first, and 0 yields a null response with nothing more read.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() != 0) NotificationStatusResponse.CREATOR.createFromParcel(parcel) else null) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response != null) {
			parcel.writeInt(1)
			response.writeToParcel(parcel, 0)
		} else {
			parcel.writeInt(0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<NotificationStatusPOJO> {
		override fun createFromParcel(parcel: Parcel): NotificationStatusPOJO {
			return NotificationStatusPOJO(parcel)
		}

		override fun newArray(size: Int): Array<NotificationStatusPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
