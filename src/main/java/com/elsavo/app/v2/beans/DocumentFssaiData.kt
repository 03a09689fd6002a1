/*
 * Holds one editable document entry, with its text, hint, number, doc type and a verify CTA,
 * parsed by Gson and sent through an Android Parcel. The primary-button, selection and last-item
 * flags are vars, so callers may change them after parsing, and writeToParcel records the current
 * values. Fields go into the parcel in declaration order and are read back in that same order by
 * the Parcel constructor.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class DocumentFssaiData(

	@field:SerializedName("Text")
	val text: String? = null,

	@field:SerializedName("TextHint")
	val textHint: String? = null,

	@field:SerializedName("IsEditable")
	val isEditable: Boolean? = null,

	@field:SerializedName("Number")
	val number: String? = null,

	@field:SerializedName("DocType")
	val docType: String? = null,

	@field:SerializedName("PrimaryCTAEnabled")
	var primaryCTAEnabled: Boolean? = null,

	@field:SerializedName("IsSelected")
	var isSelected: Boolean? = null,

	@field:SerializedName("lastItem")
	var lastItem: Boolean? = null,

	@field:SerializedName("VerifyCTA")
	var verifyCTA: CTA?=null
) : Parcelable {
	// Nullable booleans are preceded by a 0/1 presence flag
	constructor(parcel: Parcel) : this(
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readString(),
		parcel.readString(),
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		if (parcel.readInt() == 0) null else parcel.readInt() != 0,
		parcel.readParcelable(DocumentFssaiData::class.java.classLoader)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		parcel.writeString(text)
		parcel.writeString(textHint)
		if (isEditable == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (isEditable) 1 else 0)
		}
		parcel.writeString(number)
		parcel.writeString(docType)
		// Each Boolean var is copied to a local first because Kotlin cannot smart-cast a mutable
		// property to non-null. The local also keeps the null check and the 1 or 0 write on the
		// same value.
		val primaryEnabled = primaryCTAEnabled
		if (primaryEnabled == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (primaryEnabled) 1 else 0)
		}
		val selected = isSelected
		if (selected == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (selected) 1 else 0)
		}
		val last = lastItem
		if (last == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(if (last) 1 else 0)
		}
		// verifyCTA comes last and goes through writeParcelable, so the constructor reads it last
		// with readParcelable and this class's loader.
		parcel.writeParcelable(verifyCTA, flags)
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentFssaiData> {
		override fun createFromParcel(parcel: Parcel): DocumentFssaiData {
			return DocumentFssaiData(parcel)
		}

		override fun newArray(size: Int): Array<DocumentFssaiData?> {
			return arrayOfNulls(size)
		}
	}
}
