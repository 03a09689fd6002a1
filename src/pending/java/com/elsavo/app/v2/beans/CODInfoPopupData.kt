/*
 * Holds a cash-on-delivery info popup, with detail rows, heading, CTA and free-form tracking JSON,
 * parsed by Gson. Details are parcelled as a presence flag, a count, then each Detail. Heading and
 * CTA are written directly. Tracking parameters travel as JSON text and are parsed back into a
 * JsonElement on read.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.JsonElement
import com.google.gson.JsonParser
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class CODInfoPopupData(
	@field:SerializedName("Details") val details: List<Detail>? = null,
	@field:SerializedName("Heading") val heading: String? = null,
	@field:SerializedName("CTA") val cta: CTA? = null,
	@field:SerializedName("TrackingParams") val trackingParams: JsonElement? = null
):Parcelable  {
	/**
	 * Fields are read in write order. The tracking JSON returns as a fresh parsed tree, so an
	 * object written as its text comes back as an equal but separate JsonElement.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else {
			val size = parcel.readInt()
			val list = ArrayList<Detail>(size)
			for (i in 0 until size) {
				list.add(Detail.CREATOR.createFromParcel(parcel))
			}
			list
		},
		parcel.readString(),
		parcel.readParcelable(CODInfoPopupData::class.java.classLoader),
		parcel.readString()?.let { JsonParser.parseString(it) }
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (details == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(details.size)
			for (detail in details) {
				detail.writeToParcel(parcel, flags)
			}
		}
		parcel.writeString(heading)
		parcel.writeParcelable(cta, flags)
		// A null element writes a null string, which reads back as null and skips parsing.
		parcel.writeString(trackingParams?.toString())
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<CODInfoPopupData> {
		override fun createFromParcel(parcel: Parcel): CODInfoPopupData {
			return CODInfoPopupData(parcel)
		}

		override fun newArray(size: Int): Array<CODInfoPopupData?> {
			return arrayOfNulls(size)
		}
	}

}
