/*
 * Wraps one optional VerifyPhoneResponse under the JSON key "response" and parcels it by hand. A
 * presence int comes first. Only when that int is 1 does the nested response write or read its own
 * fields inline through VerifyPhoneResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class VerifyPhonePOJO(
    @SerializedName("response")
    val response: VerifyPhoneResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else VerifyPhoneResponse.CREATOR.createFromParcel(parcel) }
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // This writes the response inline instead of calling writeParcelable, so no class name
            // goes into the Parcel. That is why the constructor calls VerifyPhoneResponse.CREATOR
            // directly.
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<VerifyPhonePOJO> = object :
            Parcelable.Creator<VerifyPhonePOJO> {
            override fun createFromParcel(parcel: Parcel): VerifyPhonePOJO {
                return VerifyPhonePOJO(parcel)
            }

            override fun newArray(size: Int): Array<VerifyPhonePOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
