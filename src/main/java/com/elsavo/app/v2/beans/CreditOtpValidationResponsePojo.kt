/*
 * Wraps the OTP validation result, a single nullable SuccessModalPOJO under the JSON key
 * "response", and parcels it as an int flag (0 for null, 1 for present) followed by the nested
 * object's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditOtpValidationResponsePojo(
		@SerializedName("response") val response: SuccessModalPOJO? = null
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

	companion object CREATOR : Parcelable.Creator<CreditOtpValidationResponsePojo> {
		override fun createFromParcel(parcel: Parcel): CreditOtpValidationResponsePojo {
			// The flag is read before delegating, so a null response takes up exactly one int in
			// the parcel.
			return CreditOtpValidationResponsePojo(
					if (parcel.readInt() == 0) null else SuccessModalPOJO.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<CreditOtpValidationResponsePojo?> {
			return arrayOfNulls(size)
		}
	}

}
