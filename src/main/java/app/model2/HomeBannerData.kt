/*
 * Describes one banner card that Gson builds from the Header, Body, Footer, CardBackgroundImage
 * and CardBorderColor keys, and round-trips it through an Android Parcel. Each nested part is
 * written as a presence flag plus its own fields, and the two strings come last. The private
 * constructor reads in exactly this order, so adding or moving a field needs matching edits in
 * both places.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class HomeBannerData(
    @SerializedName("Header")
    val header: HomeBannerHeader?,
    @SerializedName("Body")
    val body: HomeBannerBody?,
    @SerializedName("Footer")
    val footer: HomeBannerFooter?,
    @SerializedName("CardBackgroundImage")
    val cardBackgroundImage: String?,
    @SerializedName("CardBorderColor")
    val cardBorderColor: String?
) : Parcelable {
    /**
     * For example, a banner with no header writes 0 first, so the next int read is the body's
     * flag.
     */
    private constructor(input: Parcel) : this(
        input.readInt().let {
            if (it != 0) HomeBannerHeader.CREATOR.createFromParcel(input) else null
        },
        input.readInt().let {
            if (it != 0) HomeBannerBody.CREATOR.createFromParcel(input) else null
        },
        input.readInt().let {
            if (it != 0) HomeBannerFooter.CREATOR.createFromParcel(input) else null
        },
        input.readString(),
        input.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        if (header != null) {
            writeInt(1)
            header.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }

        if (body != null) {
            writeInt(1)
            body.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }

        if (footer != null) {
            writeInt(1)
            footer.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }

        // writeString accepts null and readString returns it, so the strings need no presence flag
        // of their own.
        writeString(cardBackgroundImage)
        writeString(cardBorderColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HomeBannerData> = object : Parcelable.Creator<HomeBannerData> {
            override fun createFromParcel(input: Parcel): HomeBannerData = HomeBannerData(input)
            override fun newArray(size: Int): Array<HomeBannerData?> = arrayOfNulls(size)
        }
    }
}
