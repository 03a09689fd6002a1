/*
 * Carries a nullable Boolean parsed from the "response" key. It keeps true, false and null
 * distinct across a Parcel by writing one or two ints.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * [SuccessResponseBoolean] data class contains a response member
 * which is [Boolean].
 */
data class SuccessResponseBoolean(@SerializedName("response") val response: Boolean?) : Parcelable {
    // A leading int flag tells whether the value is present
    constructor(parcel: Parcel) : this(if (parcel.readInt() == 0) null else parcel.readInt() != 0)

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // For example, null writes [0], true writes [1, 1] and false writes [1, 0]. The
        // constructor reads the second int only when the first one is non-zero.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The value is stored as 1 or 0, and on reading any non-zero int becomes true.
            parcel.writeInt(if (response) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessResponseBoolean> {
        override fun createFromParcel(parcel: Parcel): SuccessResponseBoolean {
            return SuccessResponseBoolean(parcel)
        }

        override fun newArray(size: Int): Array<SuccessResponseBoolean?> {
            return arrayOfNulls(size)
        }
    }
}
