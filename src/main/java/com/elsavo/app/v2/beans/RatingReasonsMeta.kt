/*
 * Describes one selectable rating reason with its score, type, text and id, mapped by Gson and
 * parceled in field order for passing between Android components.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingReasonsMeta(

    @field:SerializedName("Rating")
    val rating: Int?,

    @field:SerializedName("RatingType")
    val ratingType: String?,

    @field:SerializedName("Reason")
    val reason: String?,

    @field:SerializedName("ReasonId")
    val reasonId: Int?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingReasonsMeta> = Creator()
    }

    override fun writeToParcel(dest: Parcel, f: Int) {
        // Both nullable Ints carry a 0/1 flag and the strings do not, so rating 4 with reasonId
        // null is written as 1, 4, type, reason, 0.
        if (rating == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(rating)
        }
        dest.writeString(ratingType)
        dest.writeString(reason)
        if (reasonId == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(reasonId)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RatingReasonsMeta> {
        /**
         * Reads the same sequence back; reordering either side shifts every later read.
         */
        override fun createFromParcel(parcel: Parcel) = RatingReasonsMeta(
            rating = if (parcel.readInt() == 0) null else parcel.readInt(),
            ratingType = parcel.readString(),
            reason = parcel.readString(),
            reasonId = if (parcel.readInt() == 0) null else parcel.readInt()
        )
        override fun newArray(size: Int): Array<RatingReasonsMeta?> = arrayOfNulls(size)
    }
}
