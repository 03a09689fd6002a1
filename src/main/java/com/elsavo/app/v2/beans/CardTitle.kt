/*
 * Pairs two CTA objects, a title tag and a date, both optional, parsed by Gson. Each CTA is
 * written as a nested Parcelable, which stores its own null marker.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class CardTitle(
	@field:SerializedName("TitleTag")
	val title: CTA? = null,
	@field:SerializedName("Date")
	val date: CTA? = null
):Parcelable {
	/**
	 * Reads title, then date, in the same order writeToParcel uses. Both use this class's class
	 * loader to locate the CTA creator.
	 */
	constructor(parcel: Parcel) : this(
		parcel.readParcelable(CardTitle::class.java.classLoader),
		parcel.readParcelable(CardTitle::class.java.classLoader)
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeParcelable(title,flags)
		parcel.writeParcelable(date,flags)
	}

	override fun describeContents() = 0

	companion object CREATOR : Parcelable.Creator<CardTitle> {
		override fun createFromParcel(parcel: Parcel): CardTitle {
			return CardTitle(parcel)
		}

		override fun newArray(size: Int): Array<CardTitle?> {
			return arrayOfNulls(size)
		}
	}


}
