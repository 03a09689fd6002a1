/*
 * Holds a statement file URL from the JSON key "FileUrl" and parcels it as one nullable string.
 * createFromParcel reads it back in the same single step, so a null URL survives the round trip.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadStatementResponse(
    @SerializedName("FileUrl")
    var fileURL: String? = null
):Parcelable{
   override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(fileURL)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadStatementResponse> {
        override fun createFromParcel(parcel: Parcel): DownloadStatementResponse {
            return DownloadStatementResponse(parcel.readString())
        }

        override fun newArray(size: Int): Array<DownloadStatementResponse?> {
            return arrayOfNulls(size)
        }
    }
}
