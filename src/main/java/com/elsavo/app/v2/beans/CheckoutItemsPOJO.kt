/*
 * Wraps a single checkout items response from Gson and moves it through an Android Parcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class CheckoutItemsPOJO(
    @SerializedName("response") val response: CheckoutItemsResponse? = null
) : Parcelable {
    /**
     * Reads the presence int written by writeToParcel; 0 means the response was null and nothing
     * else follows.
     */
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else CheckoutItemsResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A non-null response writes 1, then hands its body to the response's own writeToParcel.
        if(response == null) parcel.writeInt(0) else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<CheckoutItemsPOJO> {
        override fun createFromParcel(parcel: Parcel): CheckoutItemsPOJO {
            return CheckoutItemsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<CheckoutItemsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
