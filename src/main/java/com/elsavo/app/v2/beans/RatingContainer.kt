/*
 * Holds a heading, subheading, rating bar and background gradient for a rating card, mapped by
 * Gson and parceled in field order. The two texts and the gradient go through Java serialization,
 * while the rating bar uses its own Parcelable record behind a 0/1 presence flag. The creator
 * reads them back in the same order.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.GradientColorData

data class RatingContainer(

    @field:SerializedName("Heading")
    val heading: HPTextData? = null,

    @field:SerializedName("SubHeading")
    val subHeading: HPTextData? = null,

    @field:SerializedName("RatingBar")
    val ratingBar: HpRatingType1Data? = null,

    @field:SerializedName("BgGradient")
    val bgGradient: GradientColorData? = null

) : Parcelable {

    /** The listing card's names for heading, subHeading and ratingBar. */
    val title: HPTextData? get() = heading
    /**
     * These aliases have getters and no backing fields, so Gson and the parcel never see them and
     * they always follow the stored fields.
     */
    val subtitle: HPTextData? get() = subHeading
    val ratingData: HpRatingType1Data? get() = ratingBar


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RatingContainer> = Creator()
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeSerializable accepts null and readSerializable then returns null, which the
        // nullable casts in the creator allow.
        dest.writeSerializable(heading)
        dest.writeSerializable(subHeading)
        if (ratingBar == null) dest.writeInt(0)
        else {
            dest.writeInt(1)
            ratingBar.writeToParcel(dest, flags)
        }
        dest.writeSerializable(bgGradient)
    }

    override fun describeContents(): Int = 0

    class Creator : Parcelable.Creator<RatingContainer> {
        override fun createFromParcel(parcel: Parcel): RatingContainer {
            return RatingContainer(
                heading = parcel.readSerializable() as HPTextData?,
                subHeading = parcel.readSerializable() as HPTextData?,
                ratingBar = if (parcel.readInt() == 0) null else HpRatingType1Data.CREATOR.createFromParcel(parcel),
                bgGradient = parcel.readSerializable() as GradientColorData?
            )
        }

        override fun newArray(size: Int): Array<RatingContainer?> = arrayOfNulls(size)
    }
}
