/*
 * Holds the fields of an issue entry, parsed by Gson, and moves them between components as a
 * Parcelable. writeToParcel and createFromParcel walk the eight fields in the same order. Each
 * nullable number or flag gets a leading 0/1 presence int, so adding or reordering a field means
 * changing both sides together.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Issue(
	@SerializedName("ProductNumber")
	val productNumber: Int? = null,
	@SerializedName("IssueInQuantity")
	val issueInQuantity: Double? = null,
	@SerializedName("ReasonId")
	val reasonId: Int? = null,
	@SerializedName("MediaUrls")
	val mediaUrls: List<String>? = null,
	@SerializedName("MediaUrlsV2")
	val mediaUrlsV2: List<MediaUrlsV2>? = null,
	@SerializedName("Comment")
	val comment: String? = null,
	@SerializedName("SubUomCount")
	val subUomCount: Double? = null,
	@SerializedName("IsSubUomReturn")
	val isSubUomReturn: Boolean? = null
) : Parcelable {

	override fun writeToParcel(dest: Parcel, flags: Int) {
		// Nullable values are written as a presence flag followed by the value
		if (productNumber == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// For example, productNumber 42 writes the ints 1 and 42, while null writes only 0.
			// The reader's first readInt decides whether a second one is consumed.
			dest.writeInt(productNumber)
		}
		if (issueInQuantity == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(issueInQuantity)
		}
		if (reasonId == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(reasonId)
		}
		dest.writeStringList(mediaUrls)
		if (mediaUrlsV2 == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeInt(mediaUrlsV2.size)
			for (v in mediaUrlsV2) {
				v.writeToParcel(dest, flags)
			}
		}
		dest.writeString(comment)
		if (subUomCount == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			dest.writeDouble(subUomCount)
		}
		if (isSubUomReturn == null) {
			dest.writeInt(0)
		} else {
			dest.writeInt(1)
			// The Boolean is stored as ints: true gives 1, 1; false gives 1, 0; null gives a
			// single 0.
			dest.writeInt(if (isSubUomReturn) 1 else 0)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<Issue> {
		override fun createFromParcel(parcel: Parcel): Issue {
			return Issue(
				if (parcel.readInt() == 0) null else parcel.readInt(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readInt(),
				parcel.createStringArrayList(),
				if (parcel.readInt() == 0) null else mutableListOf<MediaUrlsV2>().apply {
					val n = parcel.readInt()
					addAll(List(n) { MediaUrlsV2.CREATOR.createFromParcel(parcel) })
				},
				parcel.readString(),
				if (parcel.readInt() == 0) null else parcel.readDouble(),
				if (parcel.readInt() == 0) null else parcel.readInt() != 0,
			)
		}

		override fun newArray(size: Int): Array<Issue?> {
			return arrayOfNulls(size)
		}
	}
}
