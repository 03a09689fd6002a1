/*
 * Describes a banner footer and parcels it for passing between Android components. Its content is
 * a background colour, a background image, a media URL, text and two optional calls to action, all
 * read from JSON. The four strings go first, written with writeString, which carries null by
 * itself. Then come the two CallToAction values, each behind a 1/0 presence marker. The
 * constructor reads these same six slots in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeBannerFooter(
    @SerializedName("BackgroundColor")
    val backgroundColor: String?,

    @SerializedName("BackgroundImage")
    val backgroundImage: String?,

    @SerializedName("MediaURL")
    val mediaUrl: String?,

    @SerializedName("Text")
    val text: String?,

    @SerializedName("PrimaryCTA")
    val primaryCta: CallToAction?,

    @SerializedName("SecondaryCTA")
    val secondaryCta: CallToAction?
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null,
        if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(backgroundColor)
        parcel.writeString(backgroundImage)
        parcel.writeString(mediaUrl)
        parcel.writeString(text)
        // For an absent primary action, the 0 marker is written and nothing else. The constructor,
        // seeing 0, leaves CallToAction's creator unused and reads the secondary marker next.
        if (primaryCta != null) {
            parcel.writeInt(1)
            primaryCta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (secondaryCta != null) {
            parcel.writeInt(1)
            secondaryCta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HomeBannerFooter(bgColor=$backgroundColor, bgImage=$backgroundImage, mediaUrl=$mediaUrl, "+
                "text=$text, primaryCTA=$primaryCta, secondaryCTA=$secondaryCta)"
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
