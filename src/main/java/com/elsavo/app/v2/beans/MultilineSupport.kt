/*
 * Carries an optional limit on how many tiles fit in one line, filled from JSON by Gson and passed
 * between Android components as a Parcelable. In the parcel it is stored as a presence flag
 * followed by the value.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class MultilineSupport(
    @SerializedName("MaxTilesInLine") val maxTilesInLine: Int? = null
): Parcelable {
    /**
     * Reads the flag and then the value, in the order writeToParcel writes them. On a 0 flag the
     * second read never happens, so a null costs only one int.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (maxTilesInLine == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(maxTilesInLine)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<MultilineSupport> {
        override fun createFromParcel(parcel: Parcel): MultilineSupport {
            return MultilineSupport(parcel)
        }

        override fun newArray(size: Int): Array<MultilineSupport?> {
            return arrayOfNulls(size)
        }
    }
}
