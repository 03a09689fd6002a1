/*
 * Wraps a PlaceOrderResponse under the JSON key "response" and parcels it with a leading int flag:
 * 0 means no response, 1 means the nested response's own fields follow.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PlaceOrderResponsePOJO(
    @SerializedName("response") val response: PlaceOrderResponse?,
) : Parcelable {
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

    companion object CREATOR : Parcelable.Creator<PlaceOrderResponsePOJO> {
        /**
         * The flag is read first; only when it is nonzero does PlaceOrderResponse's creator
         * consume the nested fields, mirroring writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel): PlaceOrderResponsePOJO {
            return PlaceOrderResponsePOJO(
                if (parcel.readInt() == 0) null else PlaceOrderResponse.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<PlaceOrderResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String = "PlaceOrderResponsePOJO(response=$response)"


}
