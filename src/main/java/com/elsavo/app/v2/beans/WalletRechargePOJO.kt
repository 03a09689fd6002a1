/*
 * Wraps one optional WalletOrderRechargeResponse, read by Gson from the "response" key, so it can
 * cross Android components in a Parcel. The writer and the Parcel constructor both handle a
 * presence int before the nested object's fields.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletRechargePOJO(
    @SerializedName("response")
    val response: WalletOrderRechargeResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else WalletOrderRechargeResponse.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 with nothing after it marks null, and writing 1 tells the constructor to hand the
        // parcel to the nested CREATOR.
        if(response == null){
            parcel.writeInt(0)
        }else{
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletRechargePOJO> {
        override fun createFromParcel(parcel: Parcel): WalletRechargePOJO {
            return WalletRechargePOJO(parcel)
        }

        override fun newArray(size: Int): Array<WalletRechargePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
