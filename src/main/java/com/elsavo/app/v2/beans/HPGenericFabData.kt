/*
 * Bundles a floating button's configuration with the widget sections it shows, mapped from JSON by
 * Gson and parcelled so that CREATOR reads back what writeToParcel writes, in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HPGenericFabData(
	@SerializedName("Config")
	val fabConfig: HPGenericFabConfig? = null,

	@SerializedName("Sections")
	val sections: List<WidgetSection>? = null
): Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HPGenericFabData> =
			object : Parcelable.Creator<HPGenericFabData> {
				override fun createFromParcel(parcel: Parcel): HPGenericFabData {
					return HPGenericFabData(
						if (parcel.readInt() == 0) null else HPGenericFabConfig.CREATOR.createFromParcel(
							parcel
						),
						if (parcel.readInt() == 0) null else mutableListOf<WidgetSection>().apply {
							// The size written after the presence flag sets how many WidgetSection
							// entries are read; an empty list writes 1 then 0 and comes back as an
							// empty list, not null.
							repeat(parcel.readInt()) {
								add(WidgetSection.CREATOR.createFromParcel(parcel))
							}
						}
					)
				}

				override fun newArray(size: Int): Array<HPGenericFabData?> {
					return arrayOfNulls(size)
				}
			}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (fabConfig == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			fabConfig.writeToParcel(dest, flags)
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
	}
}
