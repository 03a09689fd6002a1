/*
 * Holds an optional DocumentVerifyResponse under the JSON key "response". It parcels it as an int
 * flag, followed by the response's own fields only when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class DocumentVerifyPOJO(
    @SerializedName("response")
    val response: DocumentVerifyResponse? = null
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

    companion object CREATOR : Parcelable.Creator<DocumentVerifyPOJO> {
        override fun createFromParcel(parcel: Parcel): DocumentVerifyPOJO {
            // A 0 flag gives null. Any other value hands the parcel, now past the flag, to the
            // nested creator.
            return DocumentVerifyPOJO(if (parcel.readInt() == 0) null else DocumentVerifyResponse.CREATOR.createFromParcel(parcel))
        }

        override fun newArray(size: Int): Array<DocumentVerifyPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
