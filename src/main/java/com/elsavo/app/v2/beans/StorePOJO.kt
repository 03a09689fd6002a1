/*
 * Wraps one optional StoreResponse read from the JSON key "response", and makes it Parcelable by
 * delegating to StoreResponse's own parcel code.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class StorePOJO(

	@SerializedName("response")
	val response: StoreResponse? = null
) : Parcelable {
	override fun writeToParcel(dest: Parcel, flags: Int) {
		// A 0 flag marks a missing response. Otherwise a 1 is followed by StoreResponse's inline
		// data, which createFromParcel rebuilds through StoreResponse.CREATOR.
		if (response == null){
			dest.writeInt(0)
		}else{
			dest.writeInt(1)
			response.writeToParcel(dest, flags)
		}
	}
	override fun describeContents(): Int {
		return 0
	}
	companion object {
		@JvmField val CREATOR: Parcelable.Creator<StorePOJO> = Creator()
		class Creator : Parcelable.Creator<StorePOJO> {
			override fun createFromParcel(parcel: Parcel): StorePOJO {
				return StorePOJO(
					if (parcel.readInt() == 0) null else StoreResponse.CREATOR.createFromParcel(parcel))
			}
			override fun newArray(size: Int): Array<StorePOJO?> {
				return arrayOfNulls(size)
			}
		}
	}
}
