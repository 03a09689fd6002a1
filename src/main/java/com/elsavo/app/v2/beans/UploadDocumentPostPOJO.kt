/*
 * Wraps a single UploadDocumentPostResponse under the JSON key response and moves it through a
 * Parcel by calling that class's own write and create methods.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadDocumentPostPOJO(
    @SerializedName("response")
    val response: UploadDocumentPostResponse? = null
) : Parcelable {
    // The response is preceded by a presence flag (0 = null, 1 = present)
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else UploadDocumentPostResponse.CREATOR.createFromParcel(parcel)
    )

    /**
     * Writes flag 1 and then the nested fields only when response exists. The constructor checks
     * the same flag before calling the nested creator, so both sides must stay in step.
     */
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

    companion object CREATOR : Parcelable.Creator<UploadDocumentPostPOJO> {
        override fun createFromParcel(parcel: Parcel): UploadDocumentPostPOJO {
            return UploadDocumentPostPOJO(parcel)
        }

        override fun newArray(size: Int): Array<UploadDocumentPostPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
