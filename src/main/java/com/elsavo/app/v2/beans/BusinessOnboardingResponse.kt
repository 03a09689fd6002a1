/*
 * Holds a title image, title text, a list of radio-style widget items and a primary CTA, read by
 * Gson from the JSON keys. Parcelling writes the image and title as Serializable objects, then the
 * items as a presence flag, a count and each item's fields, then the CTA as a nested parcelable.
 * The Parcel constructor reads these parts in the same order, so any change to one side must be
 * mirrored in the other.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class BusinessOnboardingResponse(

	@field:SerializedName("TitleImage")
	val titleImage: ImageData? = null,

	@field:SerializedName("Title")
	val title: TextData? = null,

	@field:SerializedName("Items")
	val items: List<HPWidgetRadioType1Data>? = null,

	@field:SerializedName("PrimaryCTA")
	val primaryCTA: CTA? = null
): Parcelable {
	constructor(parcel: Parcel) : this(
		parcel.readSerializable() as ImageData?,
		parcel.readSerializable() as TextData?,
		if (parcel.readInt() == 0) {
			null
		} else {
			val size = parcel.readInt()
			val list = ArrayList<HPWidgetRadioType1Data>(size)
			repeat(size) {
				list.add(HPWidgetRadioType1Data.CREATOR.createFromParcel(parcel))
			}
			list
		},
		parcel.readParcelable(BusinessOnboardingResponse::class.java.classLoader)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeSerializable(titleImage)
		parcel.writeSerializable(title)
		// Presence flag, then the item count and each item
		if (items == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(items.size)
			for (item in items) {
				item.writeToParcel(parcel, flags)
			}
		}
		parcel.writeParcelable(primaryCTA, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<BusinessOnboardingResponse> {
		override fun createFromParcel(parcel: Parcel): BusinessOnboardingResponse {
			return BusinessOnboardingResponse(parcel)
		}

		override fun newArray(size: Int): Array<BusinessOnboardingResponse?> {
			return arrayOfNulls(size)
		}
	}
}
