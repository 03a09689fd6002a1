/*
 * Wraps an optional UploadDocumentPollResponse from the JSON key response and parcels it as a 0/1
 * presence flag, followed by the response's own data when present. The Creator reads these back in
 * the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class UploadDocumentPollPOJO(
    @SerializedName("response")
    val response: UploadDocumentPollResponse? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A null response writes only 0, so the reader checks that flag before calling
        // UploadDocumentPollResponse.CREATOR.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<UploadDocumentPollPOJO> {
        override fun createFromParcel(parcel: Parcel): UploadDocumentPollPOJO = UploadDocumentPollPOJO(
            if (parcel.readInt() == 0) null else UploadDocumentPollResponse.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<UploadDocumentPollPOJO?> = arrayOfNulls(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<UploadDocumentPollPOJO> = Creator()
    }
}
