/*
 * Wraps the "response" object of a document-details reply so Gson can parse it and it can travel
 * in an Android Parcel. In the parcel it is one int flag: 0 for a null response, or 1 followed by
 * the response's own fields in the order that class reads them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentDetailsPOJO(
	@field:SerializedName("response")
	val response: DocumentDetailsResponse? = null
) : Parcelable {
	// A 0/1 presence flag precedes the response
	constructor(parcel: Parcel) : this(
		if (parcel.readInt() == 0) null else DocumentDetailsResponse.CREATOR.createFromParcel(parcel)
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

	companion object CREATOR : Parcelable.Creator<DocumentDetailsPOJO> {
		override fun createFromParcel(parcel: Parcel): DocumentDetailsPOJO {
			return DocumentDetailsPOJO(parcel)
		}

		override fun newArray(size: Int): Array<DocumentDetailsPOJO?> {
			return arrayOfNulls(size)
		}
	}
}
