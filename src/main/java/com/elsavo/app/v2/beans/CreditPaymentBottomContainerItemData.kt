/*
 * Holds one label and value pair of strings, both optional in the JSON, and parcels them as two
 * strings in that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditPaymentBottomContainerItemData (

	@SerializedName("Label") val label : String? = null,
	@SerializedName("Value") val value : String? = null
) : Parcelable {

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// writeString accepts null, so these fields need no presence flag, unlike the
		// nested-object wrappers.
		parcel.writeString(label)
		parcel.writeString(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CreditPaymentBottomContainerItemData> {
		override fun createFromParcel(parcel: Parcel): CreditPaymentBottomContainerItemData {
			// Reads label first and then value, the same order writeToParcel uses.
			return CreditPaymentBottomContainerItemData(
					parcel.readString(),
					parcel.readString())
		}

		override fun newArray(size: Int): Array<CreditPaymentBottomContainerItemData?> {
			return arrayOfNulls(size)
		}
	}

}
