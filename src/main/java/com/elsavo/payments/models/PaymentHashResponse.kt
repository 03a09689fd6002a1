/*
 * Carries the single Gson field PaymentHash as a nullable string and parcels it as one string
 * entry. writeToParcel and the Parcel constructor therefore stay symmetric, and a null hash reads
 * back as null.
 */
package com.elsavo.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentHashResponse (
	@SerializedName("PaymentHash") val paymentHash: String?
): Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readString()) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(paymentHash)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PaymentHashResponse> {
		override fun createFromParcel(parcel: Parcel): PaymentHashResponse {
			return PaymentHashResponse(parcel)
		}

		override fun newArray(size: Int): Array<PaymentHashResponse?> {
			return arrayOfNulls(size)
		}
	}
}
