/*
 * Holds a key and value string pair, mapped from JSON by Gson and parceled as two strings in
 * key-then-value order, which createFromParcel reads back the same way.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletFilter(
    @SerializedName("Key") var key: String? = null,
    @SerializedName("Value") val value: String? = null,
):Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        writeString(key)
        writeString(value)
    }

    companion object CREATOR : Parcelable.Creator<WalletFilter> {
        override fun createFromParcel(parcel: Parcel): WalletFilter = parcel.run {
            return WalletFilter(
                readString(),
                readString(),
            )
        }
        override fun newArray(size: Int): Array<WalletFilter?> {
            return arrayOfNulls(size)
        }
    }
}
