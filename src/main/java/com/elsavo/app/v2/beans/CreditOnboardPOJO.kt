/*
 * Wraps a single CreditOnboardResponse under the JSON key "response" so Gson can fill it and a
 * Parcel can carry it, writing a 0/1 presence flag before the nested object.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CreditOnboardPOJO(

    @SerializedName("response")
    val response: CreditOnboardResponse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CreditOnboardPOJO> {
            // The flag is read first. A value of 0 yields a wrapper with a null response;
            // otherwise CreditOnboardResponse.CREATOR reads the nested fields from the current
            // parcel position.
            override fun createFromParcel(source: Parcel): CreditOnboardPOJO {
                return CreditOnboardPOJO(
                    if (source.readInt() == 0) null else CreditOnboardResponse.CREATOR.createFromParcel(source)
                )
            }

            override fun newArray(size: Int): Array<CreditOnboardPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
