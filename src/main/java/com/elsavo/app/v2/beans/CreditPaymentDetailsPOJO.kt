/*
 * Wraps a nullable CreditPaymentDetailsResponse under the JSON key "response"; writeToParcel emits
 * a 0 or 1 presence int and then, only when the response is present, the nested response, which
 * createFromParcel reverses.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPaymentDetailsPOJO (

	@SerializedName("response") val response : CreditPaymentDetailsResponse? = null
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

	companion object CREATOR : Parcelable.Creator<CreditPaymentDetailsPOJO> {
		override fun createFromParcel(parcel: Parcel): CreditPaymentDetailsPOJO {
			// The flag is always written first, so the reader consumes exactly one int for a null
			// response and leaves the parcel positioned for whatever follows.
			return CreditPaymentDetailsPOJO(
					if (parcel.readInt() == 0) null else CreditPaymentDetailsResponse.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<CreditPaymentDetailsPOJO?> {
			return arrayOfNulls(size)
		}
	}

}
