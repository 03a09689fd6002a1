/*
 * Holds the init config's "SplashScreens" strings, parsed by Gson, and writes them to a parcel as
 * a single string list that createFromParcel rebuilds.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class InitConfigResponse(
	@SerializedName("SplashScreens")
	val splashScreens: List<String>? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A null list reads back as null from createStringArrayList, so absent and empty lists
		// stay distinct.
		dest.writeStringList(splashScreens)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<InitConfigResponse> {
		override fun createFromParcel(parcel: Parcel): InitConfigResponse {
			return InitConfigResponse(
				parcel.createStringArrayList()
			)
		}

		override fun newArray(size: Int): Array<InitConfigResponse?> {
			return arrayOfNulls(size)
		}
	}
}
