/*
 * Wraps the cart items response under the JSON key response, with the annotation placed on the
 * backing field. It is parcelled as a 0/1 flag followed by the response's own data.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartItemsPOJO(

	@field:SerializedName("response")
	val response: CartItemsResponse? = null
) : Parcelable {
	constructor(parcel: Parcel) : this(
	parcel.readInt().let {
	// A 0 flag yields a null response without reading any further.
	if (it == 0) null else CartItemsResponse.createFromParcel(parcel)
	}
)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeInt(if (response == null) 0 else 1)
		response?.writeToParcel(parcel, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CartItemsPOJO> {
		override fun createFromParcel(parcel: Parcel) = CartItemsPOJO(parcel)

		override fun newArray(size: Int) = arrayOfNulls<CartItemsPOJO>(size)
	}
}
