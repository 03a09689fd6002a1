/*
 * Wraps a single PhoneEmailResponse under the JSON key "response" and passes it through Parcels.
 * The field is written as a 0/1 presence flag, followed by the nested object's own fields.
 * createFromParcel reads the flag first and returns a wrapper with a null response when the flag
 * is 0.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class CreditOnboardOTPPOJO(
    @SerializedName("response")
    val response: PhoneEmailResponse? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested fields are written inline after the flag, so PhoneEmailResponse.CREATOR
            // must read exactly what this call writes.
            response.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Creator<CreditOnboardOTPPOJO> = object : Creator<CreditOnboardOTPPOJO> {
            override fun createFromParcel(`in`: Parcel): CreditOnboardOTPPOJO {
                return CreditOnboardOTPPOJO(
                    if (`in`.readInt() == 0) null else PhoneEmailResponse.CREATOR.createFromParcel(
                        `in`
                    )
                )
            }

            override fun newArray(size: Int): Array<CreditOnboardOTPPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
