/*
 * Carries a rating with its display text and reason headings and flattens it into a Parcel. The
 * nullable Int rating goes first behind a 0/1 flag, then the three strings follow, and the
 * constructor reads them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents rating metadata.
 *
 * @property rating The numeric rating value
 * @property ratingString The rating as a string
 * @property ratingReasonHeading The heading explaining the rating
 * @property ratingReasonSubHeading The sub-heading explaining the rating
 */
data class RatingMeta(
    @SerializedName("Rating")
    val rating: Int?,

    @SerializedName("RatingString")
    val ratingString: String?,

    @SerializedName("RatingReasonHeading")
    val ratingReasonHeading: String?,

    @SerializedName("RatingReasonSubHeading")
    val ratingReasonSubHeading: String?
) : Parcelable {

    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) parcel.readInt() else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    /**
     * Parcel.writeInt cannot hold null, hence the flag. A rating of 4 writes 1 then 4, while null
     * writes only 0, so the next read is the first string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        val rating = this.rating
        if (rating != null) {
            parcel.writeInt(1)
            parcel.writeInt(rating)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(ratingString)
        parcel.writeString(ratingReasonHeading)
        parcel.writeString(ratingReasonSubHeading)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<RatingMeta> {
            override fun createFromParcel(parcel: Parcel): RatingMeta = RatingMeta(parcel)
            override fun newArray(size: Int): Array<RatingMeta?> = arrayOfNulls(size)
        }
    }
}
