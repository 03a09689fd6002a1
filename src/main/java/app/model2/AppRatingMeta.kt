/*
 * Holds rating details read from JSON by Gson and passes them between Android components as a
 * Parcelable. writeToParcel and CREATOR.createFromParcel share one positional layout, so adding,
 * removing or reordering a field means changing both together; equals and hashCode compare all
 * five fields by value.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class AppRatingMeta(
    @field:SerializedName("Rating") val rating: Int?,
    @field:SerializedName("RatingColor") val ratingColor: String?,
    @field:SerializedName("MediaUrl") val mediaUrl: String?,
    @field:SerializedName("RatingReasonHeading") val ratingReasonHeading: String?,
    @field:SerializedName("ReasonIds") val reasonIds: List<Int>?
) : Parcelable {

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is AppRatingMeta) return false

        return rating == other.rating &&
                ratingColor == other.ratingColor &&
                mediaUrl == other.mediaUrl &&
                ratingReasonHeading == other.ratingReasonHeading &&
                reasonIds == other.reasonIds
    }

    override fun hashCode(): Int {
        // A null rating counts as 0, and an Int hashes to itself. With rating 4 and every other
        // field null, the result steps through 4, 124, 3844 and 119164 to 3694084.
        var result = rating ?: 0
        result = 31 * result + (ratingColor?.hashCode() ?: 0)
        result = 31 * result + (mediaUrl?.hashCode() ?: 0)
        result = 31 * result + (ratingReasonHeading?.hashCode() ?: 0)
        result = 31 * result + (reasonIds?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "AppRatingMeta(rating=$rating, ratingColor=$ratingColor, mediaUrl=$mediaUrl, ratingReasonHeading=$ratingReasonHeading, reasonIds=$reasonIds)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = parcel.run {
        // A nullable Int is written as a presence flag followed by the value. So 5 becomes 1,5 and
        // null becomes a single 0, which createFromParcel reads back in the same order.
        rating?.run { writeInt(1); writeInt(this) } ?: writeInt(0)
        writeString(ratingColor)
        writeString(mediaUrl)
        writeString(ratingReasonHeading)
        // The list [3,7] is written as 1,2,3,7, an empty list as 1,0 and null as 0, so an empty
        // list and null stay distinct.
        reasonIds?.run {
            writeInt(1)
            writeInt(size)
            forEach { writeInt(it) }
        } ?: writeInt(0)
    }

    companion object CREATOR : Parcelable.Creator<AppRatingMeta> {
        override fun createFromParcel(parcel: Parcel): AppRatingMeta = parcel.run {
            return AppRatingMeta(
                if(readInt() != 0) readInt() else null,
                readString(),
                readString(),
                readString(),
                (if(readInt() != 0) readInt().let { size ->
                    ArrayList<Int>(size).apply {
                        // Runs size times and reads one Int on each pass; a size of 0 leaves the
                        // list empty.
                        for (x in size downTo 1) add(readInt())
                    }
                } else null)
            )
        }
        override fun newArray(size: Int): Array<AppRatingMeta?> {
            return arrayOfNulls(size)
        }
    }
}
