/*
 * Wraps an optional PaymentHashResponse under the Gson key response and makes it Parcelable. The
 * Parcel layout is an int flag, followed by the nested response's own fields only when that flag
 * is 1. The Parcel constructor reads these back in the same order, so a null response round-trips
 * as null.
 */
package com.elsavo.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentHashPOJO(@SerializedName("response") val response: PaymentHashResponse?): Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else PaymentHashResponse.CREATOR.createFromParcel(parcel)) {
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

	companion object CREATOR : Parcelable.Creator<PaymentHashPOJO> {
		override fun createFromParcel(parcel: Parcel): PaymentHashPOJO {
			return PaymentHashPOJO(parcel)
		}

		override fun newArray(size: Int): Array<PaymentHashPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
