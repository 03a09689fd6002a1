/*
 * Holds a document's data, type and polling duration, mapped from JSON keys by Gson, and flattens
 * them into an Android Parcel. writeToParcel must write the fields in the order the Parcel
 * constructor reads them: a presence flag and the nested DocumentData, then the type string, then
 * a presence flag and the long.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentDetails(
	@field:SerializedName("Data")
	val data: DocumentData? = null,

	@field:SerializedName("Type")
	val type: String? = null,

	@field:SerializedName("PollingDuration")
	val pollingDuration: Long? = null
) : Parcelable {
	// Each nullable non-string value is preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else DocumentData.CREATOR.createFromParcel(parcel),
		parcel.readString(),
		if (parcel.readInt() != 0) parcel.readLong() else null
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (data == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			data.writeToParcel(parcel, flags)
		}
		parcel.writeString(type)
		// A null pollingDuration is written as a lone 0, so the reader takes no long; a value of
		// 5000 is written as 1, then 5000.
		if (pollingDuration == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeLong(pollingDuration)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentDetails> {
		override fun createFromParcel(parcel: Parcel): DocumentDetails {
			return DocumentDetails(parcel)
		}

		override fun newArray(size: Int): Array<DocumentDetails?> {
			return arrayOfNulls(size)
		}
	}
}
