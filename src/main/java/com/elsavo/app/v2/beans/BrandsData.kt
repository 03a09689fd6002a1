/*
 * Wraps a BrandsResponse under the JSON key "response", with no default, so callers must pass it
 * even when it is null. Parcelling writes 0 for null, or 1 followed by the response. The Parcel
 * constructor reads that flag before delegating to BrandsResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrandsData(

	@field:SerializedName("response")
	val response: BrandsResponse?
): Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else BrandsResponse.CREATOR.createFromParcel(parcel))

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, followed by the response when present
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

	companion object CREATOR : Parcelable.Creator<BrandsData> {
		override fun createFromParcel(parcel: Parcel): BrandsData {
			return BrandsData(parcel)
		}

		override fun newArray(size: Int): Array<BrandsData?> {
			return arrayOfNulls(size)
		}
	}
}
