/*
 * Carries a single nullable file URL that Gson reads from "FileUrl", and copies it through an
 * Android Parcel as one string; writeString and readString carry it even when it is null.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DownloadStatementResponse (
        @SerializedName("FileUrl")
        var fileUrl: String? = null
):Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
                // This is the only value in the parcel, so the single readString in
                // createFromParcel is its counterpart.
                parcel.writeString(fileUrl)
        }

        override fun describeContents(): Int {
                return 0
        }

        override fun toString(): String {
                return "DownloadStatementResponse(fileURL=$fileUrl)"
        }
        companion object {
                /**
                 * Android looks up this static CREATOR when it rebuilds the object from a Parcel.
                 */
                @JvmField
                val CREATOR: Parcelable.Creator<DownloadStatementResponse> =
                        DownloadStatementResponse.DownloadStatementCreator()
        }
        class DownloadStatementCreator :
                Parcelable.Creator<DownloadStatementResponse> {
                override fun createFromParcel(parcel: Parcel): DownloadStatementResponse {
                        val fileURL =
                                parcel.readString()
                        return DownloadStatementResponse(fileURL)
                }

                override fun newArray(size: Int): Array<DownloadStatementResponse?> {
                        return arrayOfNulls(size)
                }
        }
}
