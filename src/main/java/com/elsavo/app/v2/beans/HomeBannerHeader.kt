/*
 * Holds a home banner's header as Gson maps it from JSON, including an optional heading and a list
 * of gradient colour strings, and carries it through a Parcel. writeToParcel writes strings, CTAs,
 * the heading and the gradient list in one fixed order. The Parcel constructor, reached through
 * CREATOR, reads them back in that same order. Only the heading takes an explicit 0/1 presence
 * marker, because it is written through its own writeToParcel.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class HomeBannerHeader(
    @SerializedName("BackgroundColor")
    private val bgColor: String?,
    @SerializedName("BackgroundImage")
    val bgImage: String?,
    @SerializedName("MediaURL")
    val mediaUrl: String?,
    @SerializedName("CTA")
    private val cta: CTA?,
    @SerializedName("DismissableCTA")
    val dismissableCTA: CTA?,
    @SerializedName("Heading")
    val heading: BannerHeading?,
    @SerializedName("BackgroundGradient")
    val headerBgGradient: List<String>?,
    @SerializedName("GradientOrientation")
    val gradientOrientation: String?
) : Parcelable {

    /** The header's background image, under the name the generic banner reads. */
    val backgroundUrl: String? get() = bgImage

    /**
     * The reads must mirror writeToParcel one for one: a heading marker of 0 means no heading
     * bytes follow.
     */
    constructor(parcel: Parcel) : this(
        bgColor = parcel.readString(),
        bgImage = parcel.readString(),
        mediaUrl = parcel.readString(),
        cta = parcel.readParcelable(HomeBannerHeader::class.java.classLoader),
        dismissableCTA = parcel.readParcelable(HomeBannerHeader::class.java.classLoader),
        heading = if (parcel.readInt() == 0) null else BannerHeading.CREATOR.createFromParcel(parcel),
        headerBgGradient = parcel.createStringArrayList(),
        gradientOrientation = parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(bgImage)
        parcel.writeString(mediaUrl)
        parcel.writeParcelable(cta, flags)
        parcel.writeParcelable(dismissableCTA, flags)
        // Unlike the CTA fields, the heading is written directly through its writeToParcel, so
        // null must be signalled by a leading 0 that the constructor checks.
        if (heading == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            heading.writeToParcel(parcel, flags)
        }
        // writeStringList encodes a null list as a length of -1, and createStringArrayList turns
        // that back into null rather than an empty list.
        parcel.writeStringList(headerBgGradient)
        parcel.writeString(gradientOrientation)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerHeader> {
        override fun createFromParcel(parcel: Parcel): HomeBannerHeader {
            return HomeBannerHeader(parcel)
        }

        override fun newArray(size: Int): Array<HomeBannerHeader?> {
            return arrayOfNulls(size)
        }
    }
}
