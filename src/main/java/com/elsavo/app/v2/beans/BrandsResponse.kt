/*
 * Holds a list of Banner items read from the JSON key "CampaignItems" and parcels it by hand. The
 * layout is a presence flag, then the count, then each Banner's own fields. This keeps a null list
 * and an empty list distinct: null writes 0, and an empty list writes 1 then 0.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class BrandsResponse(

	@field:SerializedName("CampaignItems")
	val brands: List<Banner>?
): Parcelable {
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) {
			null
		} else {
			// The count written by writeToParcel sets how many Banners are read, and each
			// createFromParcel call consumes one.
			val size = parcel.readInt()
			val list = ArrayList<Banner>(size)
			repeat(size) {
				list.add(Banner.CREATOR.createFromParcel(parcel))
			}
			list
		}) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, then the item count and each item
		if (brands == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(brands.size)
			for (banner in brands) {
				banner.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BrandsResponse> {
		override fun createFromParcel(parcel: Parcel): BrandsResponse {
			return BrandsResponse(parcel)
		}

		override fun newArray(size: Int): Array<BrandsResponse?> {
			return arrayOfNulls(size)
		}
	}
}
