/*
 * Maps server JSON keys to a star rating: filled and unfilled icons, a disabled flag, a total
 * count, a comment threshold, an action, the current rating, per-rating text and impression
 * tracking data. The colour getters derive their values from the two icon states. writeToParcel
 * and Creator.createFromParcel must handle the fields in the same order and with the same
 * encoding. rating and ratingTextData are var, so callers can change them after construction, and
 * a later parcel write carries the changed values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData

data class HpRatingType1Data(
    @SerializedName("FilledState")
    val filledState: IconData? = null,
    @SerializedName("IsDisabled")
    val isDisabled: Boolean? = null,
    @SerializedName("UnFilledState")
    val unFilledState: IconData? = null,
    @SerializedName("TotalCount")
    val totalCount: Int? = null,
    @SerializedName("MinimumRequiredForComment")
    val minimumRequiredForComment: Int? = null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("Rating")
    var rating: Int? = 0,
    @SerializedName("RatingTextData")
    var ratingTextData: List<RatingTextData>? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
):Parcelable {
    /** The star colours a rating bar reads: filled stars, empty stars and the empty stars' outline. */
    val activeColor: ColorData? get() = filledState?.color
    val inactiveColor: ColorData? get() = unFilledState?.color
    /**
     * Null when the unfilled icon has no border, no colour list, or an empty list. Only the first
     * border colour is used.
     */
    val strokeColor: ColorData? get() = unFilledState?.border?.colors?.firstOrNull()

    companion object {
        // Android finds the unparcelling factory through a static field named CREATOR, and
        // @JvmField exposes this companion property as that field.
        @JvmField
        val CREATOR: Parcelable.Creator<HpRatingType1Data> = Creator()
    }

    /**
     * Reads the fields in writeToParcel's order. The list is rebuilt with List(size), which reads
     * each element in turn. A null rating comes back as null, not as the constructor default of 0.
     */
    class Creator : Parcelable.Creator<HpRatingType1Data> {
        // Nullable values are preceded by a 0/1 presence flag
        override fun createFromParcel(source: Parcel): HpRatingType1Data = HpRatingType1Data(
            source.readSerializable() as IconData?,
            if (source.readInt() == 0) null else source.readInt() != 0,
            source.readSerializable() as IconData?,
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else source.readInt(),
            source.readParcelable<CTAAction>(HpRatingType1Data::class.java.classLoader),
            if (source.readInt() == 0) null else source.readInt(),
            if (source.readInt() == 0) null else List(source.readInt()) { RatingTextData.CREATOR.createFromParcel(source) },
            if (source.readInt() != 0) ImpressionTrackingData.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<HpRatingType1Data?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(filledState)
        if (isDisabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // A Boolean goes out as an int. true writes 1 then 1, false writes 1 then 0, and on
            // reading any nonzero second int becomes true.
            dest.writeInt(if (isDisabled) 1 else 0)
        }
        dest.writeSerializable(unFilledState)
        if (totalCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(totalCount)
        }
        if (minimumRequiredForComment == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(minimumRequiredForComment)
        }
        // writeParcelable records a null action itself, so no presence flag is written here.
        dest.writeParcelable(action, flags)
        // Copied into a local val because Kotlin cannot smart-cast the var property rating to
        // non-null after the null check.
        val rating = this.rating
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rating)
        }
        // Copied for the same smart-cast reason as rating, since ratingTextData is also a var.
        val ratingTextData = this.ratingTextData
        if (ratingTextData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The size goes before the elements so the reader knows how many to read. An empty
            // list writes 1 then 0 and stays distinct from null, which writes 0 alone.
            dest.writeInt(ratingTextData.size)
            ratingTextData.forEach {
                it.writeToParcel(dest, flags)
            }
        }
        if (impressionTrackingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            impressionTrackingData.writeToParcel(dest, flags)
        }

    }
}
