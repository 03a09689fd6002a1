/*
 * Carries one optional job id string, read from the JSON key JobId and parcelled as a single
 * string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadDocumentPostResponse(
    @SerializedName("JobId")
    val jobId: String? = null
) : Parcelable {
    /**
     * Parcel.readString returns null when writeString was given null, so a missing job id survives
     * the round trip without a presence flag.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(jobId)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<UploadDocumentPostResponse> {
        override fun createFromParcel(parcel: Parcel): UploadDocumentPostResponse {
            return UploadDocumentPostResponse(parcel)
        }

        override fun newArray(size: Int): Array<UploadDocumentPostResponse?> {
            return arrayOfNulls(size)
        }
    }
}
