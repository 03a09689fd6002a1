/*
 * Describes an offer banner with its headings, right-side string, background image, icon and a
 * search query. Gson fills it, and it passes between Android components as a Parcelable. All seven
 * fields are nullable strings, written and read by position, with no flags or names in the parcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SyreTraOffer(
    @SerializedName("name")
    val name: String? = null,
    @SerializedName("bannerHeading")
    val bannerHeading: String? = null,
    @SerializedName("bannerSubHeading")
    val bannerSubHeading: String? = null,
    @SerializedName("bannerRightString")
    val bannerRightString: String? = null,
    @SerializedName("bannerBgImage")
    val bannerBgImage: String? = null,
    @SerializedName("bannerBgIcon")
    val bannerIconImage: String? = null,
    @SerializedName("searchQuery")
    val searchQuery: String? = null
) : Parcelable {
    /**
     * Values are read in the order the properties are declared, which must match the writeString
     * calls below. The JSON key bannerBgIcon lands in bannerIconImage, so the parcel follows the
     * Kotlin property order, not the JSON names.
     */
    private constructor(input: Parcel) : this(
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString(),
        input.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(name)
        writeString(bannerHeading)
        writeString(bannerSubHeading)
        writeString(bannerRightString)
        writeString(bannerBgImage)
        writeString(bannerIconImage)
        writeString(searchQuery)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SyreTraOffer> = object : Parcelable.Creator<SyreTraOffer> {
            override fun createFromParcel(input: Parcel): SyreTraOffer = SyreTraOffer(input)
            override fun newArray(size: Int): Array<SyreTraOffer?> = arrayOfNulls(size)
        }
    }
}
