/*
 * Wraps an optional CartDiscountResponse so it can be sent through a Parcel. It writes one int
 * marker: 0 for null, or 1 followed by the response's own fields, which createFromParcel reads
 * back.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class CartDiscountPOJO(
    @SerializedName("response")
    val response: CartDiscountResponse? = null,
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<CartDiscountPOJO> {
        /**
         * A parcel holding only 0 rebuilds a wrapper whose response is null.
         */
        override fun createFromParcel(parcel: Parcel): CartDiscountPOJO = CartDiscountPOJO(
            if (parcel.readInt() == 0) null else CartDiscountResponse.CREATOR.createFromParcel(parcel),
        )

        override fun newArray(size: Int): Array<CartDiscountPOJO?> = arrayOfNulls(size)
    }
}
