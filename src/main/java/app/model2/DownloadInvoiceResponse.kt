/*
 * Holds the download address of an invoice file that Gson fills from the "FileUrl" key, and
 * carries it between Android components as a Parcel holding one string. The Parcel constructor
 * must read what writeToParcel writes, and the platform rebuilds instances through CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadInvoiceResponse(
    @field:SerializedName("FileUrl")
    val fileUrl: String? = null
) : Parcelable {
    override fun toString(): String {
        return "DownloadInvoiceResponse(fileURL=$fileUrl)"
    }

    /**
     * Reads back the single string, so a null URL round-trips as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(fileUrl)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<DownloadInvoiceResponse> {
        override fun createFromParcel(parcel: Parcel): DownloadInvoiceResponse {
            return DownloadInvoiceResponse(parcel)
        }

        override fun newArray(size: Int): Array<DownloadInvoiceResponse?> {
            return arrayOfNulls(size)
        }
    }
}
