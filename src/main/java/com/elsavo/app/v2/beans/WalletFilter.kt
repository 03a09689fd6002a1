/*
 * Carries one key and value pair, mapped from the JSON keys Key and Value, and parcels it as two
 * plain strings.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class WalletFilter(
    @SerializedName("Key")
    var key: String? = null,
    @SerializedName("Value")
    val value: String? = null,
) : Parcelable {
    /**
     * Reads key then value, the same order writeToParcel uses, and a null string that was written
     * comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(key)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<WalletFilter> {
        override fun createFromParcel(parcel: Parcel): WalletFilter {
            return WalletFilter(parcel)
        }

        override fun newArray(size: Int): Array<WalletFilter?> {
            return arrayOfNulls(size)
        }
    }
}
