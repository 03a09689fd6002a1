/*
 * Holds a home banner's footer as Gson maps it from JSON, and carries it through a Parcel. All six
 * fields are flat: four strings go through writeString and two CTAs through writeParcelable, both
 * of which encode null themselves. So no presence markers are written, and the Parcel constructor
 * reads the fields back in the order writeToParcel wrote them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class HomeBannerFooter(
    @SerializedName("BackgroundColor")
    private val bgColor: String?,
    @SerializedName("BackgroundImage")
    private val bgImage: String?,
    @SerializedName("MediaURL")
    private val mediaUrl: String?,
    @SerializedName("Text")
    val text: String?,
    @SerializedName("PrimaryCTA")
    val primaryCTA: CTA?,
    @SerializedName("SecondaryCTA")
    val secondaryCTA: CTA?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        bgColor = parcel.readString(),
        bgImage = parcel.readString(),
        mediaUrl = parcel.readString(),
        text = parcel.readString(),
        primaryCTA = parcel.readParcelable(HomeBannerFooter::class.java.classLoader),
        secondaryCTA = parcel.readParcelable(HomeBannerFooter::class.java.classLoader)
    ) {
    }

    /**
     * The field order must stay identical to the reads in the Parcel constructor, since a Parcel
     * has no field names.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(bgImage)
        parcel.writeString(mediaUrl)
        parcel.writeString(text)
        parcel.writeParcelable(primaryCTA, flags)
        parcel.writeParcelable(secondaryCTA, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerFooter> {
        override fun createFromParcel(parcel: Parcel): HomeBannerFooter {
            return HomeBannerFooter(parcel)
        }

        override fun newArray(size: Int): Array<HomeBannerFooter?> {
            return arrayOfNulls(size)
        }
    }
}
