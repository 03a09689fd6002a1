/*
 * Describes one rating score: its number, its label, and the heading and subheading shown when
 * asking for reasons, mapped by Gson and parceled field by field.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RatingMeta(

    @field:SerializedName("Rating")
    val rating: Int?,

    @field:SerializedName("RatingString")
    val ratingString: String?,

    @field:SerializedName("RatingReasonHeading")
    val ratingReasonHeading: String?,

    @field:SerializedName("RatingReasonSubHeading")
    val ratingReasonSubHeading: String?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingMeta> = Creator()
    }

    override fun writeToParcel(dest: Parcel, f: Int) {
        // writeString handles null on its own but writeInt cannot, so only the Int gets a 0/1
        // flag: a rating of 3 is written as 1, 3 and a null rating as 0.
        if (rating == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(rating)
        }
        dest.writeString(ratingString)
        dest.writeString(ratingReasonHeading)
        dest.writeString(ratingReasonSubHeading)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RatingMeta> {
        /**
         * The argument order here is the read order and must match writeToParcel.
         */
        override fun createFromParcel(parcel: Parcel) = RatingMeta(
            rating = if (parcel.readInt() == 0) null else parcel.readInt(),
            ratingString = parcel.readString(),
            ratingReasonHeading = parcel.readString(),
            ratingReasonSubHeading = parcel.readString()
        )
        override fun newArray(size: Int): Array<RatingMeta?> = arrayOfNulls(size)
    }
}
