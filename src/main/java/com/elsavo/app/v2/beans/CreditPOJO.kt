/*
 * Wraps a nullable CreditResponse under the JSON key "response" and makes it Parcelable, writing a
 * leading int presence flag before the nested data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPOJO (

	@SerializedName("response") val response : CreditResponse? = null
) : Parcelable {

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

	companion object CREATOR : Parcelable.Creator<CreditPOJO> {
		override fun createFromParcel(parcel: Parcel): CreditPOJO {
			// A flag of 0 yields a null response without reading further; any other value hands
			// the remaining data to CreditResponse.CREATOR.
			return CreditPOJO(
					if (parcel.readInt() == 0) null else CreditResponse.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<CreditPOJO?> {
			return arrayOfNulls(size)
		}
	}

}
