/*
 * Holds a key and value string pair, filled by Gson from the Key and Value JSON names and carried
 * as a Parcelable.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderType(
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("Value")
    val value: String? = null,
): Parcelable {
    companion object CREATOR : Parcelable.Creator<OrderType> {
        override fun createFromParcel(parcel: Parcel): OrderType {
            return OrderType(
                parcel.readString(),
                parcel.readString(),
            )
        }

        override fun newArray(size: Int): Array<OrderType?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Both strings may be null. readString returns them in this order, key before value, so
        // swapping only one side would exchange them.
        dest.writeString(key)
        dest.writeString(value)
    }
}
