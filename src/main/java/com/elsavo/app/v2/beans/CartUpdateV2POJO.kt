/*
 * Wraps one CartDetailsResponse under the JSON key "response" and makes it parcelable. The
 * property is private, so getResponse is its only accessor. Writing emits a 0 or 1 presence flag
 * and then the response's data. The Parcel constructor reads the flag first and stops on 0, so
 * null round-trips as null.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartUpdateV2POJO(@SerializedName("response")
private val response: CartDetailsResponse? = null):Parcelable{
    fun getResponse(): CartDetailsResponse? {
        return response
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CartDetailsResponse.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    /**
     * Returns 0 because no file descriptors are written into the parcel.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CartUpdateV2POJO> {
        override fun createFromParcel(parcel: Parcel): CartUpdateV2POJO {
            return CartUpdateV2POJO(parcel)
        }

        override fun newArray(size: Int): Array<CartUpdateV2POJO?> {
            return arrayOfNulls(size)
        }
    }

}
