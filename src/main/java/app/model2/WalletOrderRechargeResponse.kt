/*
 * Holds the result of a wallet recharge order as Gson decodes it, and carries it through an
 * Android Parcel. Nullable numbers travel as a flag followed by the value, while strings are
 * written without a flag. The Parcel constructor must read the fields in the order writeToParcel
 * writes them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletOrderRechargeResponse(
    @SerializedName("OnlineAmount") val onlineAmount: Double? = null,
    @SerializedName("WalletNumber") val walletNumber: String? = null,
    @SerializedName("PaymentGuid") val paymentGuid: Int? = null,
    @SerializedName("ServiceType") val serviceType: String? = null,
    @SerializedName("ErrorMessage") val errorMessage: String? = null
):Parcelable{
    /**
     * Suppose onlineAmount is 250.5 and paymentGuid is null. The stream starts 1, 250.5, then the
     * wallet number string, then 0. The guid read therefore takes only the flag and moves straight
     * on to serviceType.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readDouble() else null,
        parcel.readString(),
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // nullable numbers are written as a presence flag followed by the value
        if (onlineAmount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(onlineAmount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(walletNumber)
        // paymentGuid is an Int, so it is written with writeInt and must be read with readInt.
        // Reading it as a string or a long would throw off every field after it.
        if (paymentGuid != null) {
            parcel.writeInt(1)
            parcel.writeInt(paymentGuid)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(serviceType)
        parcel.writeString(errorMessage)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletOrderRechargeResponse> {
        override fun createFromParcel(parcel: Parcel): WalletOrderRechargeResponse {
            return WalletOrderRechargeResponse(parcel)
        }

        override fun newArray(size: Int): Array<WalletOrderRechargeResponse?> {
            return arrayOfNulls(size)
        }
    }
}
