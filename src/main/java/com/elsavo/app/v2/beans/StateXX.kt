/*
 * Holds Id, IsUnionTerritory, Name and StateInitials that Gson maps from JSON, and makes them
 * Parcelable using the same flag-then-value layout as State.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StateXX(
	@field:SerializedName("Id")
	val Id: Int? =null,

	@field:SerializedName("IsUnionTerritory")
	val IsUnionTerritory: Boolean? =null,

	@field:SerializedName("Name")
	val Name: String? =null,

	@field:SerializedName("StateInitials")
	val StateInitials: String? =null
) : Parcelable {
	/**
	 * The nullable Id and Boolean are each written as a flag plus a value. Id null and
	 * IsUnionTerritory true writes 0, then 1, 1, before Name and StateInitials.
	 */
	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (Id == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(Id)
		}
		if (IsUnionTerritory == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			dest.writeInt(if (IsUnionTerritory)1 else 0)
		}
		dest.writeString(Name)
		dest.writeString(StateInitials)
	}
	/**
	 * Returning 0 declares that the parcel carries no file descriptors.
	 */
	override fun describeContents(): Int {
		return 0
	}
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<StateXX> = Creator()
		class Creator : Parcelable.Creator<StateXX> {
			override fun createFromParcel(parcel: Parcel): StateXX {
				// The two flags are read before their values, and the strings are read last,
				// mirroring writeToParcel.
				return StateXX(
					if (parcel.readInt() == 0) null else parcel.readInt(),
					if (parcel.readInt() == 0) null else parcel.readInt() != 0,
					parcel.readString(),
					parcel.readString())
			}
			override fun newArray(size: Int): Array<StateXX?> {
				return arrayOfNulls(size)
			}
		}
	}
}
