/*
 * Wraps an optional ReviewsResponse under the JSON key "response" and parcels it by handing the
 * work to the nested type's own parcel code.
 */
package com.elsavo.app.v2.beans

import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Reviews(

    @SerializedName("response")
    val response: ReviewsResponse?

) : Parcelable {
    /**
     * A leading int flag shows whether a response follows: 0 gives null, and any other value lets
     * ReviewsResponse's creator read the rest.
     */
    private constructor(parcel: android.os.Parcel) : this(
        if (parcel.readInt() == 0) null else ReviewsResponse.CREATOR.createFromParcel(parcel)
    ) {
    }

    override fun writeToParcel(parcel: android.os.Parcel, flags: Int) {
        // The flag must be written before the nested object so the constructor knows whether to
        // read one.
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Reviews> {
        override fun createFromParcel(parcel: android.os.Parcel): Reviews {
            return Reviews(parcel)
        }

        override fun newArray(size: Int): Array<Reviews?> {
            return arrayOfNulls(size)
        }
    }
}
