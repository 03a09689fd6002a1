/*
 * Two-value call-to-action state whose JSON names match the constants. It is parcelled by constant
 * name, so CTAConfig can nest it.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

enum class CTAState:Parcelable {
	@SerializedName("INITIAL") INITIAL,
	@SerializedName("ADDED") ADDED;

	/**
	 * Writing the name rather than the ordinal keeps parcels readable if constants are reordered.
	 */
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(name)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CTAState> {
		override fun createFromParcel(parcel: Parcel): CTAState {
			// A null string throws at !!, and an unknown name makes valueOf throw.
			return CTAState.valueOf(parcel.readString()!!)
		}

		override fun newArray(size: Int): Array<CTAState?> {
			return arrayOfNulls(size)
		}
	}
}
