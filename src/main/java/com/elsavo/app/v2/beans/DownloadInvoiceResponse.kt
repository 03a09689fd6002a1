/*
 * Holds a download file URL from the JSON key "FileUrl" and parcels it as a single nullable
 * string. writeToParcel and createFromParcel each touch exactly that one value, so null passes
 * through unchanged.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadInvoiceResponse(
    @SerializedName("FileUrl")
    var fileURL: String? = null
):Parcelable{


    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadInvoiceResponse> {
        override fun createFromParcel(parcel: Parcel): DownloadInvoiceResponse {
            return DownloadInvoiceResponse( parcel.readString())
        }

        override fun newArray(size: Int): Array<DownloadInvoiceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
