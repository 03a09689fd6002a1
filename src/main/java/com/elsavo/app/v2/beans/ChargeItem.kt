/*
 * Holds one charge line, a label and a value, both rich text objects, mapped from JSON by Gson. It
 * is parcelled with Java serialization, so both fields round-trip as whole serialized objects,
 * written and read label first.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.zomato.ui.atomiclib.data.text.TextData

data class ChargeItem(

		@SerializedName("Label") val label: TextData? = null,

		@SerializedName("Value") val value: TextData? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// writeSerializable writes null as well, and a null label comes back as null.
		dest.writeSerializable(label)
		dest.writeSerializable(value)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object {
		@JvmField
		val CREATOR = object : Parcelable.Creator<ChargeItem> {
			override fun createFromParcel(parcel: Parcel): ChargeItem {
				// The reads must follow the write order, label then value; the nullable cast lets
				// a null value come back unchanged.
				return ChargeItem(
						parcel.readSerializable() as TextData?,
						parcel.readSerializable() as TextData?)
			}

			override fun newArray(size: Int): Array<ChargeItem?> {
				return arrayOfNulls(size)
			}
		}
	}
}
