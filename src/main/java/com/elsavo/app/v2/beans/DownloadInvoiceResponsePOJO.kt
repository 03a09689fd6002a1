/*
 * Wraps an optional DownloadInvoiceResponse under the JSON key "response". It parcels it as an int
 * presence flag, followed by the nested response's URL string only when the flag is set.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadInvoiceResponsePOJO(
    @SerializedName("response")
    val response: DownloadInvoiceResponse? = null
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

    companion object CREATOR : Parcelable.Creator<DownloadInvoiceResponsePOJO> {
        override fun createFromParcel(parcel: Parcel): DownloadInvoiceResponsePOJO {
            // The flag must be read before the nested creator runs. A 0 yields a null response,
            // and any other value makes DownloadInvoiceResponse read the string that follows.
            return DownloadInvoiceResponsePOJO(
                    (if (parcel.readInt() == 0) null else DownloadInvoiceResponse.CREATOR.createFromParcel(parcel))
                )
        }

        override fun newArray(size: Int): Array<DownloadInvoiceResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
