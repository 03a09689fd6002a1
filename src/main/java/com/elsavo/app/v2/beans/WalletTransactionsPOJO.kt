/*
 * Carries one optional WalletTransactionsResponse under the Gson key "response" and makes it
 * Parcelable. The constructor reads a 0 or 1 flag and, only on 1, the nested response that
 * writeToParcel delegated to.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletTransactionsPOJO(
    @SerializedName("response")
    val response: WalletTransactionsResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if(parcel.readInt() == 0) null else WalletTransactionsResponse.CREATOR.createFromParcel(parcel)) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Skipping the nested write on null keeps the parcel position correct, because the
        // constructor reads nothing more after a 0.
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

    companion object CREATOR : Parcelable.Creator<WalletTransactionsPOJO> {
        override fun createFromParcel(parcel: Parcel): WalletTransactionsPOJO {
            return WalletTransactionsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<WalletTransactionsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
