/*
 * Rating details from JSON, parcelled with explicit null markers because a Parcel has no nullable
 * Int or nullable int list. Each such field is written as a 0/1 flag followed by its data.
 * createFromParcel must read the exact same sequence of ints and strings, or every later field
 * shifts.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppRatingMeta(
    @SerializedName("Rating")
    val rating: Int?,
    @SerializedName("RatingColor")
    val ratingColor: String?,
    @SerializedName("MediaUrl")
    val mediaUrl: String?,
    @SerializedName("RatingReasonHeading")
    val ratingReasonHeading: String?,
    @SerializedName("ReasonIds")
    val reasonIds: List<Int>?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<AppRatingMeta> = object : Parcelable.Creator<AppRatingMeta> {
            override fun createFromParcel(parcel: Parcel): AppRatingMeta {
                // A flag of 0 means the rating was null and no value follows; any nonzero flag is
                // followed by the rating itself.
                val valueOfRating = if (parcel.readInt() != 0) parcel.readInt() else null
                val ratingColor = parcel.readString()
                val mediaUrl = parcel.readString()
                val ratingHeading = parcel.readString()
                // The list uses the same scheme: flag 1, then the count, then each id. So [4, 7]
                // is written as 1, 2, 4, 7 and read back into a list of size 2.
                val idsList: List<Int>? = if (parcel.readInt() != 0) {
                    val idsCount = parcel.readInt()
                    ArrayList<Int>(idsCount).apply {
                        for (i in 0 until idsCount) {
                            this.add(parcel.readInt())
                        }
                    }
                } else
                    null
                return AppRatingMeta(
                    rating = valueOfRating,
                    ratingColor = ratingColor,
                    mediaUrl = mediaUrl,
                    ratingReasonHeading = ratingHeading,
                    reasonIds = idsList
                )
            }

            override fun newArray(size: Int) = arrayOfNulls<AppRatingMeta?>(size)
        }
    }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A separate marker is needed because writing a bare 0 for null would look the same as a
        // real rating of 0.
        if (this.rating == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(this.rating)
        }
        dest.writeString(this.ratingColor)
        dest.writeString(this.mediaUrl)
        dest.writeString(this.ratingReasonHeading)
        if (this.reasonIds == null)
            dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(this.reasonIds.size)
            for (i: Int in this.reasonIds) {
                dest.writeInt(i)
            }
        }
    }

}
