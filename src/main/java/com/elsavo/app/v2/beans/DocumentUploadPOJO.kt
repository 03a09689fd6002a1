/*
 * Wraps the "response" object of a document-upload reply, parsed by Gson, for passing in an
 * Android Parcel. Unlike DocumentDetailsPOJO, response has no default, so callers must pass it,
 * though null is allowed. In the parcel it becomes a 0 flag, or a 1 flag followed by the
 * response's fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentUploadPOJO(
	@field:SerializedName("response")
	val response: DocumentUploadResponse?
) : Parcelable {
	// A 0/1 presence flag precedes the response
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else DocumentUploadResponse.CREATOR.createFromParcel(parcel)
	) {
	}

	override fun writeToParcel(parcel: Parcel, flags: Int) {
		if (response == null) {
			parcel.writeInt(0)
		} else {
			parcel.writeInt(1)
			response.writeToParcel(parcel, flags)
		}
	}

	override fun describeContents(): Int {
		return 0
	}

	companion object CREATOR : Parcelable.Creator<DocumentUploadPOJO> {
		override fun createFromParcel(parcel: Parcel): DocumentUploadPOJO {
			return DocumentUploadPOJO(parcel)
		}

		override fun newArray(size: Int): Array<DocumentUploadPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
