/*
 * Wraps an optional DownloadStatementResponse under the JSON key "response". It parcels it as an
 * int presence flag, followed by the nested URL string only when the flag is set.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadStatementResponsePOJO(
    @SerializedName("response")
    val response: DownloadStatementResponse? = null
):Parcelable{
  
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadStatementResponsePOJO> {
        override fun createFromParcel(parcel: Parcel): DownloadStatementResponsePOJO {
            // Reading the flag first leaves the parcel at the nested data. With flag 1 the nested
            // creator reads the URL string; with 0 nothing more is read and the response stays
            // null.
            val downloadStatementResponse = (if (parcel.readInt() == 0) null else DownloadStatementResponse.CREATOR.createFromParcel(parcel))
            return DownloadStatementResponsePOJO(downloadStatementResponse)
        }

        override fun newArray(size: Int): Array<DownloadStatementResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
