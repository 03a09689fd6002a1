/*
 * Wraps the optional MerchantPostResponse found under the JSON key "response" and parcels it
 * behind a leading presence flag.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MerchantPostPOJO(
    @SerializedName("response")
    val response: MerchantPostResponse?
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<MerchantPostPOJO> {
            // A flag of 0 yields a null response without reading further. Any other value hands
            // the same parcel position to MerchantPostResponse.CREATOR, which must consume exactly
            // what writeToParcel wrote.
            override fun createFromParcel(parcel: Parcel): MerchantPostPOJO {
                return MerchantPostPOJO(
                    if (parcel.readInt() == 0) null else MerchantPostResponse.CREATOR.createFromParcel(
                        parcel
                    )
                )
            }

            override fun newArray(size: Int): Array<MerchantPostPOJO?> {
                return arrayOfNulls(size)
            }
        }
    }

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
}
