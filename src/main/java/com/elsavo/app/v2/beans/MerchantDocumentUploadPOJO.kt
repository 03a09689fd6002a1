/*
 * Wraps an optional upload response found under the JSON key "response" so it can travel through
 * Android Parcels. Reading and writing must stay in step: an int presence flag comes first, then
 * the response's own fields only when that flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantDocumentUploadPOJO(
    @SerializedName("response")
    val response: MerchantDocumentUploadResponse?
): Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantDocumentUploadPOJO> {
            override fun createFromParcel(parcel: Parcel): MerchantDocumentUploadPOJO {
                return MerchantDocumentUploadPOJO(
                    if (parcel.readInt() == 0) null else MerchantDocumentUploadResponse.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<MerchantDocumentUploadPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null response writes just 0, so the reader stops after one int and yields null.
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }
}
