/*
 * Pairs a rating text with a total-rating text, mapped by Gson and parceled as two serialized
 * values in that order, which the creator reads back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData

data class RatingData(

    @field:SerializedName("RatingText")
    val ratingText: HPTextData? = null,

    @field:SerializedName("TotalRatingText")
    val totalRatingText: HPTextData? = null

) : Parcelable {

    /** The rating count text, under the name the listing card reads. */
    val reviewText: HPTextData? get() = totalRatingText


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingData> = Creator()
    }

    override fun writeToParcel(dest: Parcel, f: Int) {
        // No presence flag is needed here because writeSerializable records null itself, and the
        // flags argument is unused because nothing nested is written.
        dest.writeSerializable(ratingText)
        dest.writeSerializable(totalRatingText)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RatingData> {
        override fun createFromParcel(parcel: Parcel): RatingData {
            return RatingData(
                ratingText = parcel.readSerializable() as HPTextData?,
                totalRatingText = parcel.readSerializable() as HPTextData?
            )
        }
        override fun newArray(size: Int): Array<RatingData?> = arrayOfNulls(size)
    }
}
