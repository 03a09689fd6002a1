/*
 * Wraps a single optional DownloadInvoiceResponse under the Gson key "response" and makes it
 * Parcelable by writing a presence flag followed by the nested object's own parcel body.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadInvoiceResponse2(
    @SerializedName("response")
    val response: DownloadInvoiceResponse? = null
) : Parcelable {
    class DownloadInvoiceResponseCreator : Parcelable.Creator<DownloadInvoiceResponse2> {
        override fun createFromParcel(source: Parcel): DownloadInvoiceResponse2 {
            // Reads the flag first, and only a nonzero flag means a body follows, so a null
            // response consumes exactly one int.
            return DownloadInvoiceResponse2(if (source.readInt() != 0) DownloadInvoiceResponse.CREATOR.createFromParcel(source) else null)
        }

        override fun newArray(size: Int): Array<DownloadInvoiceResponse2?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "DownloadInvoiceResponsePOJO(response=$response)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response != null) {
            dest.writeInt(1)
            response.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object {
        /**
         * Static field through which the framework locates the creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<DownloadInvoiceResponse2> = DownloadInvoiceResponseCreator()
    }
}
