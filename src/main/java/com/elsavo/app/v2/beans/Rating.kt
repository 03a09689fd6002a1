/*
 * Carries the rating configuration that Gson maps from JSON: per-score meta and reason lists for
 * delivery, order and sample ratings, a threshold and an NPS block. It can also travel between
 * Android components as a Parcelable. writeToParcel writes the fields in declaration order, each
 * behind a 0/1 presence int, and writes each list as a count followed by each element's own parcel
 * record. Creator.createFromParcel reads them back in exactly the same order. Any field added,
 * removed or reordered must change both sides together, or every later read lands on the wrong
 * values.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Rating(

    @field:SerializedName("DeliveryRatingMeta")
    val deliveryRatingMeta: List<RatingMeta>?,

    @field:SerializedName("DeliveryRatingReasonsMeta")
    val deliveryRatingReasonsMeta: List<RatingReasonsMeta>?,

    @field:SerializedName("OrderRatingMeta")
    val orderRatingMeta: List<RatingMeta>?,

    @field:SerializedName("OrderRatingReasonsMeta")
    val orderRatingReasonsMeta: List<RatingReasonsMeta>?,

    @field:SerializedName("SampleRatingReasonsMeta")
    val sampleRatingReasonsMeta: List<RatingReasonsMeta>?,

    @field:SerializedName("CompulsoryReasonThreshold")
    val compulsoryReasonThreshold: Int?,

    @field:SerializedName("NPSMeta")
    val npsMeta: NPSMeta?

) : Parcelable {

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Rating> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (deliveryRatingMeta == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            // A null list writes only 0, and a list of two writes 1, 2 and then two RatingMeta
            // records; an empty list writes 1, 0 and so comes back empty, not null.
            dest.writeInt(deliveryRatingMeta.size)
            for (i in deliveryRatingMeta) {
                i.writeToParcel(dest, flags)
            }
        }

        if (deliveryRatingReasonsMeta == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(deliveryRatingReasonsMeta.size)
            for (i in deliveryRatingReasonsMeta) {
                i.writeToParcel(dest, flags)
            }
        }

        if (orderRatingMeta == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(orderRatingMeta.size)
            for (i in orderRatingMeta) {
                i.writeToParcel(dest, flags)
            }
        }

        if (orderRatingReasonsMeta == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(orderRatingReasonsMeta.size)
            for (i in orderRatingReasonsMeta) {
                i.writeToParcel(dest, flags)
            }
        }

        if (sampleRatingReasonsMeta == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(sampleRatingReasonsMeta.size)
            for (i in sampleRatingReasonsMeta) {
                i.writeToParcel(dest, flags)
            }
        }

        // The flag keeps a threshold of 0 apart from a missing one: 0 is written as 1, 0 and null
        // as just 0.
        if (compulsoryReasonThreshold == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            dest.writeInt(compulsoryReasonThreshold)
        }

        if (npsMeta == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            npsMeta.writeToParcel(dest, flags)
        }
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<Rating> {
        override fun createFromParcel(parcel: Parcel): Rating {
            // Kotlin evaluates these named arguments in the order written, so this order is the
            // read order and must follow writeToParcel.
            return Rating(
                deliveryRatingMeta = if (parcel.readInt() == 0) null else {
                    // List(n) calls the lambda n times in turn, and each call consumes the next
                    // element's record from the parcel.
                    List(parcel.readInt()) { RatingMeta.CREATOR.createFromParcel(parcel) }
                },
                deliveryRatingReasonsMeta = if (parcel.readInt() == 0) null else {
                    List(parcel.readInt()) { RatingReasonsMeta.CREATOR.createFromParcel(parcel) }
                },
                orderRatingMeta = if (parcel.readInt() == 0) null else {
                    List(parcel.readInt()) { RatingMeta.CREATOR.createFromParcel(parcel) }
                },
                orderRatingReasonsMeta = if (parcel.readInt() == 0) null else {
                    List(parcel.readInt()) { RatingReasonsMeta.CREATOR.createFromParcel(parcel) }
                },
                sampleRatingReasonsMeta = if (parcel.readInt() == 0) null else {
                    List(parcel.readInt()) { RatingReasonsMeta.CREATOR.createFromParcel(parcel) }
                },
                compulsoryReasonThreshold = if (parcel.readInt() == 0) null else parcel.readInt(),
                npsMeta = if (parcel.readInt() == 0) null else NPSMeta.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<Rating?> = arrayOfNulls(size)
    }
}
