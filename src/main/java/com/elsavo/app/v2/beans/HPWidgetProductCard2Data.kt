/*
 * Carries one product card's display and cart data, which Gson fills from the serialized names and
 * which travels between Android components as a Parcelable. writeToParcel lays the fields out in
 * declaration order, and the Parcel constructor reads them back in that same order, so the two
 * must change together. The nullable Int fields and ImpressionTrackingData are each preceded by a
 * 0 or 1 presence flag. The image and text fields use Java serialization, and the action is
 * written as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.image.ImageData
import com.zomato.ui.atomiclib.data.text.TextData

data class HPWidgetProductCard2Data(
		@SerializedName("ProductId") val productId: Int? = null,
		@SerializedName("Image") val image: ImageData? = null,
		@SerializedName("Heading") val heading: TextData? = null,
		@SerializedName("SubHeading") val subHeading: TextData? = null,
		@SerializedName("SubHeading2") val subHeading2: TextData? = null,
		@SerializedName("Quantity") var quantity: Int? = null,
		@SerializedName("UpdatedQuantity") var updatedQty: Int? = null,
		@SerializedName("ATCAction") val atcAction: CTAAction? = null,
		@SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
	/**
	 * Kotlin evaluates these arguments left to right, so each inline if reads the presence flag
	 * before the value. A productId of 42 arrives as 1 then 42, while a null arrives as a single
	 * 0.
	 */
	constructor(parcel: Parcel) : this(
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readSerializable() as ImageData?,
			parcel.readSerializable() as TextData?,
			parcel.readSerializable() as TextData?,
			parcel.readSerializable() as TextData?,
			if (parcel.readInt() == 0) null else parcel.readInt(),
			if (parcel.readInt() == 0) null else parcel.readInt(),
			parcel.readParcelable(HPWidgetProductCard2Data::class.java.classLoader),
			if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel))

	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			if (productId == null) writeInt(0)
			else {
				writeInt(1)
				writeInt(productId)
			}
			writeSerializable(image)
			writeSerializable(heading)
			writeSerializable(subHeading)
			writeSerializable(subHeading2)
			if (quantity == null) writeInt(0)
			else {
				writeInt(1)
				// quantity and updatedQty are var properties, so Kotlin cannot smart-cast them
				// after the null check and they need !! here.
				writeInt(quantity!!)
			}
			if (updatedQty == null) writeInt(0)
			else {
				writeInt(1)
				writeInt(updatedQty!!)
			}
			writeParcelable(atcAction, flags)
			if (impressionTrackingData == null) writeInt(0) else {
				writeInt(1)
				impressionTrackingData.writeToParcel(parcel, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<HPWidgetProductCard2Data> {
			override fun createFromParcel(parcel: Parcel) = HPWidgetProductCard2Data(parcel)
			override fun newArray(size: Int) = arrayOfNulls<HPWidgetProductCard2Data>(size)
		}
	}
}
