/*
 * Holds one key with primary and secondary values and an optional bold flag, parsed by Gson and
 * sent through Parcels. The three strings are written first and the bold flag last, and the reader
 * takes them in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class LineItem(
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("PrimaryValue")
    val primaryValue: String? = null,
    @SerializedName("SecondaryValue")
    val secondaryValue: String? = null,
    @SerializedName("isBold")
    var isBold: Boolean? = null
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(key)
            writeString(primaryValue)
            writeString(secondaryValue)
            // A presence flag precedes the value; a missing value writes only the 0
            val bold = isBold
            if (bold == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (bold) 1 else 0)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<LineItem> {
        override fun createFromParcel(parcel: Parcel): LineItem {
            return LineItem(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<LineItem?> {
            return arrayOfNulls(size)
        }
    }
}
