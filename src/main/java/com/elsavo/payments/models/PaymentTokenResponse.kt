/*
 * Wraps an optional PaymentTokenRes under the key response for Gson and Parcel use. The Parcel
 * form is an int presence flag, then the four token strings only when the flag is 1. A null
 * response therefore costs one int and reads back as null.
 */
package com.elsavo.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentTokenResponse(@SerializedName("response") val response: PaymentTokenRes?):Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else PaymentTokenRes.CREATOR.createFromParcel(parcel)) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A leading 0/1 marks whether a response follows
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

	companion object CREATOR : Parcelable.Creator<PaymentTokenResponse> {
		override fun createFromParcel(parcel: Parcel): PaymentTokenResponse {
			return PaymentTokenResponse(parcel)
		}

		override fun newArray(size: Int): Array<PaymentTokenResponse?> {
			return arrayOfNulls(size)
		}
	}
}
