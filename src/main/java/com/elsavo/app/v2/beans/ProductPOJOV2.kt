/*
 * Wraps a single ProductResponseV2 under the "response" key. It parcels the response as a 0/1
 * presence int, followed, when the response is present, by the response's own writeToParcel
 * output.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProductPOJOV2(
    @SerializedName("response") val response: ProductResponseV2?) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ProductPOJOV2> {
        override fun createFromParcel(parcel: Parcel): ProductPOJOV2 {
            return ProductPOJOV2(
                if (parcel.readInt() == 0) null else ProductResponseV2.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ProductPOJOV2?> {
            return arrayOfNulls(size)
        }
    }
}
