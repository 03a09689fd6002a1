/*
 * Holds a card header's text and background image reference, parsed by Gson. The two strings are
 * parcelled directly because writeString and readString carry null themselves. The computed title
 * and imageUrl properties are not written to the parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CardHeaderInfo(
	@field:SerializedName("Text") val text: String? = null,
	@field:SerializedName("BackgroundImage") val bgImage: String? = null
):Parcelable {

    /** The listing card's names for text and bgImage. */
    val title: String? get() = text
    val imageUrl: String? get() = bgImage

	/**
	 * Reads text, then bgImage, matching the order in writeToParcel. Swapping either side would
	 * exchange the two values silently.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readString()
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(text)
		parcel.writeString(bgImage)
	}

	override fun describeContents() = 0


	companion object CREATOR : Parcelable.Creator<CardHeaderInfo> {
		override fun createFromParcel(parcel: Parcel): CardHeaderInfo {
			return CardHeaderInfo(parcel)
		}

		override fun newArray(size: Int): Array<CardHeaderInfo?> {
			return arrayOfNulls(size)
		}
	}
}
