/*
 * Describes one reason attached to an order rating. Gson fills it, and it is parcelled alone or
 * inside OrderRating's reasons list. Its layout is three flagged Ints followed by the rating type
 * string. OrderRating relies on this exact sequence when it writes and reads its list, so a change
 * here changes OrderRating's parcel too.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName

data class OrderReason(
        @SerializedName(value = "Id") val id: Int? = null,
        @SerializedName(value = "UserRatingId") val userRatingID: Int? = null,
        @SerializedName(value = "ReasonId") val reasonId: Int? = null,
        @SerializedName(value = "RatingType") val ratingType: String? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Each nullable Int is preceded by a presence flag (1 = present, 0 = null)
        id?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        userRatingID?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        reasonId?.also {
            parcel.writeInt(1)
            parcel.writeInt(it)
        } ?: parcel.writeInt(0)
        // This field is written last with no flag, because writeString already encodes null.
        parcel.writeString(ratingType)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OrderReason> {
        override fun createFromParcel(parcel: Parcel): OrderReason {
            // A nonzero flag is followed by the value. For example, id = 7 writes 1, 7 and reads
            // back as 7, while null writes only 0 and nothing more is read.
            return OrderReason(
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readInt().let { if (it == 0) null else parcel.readInt() },
                    parcel.readString())
        }

        override fun newArray(size: Int): Array<OrderReason?> {
            return arrayOfNulls(size)
        }
    }
}
