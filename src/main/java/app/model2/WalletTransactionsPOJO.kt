/*
 * Wraps an optional WalletTransactionsResponse under the JSON key response, defaulting to null. It
 * parcels it as a presence flag, followed by the nested object's fields when present.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletTransactionsPOJO(
    @SerializedName("response")
    val response: WalletTransactionsResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) WalletTransactionsResponse.CREATOR.createFromParcel(parcel) else null
    )

    /**
     * Reads and writes must stay in step: a null response writes just 0, which the constructor
     * turns back into null without touching WalletTransactionsResponse.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val response = this.response
        if (response != null) {
            parcel.writeInt(1)
            response.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<WalletTransactionsPOJO> {
        override fun createFromParcel(parcel: Parcel): WalletTransactionsPOJO =
            WalletTransactionsPOJO(parcel)

        override fun newArray(size: Int): Array<WalletTransactionsPOJO?> =
            arrayOfNulls(size)
    }
}
