/*
 * Holds a token, an outlet id and an email from the JSON response, writes them to a Parcel in that
 * order, and reads them back in the same order through the constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OTPEmailResponse(

	@SerializedName("Token")
	val token: String? = null,

	@SerializedName("OutletId")
	val outletId: Long? = null,

	@SerializedName("Email")
	val email: String? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(token)
		// A Long? has no null form in a Parcel, so a 0/1 flag precedes it; outletId 42 writes 1
		// then 42, while null writes only 0.
		if (outletId == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(outletId)
		}
		parcel.writeString(email)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<OTPEmailResponse> {
		override fun createFromParcel(parcel: Parcel): OTPEmailResponse {
			return OTPEmailResponse(
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readLong(),
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<OTPEmailResponse?> {
			return arrayOfNulls(size)
		}
	}
}
