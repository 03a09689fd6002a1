/*
 * Holds the Gson-mapped credit onboarding payload (intro and page-demo modals, offer limit, USPs
 * and terms) and makes it Parcelable. writeToParcel writes each of the five nullable fields as an
 * int presence flag followed by that field's own parcel data, and CREATOR.createFromParcel reads
 * them back in the same fixed order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditOnboardResponse (

		@SerializedName("CreditIntro") val creditIntro : GenericModalData? = null,
		@SerializedName("CreditOfferLimit") val creditOfferLimit : CreditOfferLimit? = null,
		@SerializedName("USPs") val usps : USPS? = null,
		@SerializedName("CreditPageDemo") val creditPageDemo : GenericModalData? = null,
		@SerializedName("TnC") val tandc : GenericTextWithIcons? = null
):Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// A 0 flag alone marks null, while 1 means the nested object's data follows, so the reader
		// knows whether to call that type's creator.
		if (creditIntro == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			creditIntro.writeToParcel(parcel, flags)
		}
		if (creditOfferLimit == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			creditOfferLimit.writeToParcel(parcel, flags)
		}
		if (usps == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			usps.writeToParcel(parcel, flags)
		}
		if (creditPageDemo == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			creditPageDemo.writeToParcel(parcel, flags)
		}
		if (tandc == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			tandc.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CreditOnboardResponse> {
		override fun createFromParcel(parcel: Parcel): CreditOnboardResponse {
			// Arguments are evaluated left to right, matching the write order; creditIntro and
			// creditPageDemo share the GenericModalData type, so only their position tells them
			// apart, and reordering either side would misread the parcel.
			return CreditOnboardResponse(
					if (parcel.readInt() == 0) null else GenericModalData.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else CreditOfferLimit.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else USPS.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else GenericModalData.CREATOR.createFromParcel(parcel),
					if (parcel.readInt() == 0) null else GenericTextWithIcons.CREATOR.createFromParcel(parcel))
		}

		override fun newArray(size: Int): Array<CreditOnboardResponse?> {
			return arrayOfNulls(size)
		}
	}

}
