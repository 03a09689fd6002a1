/*
 * Groups the standard and express cart pages with bill details, parsed by Gson and passed as a
 * Parcelable. writeToParcel mirrors the constructor's read order, with each value behind an int
 * flag and nested through CartPageData's and BillDetailsResponseData's own parceling.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartPreferencesData(
	@SerializedName("Standard")
	var standardCart: CartPageData? = null,

	@SerializedName("Express")
	var expressCart: CartPageData? = null,

	@SerializedName("SeeBillDetailsResponse")
	val seeBillDetailsResponse: BillDetailsResponseData? = null

) : Parcelable {

	// Each value is preceded by a presence flag (0 = null)
	constructor(parcel: Parcel) : this(
		parcel.readInt().let { if (it != 0) CartPageData.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) CartPageData.CREATOR.createFromParcel(parcel) else null },
		parcel.readInt().let { if (it != 0) BillDetailsResponseData.CREATOR.createFromParcel(parcel) else null }
	)

	/**
	 * standardCart and expressCart are vars, so each is copied into a local first, because Kotlin
	 * cannot smart-cast a mutable property to non-null, and the local keeps the flag and the
	 * written object in step.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		val standard = standardCart
		if (standard == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			standard.writeToParcel(parcel, flags)
		}
		val express = expressCart
		if (express == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			express.writeToParcel(parcel, flags)
		}
		// seeBillDetailsResponse is a val, so this null check smart-casts it directly without a
		// local copy.
		if (seeBillDetailsResponse == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			seeBillDetailsResponse.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int = 0

	companion object CREATOR : Parcelable.Creator<CartPreferencesData> {
		override fun createFromParcel(parcel: Parcel): CartPreferencesData = CartPreferencesData(parcel)
		override fun newArray(size: Int): Array<CartPreferencesData?> = arrayOfNulls(size)
	}
}
