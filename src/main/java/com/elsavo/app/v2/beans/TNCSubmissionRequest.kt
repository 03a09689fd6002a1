/*
 * Carries an optional integer id, serialized by Gson as "id", and parcels it behind a presence
 * flag because Parcel has no nullable int.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TNCSubmissionRequest(
    @SerializedName("id")
    val id: Int? = 0
) : Parcelable {
    /**
     * The first readInt is the flag, and the second is read only when the flag is nonzero: id 5 is
     * stored as 1 then 5, null as a lone 0, and the default 0 as 1 then 0.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<TNCSubmissionRequest> {
        override fun createFromParcel(parcel: Parcel): TNCSubmissionRequest {
            return TNCSubmissionRequest(parcel)
        }

        override fun newArray(size: Int): Array<TNCSubmissionRequest?> {
            return arrayOfNulls(size)
        }
    }
}
