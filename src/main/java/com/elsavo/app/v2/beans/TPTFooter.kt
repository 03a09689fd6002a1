/*
 * Holds a key string and a primary value string, read by Gson from "Key" and "PrimaryValue", and
 * parcels them as two strings in field order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TPTFooter(
    @SerializedName("Key")
    val key: String? = null,
    @SerializedName("PrimaryValue")
    val primaryValue: String? = null
) : Parcelable {
    /**
     * Reads key then primaryValue, the same order writeToParcel uses; either value may come back
     * null.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(key)
        dest.writeString(primaryValue)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TPTFooter> {
        override fun createFromParcel(parcel: Parcel): TPTFooter {
            return TPTFooter(parcel)
        }

        override fun newArray(size: Int): Array<TPTFooter?> {
            return arrayOfNulls(size)
        }
    }
}
