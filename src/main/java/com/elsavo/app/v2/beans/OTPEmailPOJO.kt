/*
 * Wraps a nullable OTPEmailResponse under the "response" key and parcels it behind a leading 0/1
 * flag, so a null response costs one int and is restored as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OTPEmailPOJO(

	@SerializedName("response")
	val response: OTPEmailResponse?
):Parcelable {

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

	companion object CREATOR : Parcelable.Creator<OTPEmailPOJO> {
		override fun createFromParcel(parcel: Parcel): OTPEmailPOJO {
			// The flag must be read before the nested creator runs, mirroring the order in
			// writeToParcel.
			val _response = if (parcel.readInt() == 0) null else OTPEmailResponse.CREATOR.createFromParcel(parcel)
			return OTPEmailPOJO(_response)
		}

		override fun newArray(size: Int): Array<OTPEmailPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
