/*
 * Wraps an optional wallet recharge response so it can be passed in an Android Parcel. A leading
 * int flag records whether the response exists. createFromParcel reads it and, if nonzero,
 * rebuilds the response from the data that follows; otherwise it returns a wrapper with a null
 * response.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletRechargePOJO(
    @SerializedName("response")
    val response: WalletOrderRechargeResponse? = null
) : Parcelable {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<WalletRechargePOJO> {
        override fun createFromParcel(parcel: Parcel): WalletRechargePOJO {
            return WalletRechargePOJO(
                if (parcel.readInt() != 0) {
                    WalletOrderRechargeResponse.createFromParcel(parcel)
                } else {
                    null
                }
            )
        }

        override fun newArray(size: Int): Array<WalletRechargePOJO?> {
            return arrayOfNulls(size)
        }
    }


}
