/*
 * Models a banner header parsed from JSON by Gson: background colour, image and media strings,
 * plus optional nested call-to-action and heading objects. It also moves through a Parcel.
 * writeToParcel writes the three strings first. Then, for each nested object, it writes a presence
 * flag followed by that object's own parcel data. The private Parcel constructor reads the same
 * sequence in the same order. equals, hashCode and toString cover all six fields, private ones
 * included.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class HomeBannerHeader(
    @SerializedName("BackgroundColor") private val bgColor: String?,
    @SerializedName("BackgroundImage") val bgImage: String?,
    @SerializedName("MediaURL") val mediaUrl: String?,
    @SerializedName("CTA") private val cta: CallToAction?,
    @SerializedName("DismissableCTA") val dismissableCta: CallToAction?,
    @SerializedName("Heading") val heading: BannerHeading?
) : Parcelable {
    /**
     * Each nested object is read only after a non-zero flag, so a 0 yields null and consumes
     * nothing more. Reading out of this order would misalign every later field.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readInt().run { if (this != 0) CallToAction.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().run { if (this != 0) CallToAction.CREATOR.createFromParcel(parcel) else null },
        parcel.readInt().run { if (this != 0) BannerHeading.createFromParcel(parcel) else null }
    )

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HomeBannerHeader) return false

        if (bgColor != other.bgColor) return false
        if (bgImage != other.bgImage) return false
        if (mediaUrl != other.mediaUrl) return false
        if (cta != other.cta) return false
        if (dismissableCta != other.dismissableCta) return false
        if (heading != other.heading) return false

        return true
    }

    override fun hashCode(): Int {
        var result = bgColor?.hashCode() ?: 0
        result = 31 * result + (bgImage?.hashCode() ?: 0)
        result = 31 * result + (mediaUrl?.hashCode() ?: 0)
        result = 31 * result + (cta?.hashCode() ?: 0)
        result = 31 * result + (dismissableCta?.hashCode() ?: 0)
        result = 31 * result + (heading?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "HomeBannerHeader(" +
                "bgColor=$bgColor, " +
                "bgImage=$bgImage, " +
                "mediaUrl=$mediaUrl, " +
                "cta=$cta, " +
                "dismissableCTA=$dismissableCta, " +
                "heading=$heading" +
                ")"
    }

    /**
     * The order here must match the Parcel constructor exactly. Example: with cta null,
     * dismissableCta set and heading null, this writes the three strings, then 0, then 1 and the
     * dismissable CTA's data, then 0.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(bgColor)
        parcel.writeString(bgImage)
        parcel.writeString(mediaUrl)
        if (cta != null) {
            parcel.writeInt(1)
            // The nested data is written inline, with flags 0, directly after its presence flag.
            cta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (dismissableCta != null) {
            parcel.writeInt(1)
            dismissableCta.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        if (heading != null) {
            parcel.writeInt(1)
            heading.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<HomeBannerHeader> {
        override fun createFromParcel(parcel: Parcel): HomeBannerHeader {
            return HomeBannerHeader(parcel)
        }

        override fun newArray(size: Int): Array<HomeBannerHeader?> = arrayOfNulls(size)
    }
}
