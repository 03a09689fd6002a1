/*
 * Holds one selectable rail entry with its title, subtitle and selection state, mapped from JSON
 * by Gson and parcelled field by field. CREATOR must read the fields in the same order that
 * writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class HPFilterRailWidgetItem(
		@SerializedName("Id")
		val id: String? = null,

		@SerializedName("Title")
		val title: TextData? = null,

		@SerializedName("SubTitle")
		val subTitle: TextData? = null,

		@SerializedName("IsSelected")
		val isSelected: Boolean? = null,

		@SerializedName("ImpressionTrackingData")
		val impressionTrackingData: ImpressionTrackingData? = null,
) : Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HPFilterRailWidgetItem> =
			object : Parcelable.Creator<HPFilterRailWidgetItem> {
				override fun createFromParcel(parcel: Parcel): HPFilterRailWidgetItem {
					return HPFilterRailWidgetItem(
						parcel.readString(),
						parcel.readSerializable() as TextData?,
						parcel.readSerializable() as TextData?,
						if (parcel.readInt() == 0) null else parcel.readInt() != 0,
						if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
					)
				}

				override fun newArray(size: Int): Array<HPFilterRailWidgetItem?> {
					return arrayOfNulls(size)
				}
			}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		dest.writeString(id)
		// The TextData values go through Java serialization, which carries its own null marker, so
		// no presence flag precedes them and readSerializable yields null back.
		dest.writeSerializable(title)
		dest.writeSerializable(subTitle)
		// isSelected uses a presence flag followed by 0 or 1, so null, false and true stay
		// distinct after the round trip.
		if (isSelected == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(if (isSelected) 1 else 0)
		}
		if (impressionTrackingData == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			impressionTrackingData.writeToParcel(dest, flags)
		}
	}
}
