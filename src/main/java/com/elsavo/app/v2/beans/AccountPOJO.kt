/*
 * Wraps one optional AccountResponse under the JSON key response and makes it Parcelable. The
 * parcel holds a single flag: 0 when response is null, otherwise 1 followed by the response's own
 * fields, which createFromParcel reads back through AccountResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AccountPOJO(
    @SerializedName("response") val response: AccountResponse? = null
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
        val CREATOR = object : Parcelable.Creator<AccountPOJO> {
            override fun createFromParcel(parcel: Parcel): AccountPOJO {
                // The flag is read first because it decides whether any nested data follows in the
                // parcel.
                return AccountPOJO(
                    if (parcel.readInt() == 0) null else AccountResponse.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<AccountPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }
}
