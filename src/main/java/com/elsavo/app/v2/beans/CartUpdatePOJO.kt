/*
 * Wraps a single cart update response and makes it parcelable. The property is private, so Kotlin
 * generates no getter and the explicit getResponse is the only accessor. Serialization writes a 0
 * or 1 presence flag followed by the response's own data, and the Parcel constructor reads them
 * back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CartUpdatePOJO(@SerializedName("response")
private val response: CartUpdateResponse? = null): Parcelable {
    fun getResponse(): CartUpdateResponse? {
        return response
    }

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else CartUpdateResponse.createFromParcel(parcel)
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

    companion object CREATOR : Parcelable.Creator<CartUpdatePOJO> {
        override fun createFromParcel(parcel: Parcel): CartUpdatePOJO {
            return CartUpdatePOJO(parcel)
        }

        override fun newArray(size: Int): Array<CartUpdatePOJO?> {
            return arrayOfNulls(size)
        }
    }

}
