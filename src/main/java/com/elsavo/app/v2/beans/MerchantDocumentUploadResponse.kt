/*
 * Holds the URL returned for an uploaded document, which Gson reads from the "Url" key, and
 * parcels it as a single string.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantDocumentUploadResponse(
    @SerializedName("Url")
    val imageUrl: String?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantDocumentUploadResponse> {
            // Reads back the one string that writeToParcel wrote; a null imageUrl round-trips as
            // null because writeString accepts null.
            override fun createFromParcel(parcel: Parcel): MerchantDocumentUploadResponse {
                return MerchantDocumentUploadResponse(
                    parcel.readString()
                )
            }

            override fun newArray(size: Int): Array<MerchantDocumentUploadResponse?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(imageUrl)
    }
}
