/*
 * Carries a nullable Boolean from the JSON key response and passes it through a Parcel as two
 * ints, so that null stays distinct from false.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PinResponsePOJO(
    @field:SerializedName("response") val response: Boolean?
) : Parcelable {
    // A presence flag (0 = null) is followed by the value as 0 or 1
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt() != 0) {
    }

    /**
     * For example, true writes 1 then 1, false writes 1 then 0, and null writes only 0, matching
     * the reads in the Parcel constructor.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(if (response) 1 else 0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PinResponsePOJO> {
        override fun createFromParcel(parcel: Parcel): PinResponsePOJO {
            return PinResponsePOJO(parcel)
        }

        override fun newArray(size: Int): Array<PinResponsePOJO?> {
            return arrayOfNulls(size)
        }
    }
}
