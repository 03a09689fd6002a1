/*
 * Wraps one optional ProductDetailsV2Response under the JSON key response, so Gson can parse the
 * outer envelope. It parcels that response as a presence int, followed when nonzero by the
 * response's own parcel data, which is read back through its CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductDetailsV2POJO(
    @SerializedName("response") val response: ProductDetailsV2Response? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        response = if (parcel.readInt() == 0) null else ProductDetailsV2Response.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) parcel.writeInt(0) else { parcel.writeInt(1); response.writeToParcel(parcel, flags) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<ProductDetailsV2POJO> {
        override fun createFromParcel(parcel: Parcel): ProductDetailsV2POJO = ProductDetailsV2POJO(parcel)
        override fun newArray(size: Int): Array<ProductDetailsV2POJO?> = arrayOfNulls(size)
    }
}
