/*
 * Holds the text, colours, image and optional call to action of a promo banner, filled from JSON
 * by Gson and carried through Android Parcels. writeToParcel writes eight strings and then the CTA
 * behind a presence flag. The parcel constructor reads them back in exactly that order and hands
 * the CTA part to CTA.CREATOR.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * A plain class rather than a data class, so equals compares references, and two banners with the
 * same fields are not equal.
 */
class PromoBanner(
    @SerializedName("Message")
    val message: String? = null,
    @SerializedName("ImageUrl")
    val imageUrl: String? = null,
    @SerializedName("OuterBackgroundColor")
    val outerBackgroundColor: String? = null,
    @SerializedName("MessageTextColor")
    val messageTextColor: String? = null,
    @SerializedName("InnerText")
    val innerText: String? = null,
    @SerializedName("InnerSubtext")
    val innerSubtext: String? = null,
    @SerializedName("InnerBackgroundColor")
    val innerBackgroundColor: String? = null,
    @SerializedName("InnerTextColor")
    val innerTextColor: String? = null,
    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        source.readString(),
        if (source.readInt() != 0) CTA.CREATOR.createFromParcel(source) else null
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeString(message)
        writeString(imageUrl)
        writeString(outerBackgroundColor)
        writeString(messageTextColor)
        writeString(innerText)
        writeString(innerSubtext)
        writeString(innerBackgroundColor)
        writeString(innerTextColor)
        // A presence flag precedes the CTA
        if (cta != null) {
            writeInt(1)
            // CTA writes its own fields after the flag. CTA.CREATOR must read exactly what CTA
            // writes, or anything that follows in the same parcel is read from the wrong place.
            cta.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PromoBanner> =
            object : Parcelable.Creator<PromoBanner> {
                override fun createFromParcel(source: Parcel): PromoBanner =
                    PromoBanner(source)

                override fun newArray(size: Int): Array<PromoBanner?> =
                    arrayOfNulls(size)
            }
    }
}
