/*
 * Carries the list of images from a document upload, parsed by Gson and flattened into an Android
 * Parcel.
 */
package com.elsavo.app.v2.beans

import kotlinx.parcelize.parcelableCreator

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentUploadResponse(
	@field:SerializedName("image")
	val image: List<Image>?
) : Parcelable {
	// A 0/1 presence flag, then the size, then each image
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) {
			null
		} else {
			// This size is the count that writeToParcel stored. For two images the parcel holds 1,
			// then 2, then each image's fields in list order.
			val size = parcel.readInt()
			val list = ArrayList<Image>(size)
			for (index in 0 until size) {
				// parcelableCreator<Image>() obtains Image's creator. Each image is read with no
				// presence flag of its own, which matches writeToParcel calling each item's
				// writeToParcel directly.
				list.add(parcelableCreator<Image>().createFromParcel(parcel))
			}
			list
		}
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (image == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			parcel.writeInt(image.size)
			for (item in image) {
				item.writeToParcel(parcel, flags)
			}
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentUploadResponse> {
		override fun createFromParcel(parcel: Parcel): DocumentUploadResponse {
			return DocumentUploadResponse(parcel)
		}

		override fun newArray(size: Int): Array<DocumentUploadResponse?> {
			return arrayOfNulls(size)
		}
	}
}
