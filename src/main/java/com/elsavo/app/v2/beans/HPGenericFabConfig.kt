/*
 * Describes a floating button's expanded and collapsed looks, list padding, background, border and
 * current expansion flag, mapped from JSON by Gson and parcelled in declaration order. CREATOR
 * reads back exactly the sequence writeToParcel writes: a 0/1 presence int before each nested
 * Parcelable and before isExpanded, while bgColor goes through Java serialization with no flag.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.ColorData

data class HPGenericFabConfig(
	@SerializedName("ExpandedState")
	val expandedState: HPGenericFabStateData? = null,

	@SerializedName("CollapsedState")
	val collapsedState: HPGenericFabStateData? = null,

	@SerializedName("RvPaddingConfig")
	val rvPaddingConfig: MarginsParams? = null,

	@SerializedName("BgColor")
	val bgColor: ColorData? = null,

	@SerializedName("Border")
	val border: HPBorderData? = null,

	@SerializedName("IsExpanded")
	var isExpanded: Boolean? = null
): Parcelable {
	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<HPGenericFabConfig> =
			object : Parcelable.Creator<HPGenericFabConfig> {
				override fun createFromParcel(parcel: Parcel): HPGenericFabConfig {
					// Each readInt here consumes the presence flag written for the matching field,
					// so skipping or reordering one shifts every later read.
					return HPGenericFabConfig(
						if (parcel.readInt() == 0) null else HPGenericFabStateData.CREATOR.createFromParcel(
							parcel
						),
						if (parcel.readInt() == 0) null else HPGenericFabStateData.CREATOR.createFromParcel(
							parcel
						),
						if (parcel.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(
							parcel
						),
						parcel.readSerializable() as ColorData?,
						if (parcel.readInt() == 0) null else HPBorderData.CREATOR.createFromParcel(parcel),
						if (parcel.readInt() == 0) null else parcel.readInt() != 0
					)
				}

				override fun newArray(size: Int): Array<HPGenericFabConfig?> {
					return arrayOfNulls(size)
				}
			}
	}

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(dest: Parcel, flags: Int) {
		if (expandedState == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			expandedState.writeToParcel(dest, flags)
		}
		if (collapsedState == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			collapsedState.writeToParcel(dest, flags)
		}
		if (rvPaddingConfig == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			rvPaddingConfig.writeToParcel(dest, flags)
		}
		// bgColor has no presence int; the serialized stream records null itself, which matches
		// the unflagged readSerializable in CREATOR.
		dest.writeSerializable(bgColor)
		if (border == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			border.writeToParcel(dest, flags)
		}
		if (isExpanded == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// isExpanded is a var, so Kotlin cannot smart cast it after the null check, and the !!
			// is needed to unwrap it.
			dest.writeInt(if (isExpanded!!) 1 else 0)
		}
	}
}
