/*
 * Models a bar with media, a heading and description, five CTA slots, a description text, a rating
 * bar and impression tracking data. Gson fills it through the serialized names, and it passes
 * between Android components as a Parcelable. Fields use three encodings: strings go directly,
 * CTAs as self-describing parcelables, and the description text through Java serialization. The
 * rating bar and tracking data sit behind 1/0 presence flags. The constructor's positional reads
 * must follow writeToParcel's order exactly.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.hpuikit.models.HPTextData

@Keep
data class AeroBar(
    @SerializedName("Type")
    val type: String? = null,
    @SerializedName("GifUrl")
    val gifUrl: String? = null,
    @SerializedName("MediaUrl")
    val mediaUrl: String? = null,
    @SerializedName("Heading")
    val heading: String? = null,
    @SerializedName("Description")
    val description: String? = null,
    @SerializedName("DescriptionImage")
    val descriptionImage: String? = null,
    @SerializedName("LeftCTA")
    val leftCTA: CTA? = null,
    @SerializedName("RightCTA")
    val rightCTA: CTA? = null,
    @SerializedName("TopRightCTA")
    val topRightCTA: CTA? = null,
    @SerializedName("Tag")
    val tag: CTA? = null,
    @SerializedName("DismissCTA")
    val dismissCTA: CTA? = null,
    @SerializedName("DescriptionCTA")
    val descriptionCTA: HPTextData? = null,
    @SerializedName("RatingBar")
    val ratingBar: HpRatingType1Data? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
) : Parcelable {
    /**
     * Each readParcelable uses AeroBar's class loader to resolve the class name that
     * writeParcelable stored. The readSerializable result is cast to a nullable type, so a written
     * null comes back as null.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(AeroBar::class.java.classLoader),
        parcel.readParcelable(AeroBar::class.java.classLoader),
        parcel.readParcelable(AeroBar::class.java.classLoader),
        parcel.readParcelable(AeroBar::class.java.classLoader),
        parcel.readParcelable(AeroBar::class.java.classLoader),
        parcel.readSerializable() as HPTextData?,
        if (parcel.readInt() == 0) null else HpRatingType1Data.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ImpressionTrackingData.CREATOR.createFromParcel(parcel)
    )

    /**
     * The six strings go first, then the five CTAs, then descriptionCTA through Java serialization
     * rather than parceling.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type)
        dest.writeString(gifUrl)
        dest.writeString(mediaUrl)
        dest.writeString(heading)
        dest.writeString(description)
        dest.writeString(descriptionImage)
        dest.writeParcelable(leftCTA, flags)
        dest.writeParcelable(rightCTA, flags)
        dest.writeParcelable(topRightCTA, flags)
        dest.writeParcelable(tag, flags)
        dest.writeParcelable(dismissCTA, flags)
        dest.writeSerializable(descriptionCTA)
        // The flag tells the reader whether to call createFromParcel. With no rating bar but
        // tracking data present, the stream ends 0, then 1, then the tracking data.
        ratingBar?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
        impressionTrackingData?.let {
            dest.writeInt(1)
            it.writeToParcel(dest, flags)
        } ?: kotlin.run { dest.writeInt(0) }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<AeroBar> {
            override fun createFromParcel(parcel: Parcel): AeroBar {
                return AeroBar(parcel)
            }

            override fun newArray(size: Int): Array<AeroBar?> {
                return arrayOfNulls(size)
            }
        }
    }
}
