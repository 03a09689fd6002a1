/*
 * Holds four nullable strings mapped from Gson keys such as AccessToken and ServiceType, and
 * parcels them as four consecutive string entries.
 */
package com.elsavo.payments.models

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentTokenRes (
	@SerializedName("AccessToken") val token: String?,
	@SerializedName("ServiceType") val serviceType: String?,
	@SerializedName("AdditionalParams") val additionalParams: String?,
	@SerializedName("AdditionalParamsForWallet") val additionalParamsForWallet: String?
):Parcelable {
	/**
	 * Reads in the exact order writeToParcel writes: token, serviceType, additionalParams,
	 * additionalParamsForWallet. All four share the String type, so a mismatch in order on either
	 * side shifts values into the wrong fields without any error.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),
		parcel.readString(),) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(token)
		parcel.writeString(serviceType)
		parcel.writeString(additionalParams)
		parcel.writeString(additionalParamsForWallet)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<PaymentTokenRes> {
		override fun createFromParcel(parcel: Parcel): PaymentTokenRes {
			return PaymentTokenRes(parcel)
		}

		override fun newArray(size: Int): Array<PaymentTokenRes?> {
			return arrayOfNulls(size)
		}
	}
}
