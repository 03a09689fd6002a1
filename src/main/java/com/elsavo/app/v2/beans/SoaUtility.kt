/*
 * Holds two optional strings that Gson fills from the JSON keys "Days" and "Icon", and passes them
 * between Android components as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SoaUtility(
	@field:SerializedName("Days")
	val days: String? =null,

	@field:SerializedName("Icon")
	val icon: String? =null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(days)
		dest.writeString(icon)
	}
	override fun describeContents(): Int {
		return 0
	}
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<SoaUtility> = Creator()
		class Creator : Parcelable.Creator<SoaUtility> {
			// The strings are read back in the order writeToParcel wrote them, days then icon, and
			// a null string is restored as null.
			override fun createFromParcel(parcel: Parcel): SoaUtility {
				return SoaUtility(
					parcel.readString(),
					parcel.readString())
			}
			override fun newArray(size: Int): Array<SoaUtility?> {
				return arrayOfNulls(size)
			}
		}
	}
}
