/*
 * Holds the display data for a promo banner: a heading image, two heading texts, body text, a
 * background image and animation, a theme string and an optional CallToAction. Every property is a
 * nullable Gson-mapped value with a null default. The Parcelable form writes the seven strings in
 * declaration order and then the CTA behind a presence flag. createFromParcel reads the same
 * sequence back into the constructor positionally.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

// promo banner with its headings, background and call to action
class PromoBanner2(
    @SerializedName("HeadingImageUrl") val headingImageUrl: String? = null,
    @SerializedName("HeadingText1") val headingText1: String? = null,
    @SerializedName("HeadingText2") val headingText2: String? = null,
    @SerializedName("Text") val text: String? = null,
    @SerializedName("BackgroundImageUrl") val backgroundImageUrl: String? = null,
    @SerializedName("BackgroundAnimationUrl") val backgroundAnimationUrl: String? = null,
    @SerializedName("Theme") val theme: String? = null,
    @SerializedName("CTA") val cta: CallToAction? = null

):Parcelable{
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // All seven strings go through writeString, which encodes null, so they need no flags and
        // must stay in the order the constructor declares them.
        dest.writeString(headingImageUrl)
        dest.writeString(headingText1)
        dest.writeString(headingText2)
        dest.writeString(text)
        dest.writeString(backgroundImageUrl)
        dest.writeString(backgroundAnimationUrl)
        dest.writeString(theme)

        // A flag of 1 is followed by CallToAction's own fields. A flag of 0 ends the banner's
        // data.
        if (cta != null) {
            dest.writeInt(1)
            cta.writeToParcel(dest, 0)
        } else {
            dest.writeInt(0)
        }
    }

    companion object CREATOR : Parcelable.Creator<PromoBanner2> {
        override fun createFromParcel(parcel: Parcel): PromoBanner2 {
            // The eight arguments match the write order. The CTA is read through
            // CallToAction.CREATOR only when its flag is non-zero.
            return PromoBanner2(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() != 0) CallToAction.CREATOR.createFromParcel(parcel) else null
            )
        }

        /**
         * Returns an all-null array of the requested size.
         */
        override fun newArray(size: Int): Array<PromoBanner2?> {
            return arrayOfNulls(size)
        }
    }
}
