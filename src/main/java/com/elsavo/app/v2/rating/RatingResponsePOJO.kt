/*
 * Wraps an optional RatingIntentDataV2 under the JSON key "response" and makes it Parcelable. It
 * writes a presence int and, if the response is present, the inner object's fields inline, so
 * reading calls RatingIntentDataV2.CREATOR directly after the flag.
 */
package com.elsavo.app.v2.rating

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingResponsePOJO(
    @SerializedName("response")
    val response: RatingIntentDataV2? = null
) : Parcelable {
    // The response is preceded by a presence flag (0 = null).
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else RatingIntentDataV2.CREATOR.createFromParcel(parcel)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (response == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The write is inline rather than through writeParcelable, which is why the
            // constructor reads through the inner CREATOR with no class loader.
            response.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingResponsePOJO> {

            override fun createFromParcel(parcel: Parcel): RatingResponsePOJO {
                return RatingResponsePOJO(parcel)
            }

            override fun newArray(size: Int): Array<RatingResponsePOJO?> {
                return arrayOfNulls(size)
            }

        }
    }
}
