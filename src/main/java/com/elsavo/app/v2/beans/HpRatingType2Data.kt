/*
 * Maps server JSON keys to a rating card: an image, a heading, a nested HpRatingType1Data star
 * rating, padding, an action and impression tracking data. The card is carried across a Parcel
 * with writeToParcel and Creator.createFromParcel, which must stay in the same field order. The
 * nested rating's fields are written inline, so this layout also depends on HpRatingType1Data's
 * own parcel layout.
 */
package com.elsavo.app.v2.beans

import com.elsavo.app.hpuikit.models.MarginsParams
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.hpuikit.models.HPTextData
import com.zomato.ui.atomiclib.data.image.ImageData

data class HpRatingType2Data(
    @SerializedName("Image")
    val image: ImageData? = null,
    @SerializedName("Heading")
    val heading: HPTextData? = null,
    @SerializedName("Rating")
    val rating: HpRatingType1Data? = null,
    @SerializedName("PaddingConfig")
    val paddingConfig: MarginsParams?= null,
    @SerializedName("Action")
    val action: CTAAction? = null,
    @SerializedName("ImpressionTrackingData")
    val impressionTrackingData: ImpressionTrackingData? = null
):Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HpRatingType2Data> = Creator()
    }

    /**
     * Reads in writeToParcel's order. The nested rating is read by HpRatingType1Data.CREATOR
     * directly after its presence flag.
     */
    class Creator : Parcelable.Creator<HpRatingType2Data> {
        // Nullable parcelables are preceded by a 0/1 presence flag
        override fun createFromParcel(source: Parcel): HpRatingType2Data = HpRatingType2Data(
            source.readSerializable() as ImageData?,
            source.readSerializable() as HPTextData?,
            if (source.readInt() == 0) null else HpRatingType1Data.CREATOR.createFromParcel(source),
            if (source.readInt() == 0) null else MarginsParams.CREATOR.createFromParcel(source),
            source.readParcelable<CTAAction>(HpRatingType2Data::class.java.classLoader),
            if (source.readInt() != 0) ImpressionTrackingData.CREATOR.createFromParcel(source) else null
        )

        override fun newArray(size: Int): Array<HpRatingType2Data?> = arrayOfNulls(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeSerializable(image)
        // HPTextData goes through Java serialization like the image, which records null itself, so
        // no flag is needed.
        dest.writeSerializable(heading)
        if (rating == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested rating writes its fields straight into this parcel, so any change to
            // HpRatingType1Data's write order must be matched by its own Creator.
            rating.writeToParcel(dest, flags)
        }
        if (paddingConfig == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            paddingConfig.writeToParcel(dest, flags)
        }
        // writeParcelable records a null action itself, and the reader restores it with this
        // class's class loader.
        dest.writeParcelable(action, flags)
        if (impressionTrackingData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            impressionTrackingData.writeToParcel(dest, flags)
        }
    }
}
