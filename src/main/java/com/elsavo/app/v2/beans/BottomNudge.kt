/*
 * Holds a nudge's border, background colour, image and text, filled by Gson from the JSON keys,
 * and passes it between Android components as a Parcelable. writeToParcel writes a presence int
 * with the nested border data, then the three values as Serializable objects. The Parcel
 * constructor must read them in exactly that order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class BottomNudge(

	@field:SerializedName("BorderData")
	val borderData: HPBorderData? = null,

	@field:SerializedName("BackgroundColor")
	val backgroundColor: ColorData? = null,

	@field:SerializedName("Image")
	val image: ImageData? = null,

	@field:SerializedName("Text")
	val text: TextData? = null
): Parcelable{
	/**
	 * A leading 0 means no border bytes follow. writeSerializable only accepts Serializable
	 * values, so these casts restore the types written in the same order.
	 */
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
		parcel.readSerializable() as ColorData?,
		parcel.readSerializable() as ImageData?,
		parcel.readSerializable() as TextData?
	)

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		// Presence flag, followed by the border data when present
		if (borderData == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			borderData.writeToParcel(parcel, flags)
		}
		parcel.writeSerializable(backgroundColor)
		parcel.writeSerializable(image)
		parcel.writeSerializable(text)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BottomNudge> {
		override fun createFromParcel(parcel: Parcel): BottomNudge {
			return BottomNudge(parcel)
		}

		override fun newArray(size: Int): Array<BottomNudge?> {
			return arrayOfNulls(size)
		}
	}
}
