/*
 * Wraps one optional OwnerDetailsResponse found under the JSON key "response" and makes it
 * Parcelable. The wrapper writes an int flag, 0 for null or 1 for present, and then lets the
 * response write its own fields. The parcel constructor reads that flag and, only when it is
 * non-zero, hands the rest of the parcel to OwnerDetailsResponse.CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OwnerDetailsPOJO(
    @SerializedName("response")
    val response: OwnerDetailsResponse? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else OwnerDetailsResponse.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (response == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            response.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OwnerDetailsPOJO> {
        override fun createFromParcel(parcel: Parcel): OwnerDetailsPOJO {
            return OwnerDetailsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<OwnerDetailsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
