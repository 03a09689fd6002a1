/*
 * Holds a product card widget's layout and content, which Gson parses and which is passed across
 * Android components as a Parcelable. The content covers background color, border, top tag,
 * margins, padding, header config and a ProductV2. writeToParcel writes all eleven fields in
 * declaration order, and the Parcel constructor consumes them in the same order. Moving a field on
 * one side without the other shifts every later read. Strings use writeString, which carries null
 * itself, and ColorData and HPTextData use Java serialization. The remaining nested Parcelables
 * get a 0/1 presence flag followed by their own payload.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.ColorData

data class HPWidgetProductCard3Data(
		@SerializedName("WidgetId") val widgetId: String? = null,
		@SerializedName("BgColor") val bgColor: ColorData? = null,
		@SerializedName("Border") val border: HPBorderData? = null,
        @SerializedName("TopTag") val topTag: HPTextData? = null,
		@SerializedName("MarginConfig") val marginConfig: MarginsParams? = null,
		@SerializedName("PaddingConfig") val paddingConfig: MarginsParams? = null,
		@SerializedName("HeaderConfig") val headerConfig: ProductHeaderConfigData? = null,
		@SerializedName("Product") val product: ProductV2? = null,
		@SerializedName("Source") val source: String? = null,
		@SerializedName("ImpressionTrackingData") val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
	/**
	 * Arguments evaluate left to right, so each flag check reads its int before the matching
	 * CREATOR reads the nested object. A null border leaves only a 0, and the next read is the
	 * serialized top tag.
	 */
	constructor(parcel: Parcel) : this(
			parcel.readString(),
			parcel.readSerializable() as ColorData?,
			if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
			parcel.readSerializable() as HPTextData?,
			if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else ProductHeaderConfigData.CREATOR.createFromParcel(parcel),
			if (parcel.readInt() == 0) null else ProductV2.CREATOR.createFromParcel(parcel),
			parcel.readString(),
			if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel))

	override fun describeContents() = 0
	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.run {
			writeString(widgetId)
			writeSerializable(bgColor)
			// The flag is needed because border.writeToParcel cannot be called on null, and the
			// reader uses it to decide whether to call HPBorderData.CREATOR.
			if (border == null) writeInt(0) else {
				writeInt(1)
				border.writeToParcel(parcel, flags)
			}
            writeSerializable(topTag)
			if (marginConfig == null) writeInt(0) else {
				writeInt(1)
				marginConfig.writeToParcel(parcel, flags)
			}
			if (paddingConfig == null) writeInt(0) else {
				writeInt(1)
				paddingConfig.writeToParcel(parcel, flags)
			}
			if (headerConfig == null) writeInt(0) else {
				writeInt(1)
				headerConfig.writeToParcel(parcel, flags)
			}
			if (product == null) writeInt(0) else {
				writeInt(1)
				product.writeToParcel(parcel, flags)
			}
			// source is written after product and before impression tracking data, and the
			// constructor's second readString sits at the same position.
			writeString(source)
			if (impressionTrackingData == null) writeInt(0) else {
				writeInt(1)
				impressionTrackingData.writeToParcel(parcel, flags)
			}
		}
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<HPWidgetProductCard3Data> {
			override fun createFromParcel(parcel: Parcel) = HPWidgetProductCard3Data(parcel)
			override fun newArray(size: Int) = arrayOfNulls<HPWidgetProductCard3Data>(size)
		}
	}
}
