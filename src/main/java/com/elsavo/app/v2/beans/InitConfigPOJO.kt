/*
 * Holds the Gson-parsed "response" object of an init config and moves it between Android
 * components as a Parcelable. createFromParcel must read the presence flag and the nested data in
 * exactly the order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InitConfigPOJO(
	@SerializedName("response")
	val response: InitConfigResponse? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Presence flag followed by the nested response, if any
		if (response == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The nested object writes into the same parcel with no length prefix.
			// createFromParcel must therefore hand the parcel to InitConfigResponse.CREATOR right
			// after reading the flag.
			response.writeToParcel(dest, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<InitConfigPOJO> {
		override fun createFromParcel(parcel: Parcel): InitConfigPOJO {
			return InitConfigPOJO(
				if (parcel.readInt() == 0) null else InitConfigResponse.CREATOR.createFromParcel(parcel)
			)
		}

		override fun newArray(size: Int): Array<InitConfigPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
