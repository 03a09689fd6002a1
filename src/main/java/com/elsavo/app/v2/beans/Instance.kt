/*
 * Pairs a list of Mode objects with a reason string and parcels them in a fixed order: flag,
 * count, each Mode, then reason. createFromParcel reads them back in that same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Instance(
	@SerializedName("Modes")
	val modes: List<Mode>? = null,
	@SerializedName("Reason")
	val reason: String? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Presence flag, then the size and each mode
		if (modes == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The count tells the reader how many modes to build. An empty list writes flag 1 and
			// size 0, so it reads back as an empty list rather than null.
			dest.writeInt(modes.size)
			for (mode in modes) {
				mode.writeToParcel(dest, flags)
			}
		}
		dest.writeString(reason)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Instance> {
		override fun createFromParcel(parcel: Parcel): Instance {
			return Instance(
				if (parcel.readInt() == 0) null else mutableListOf<Mode>().apply {
					val n = parcel.readInt()
					// Each Mode.CREATOR call consumes the next mode's data from the shared parcel,
					// so the n calls must run in sequence before the reason is read.
					addAll(List(n) { Mode.CREATOR.createFromParcel(parcel) })
				},
				parcel.readString()
			)
		}

		override fun newArray(size: Int): Array<Instance?> {
			return arrayOfNulls(size)
		}
	}
}
