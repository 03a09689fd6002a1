/*
 * Holds an optional amount and expiry text from Gson and parcels them, using a presence flag for
 * the amount because writeDouble takes a non-null value.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletNearestExpiry(
    @SerializedName("Amount")
    val amount: Double? = null,
    @SerializedName("ExpiryString")
    val expiryString: String? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For 12.5 the stream is 1, then 12.5, then the string; for null it is 0 and then the
        // string, and on 0 reading skips readDouble.
        if (amount != null) {
            parcel.writeInt(1)
            parcel.writeDouble(amount)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(expiryString)
    }

    companion object CREATOR : Parcelable.Creator<WalletNearestExpiry> {
        override fun createFromParcel(parcel: Parcel): WalletNearestExpiry {
            return WalletNearestExpiry(if (parcel.readInt() != 0) parcel.readDouble() else null, parcel.readString())
        }

        override fun newArray(size: Int): Array<WalletNearestExpiry?> {
            return arrayOfNulls(size)
        }
    }
}
