/*
 * Holds a filter rail widget's settings and items, filled from JSON by Gson field names and passed
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order, and CREATOR reads them back in that same order, so the two must change together. Each
 * nullable field after the id string is preceded by a 0/1 presence int.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPFilterRailWidget1Data(
	@SerializedName("WidgetId")
	val widgetId: String? = null,

	@SerializedName("SelectedConfig")
	val selectedConfig: HPFilterDataConfig? = null,

	@SerializedName("UnSelectedConfig")
	val unSelectedConfig: HPFilterDataConfig? = null,

	@SerializedName("Items")
	val sections : List<HPFilterRailWidgetItem>? = null,

	@SerializedName("AutoScrollEnabled")
	val autoScrollEnabled: Boolean? = null,

	@SerializedName("ImpressionTrackingData")
	val impressionTrackingData: ImpressionTrackingData? = null,
):Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HPFilterRailWidget1Data> =
			object : Parcelable.Creator<HPFilterRailWidget1Data> {
				override fun createFromParcel(parcel: Parcel): HPFilterRailWidget1Data {
					// Kotlin evaluates constructor arguments left to right, which keeps these
					// reads in the exact order writeToParcel wrote them.
					return HPFilterRailWidget1Data(
						parcel.readString(),
						if (parcel.readInt() == 0) null else HPFilterDataConfig.CREATOR.createFromParcel(
							parcel
						),
						if (parcel.readInt() == 0) null else HPFilterDataConfig.CREATOR.createFromParcel(
							parcel
						),
						if (parcel.readInt() == 0) null else mutableListOf<HPFilterRailWidgetItem>().apply {
							// The count written after the presence flag sets how many items are
							// read; for two items the parcel holds 1, 2, then each item's own
							// fields.
							repeat(parcel.readInt()) {
								add(HPFilterRailWidgetItem.CREATOR.createFromParcel(parcel))
							}
						},
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
					)
				}

				override fun newArray(size: Int): Array<HPFilterRailWidget1Data?> {
					return arrayOfNulls(size)
				}
			}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(widgetId)
		if (selectedConfig == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			selectedConfig.writeToParcel(dest, flags)
		}
		if (unSelectedConfig == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			unSelectedConfig.writeToParcel(dest, flags)
		}
		if (sections == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(sections.size)
			sections.forEach {
				it.writeToParcel(dest, flags)
			}
		}
		// A Boolean takes up to two ints: null is a single 0, false is 1 then 0, and true is 1
		// then 1.
		if (autoScrollEnabled == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (autoScrollEnabled) 1 else 0)
		}
		if (impressionTrackingData == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			impressionTrackingData.writeToParcel(dest, flags)
		}
	}
}
