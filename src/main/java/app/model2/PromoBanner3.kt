/*
 * Holds banner text plus image and animation URLs that Gson decodes, and copies all five strings
 * to and from a Parcel in one fixed order. Every property defaults to null, so an instance can be
 * built with any subset of them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class PromoBanner3(

    @SerializedName("Heading")
    val heading: String?=null,

    @SerializedName("Text")
    val text: String?=null,

    @SerializedName("ImageUrl")
    val imageUrl: String?=null,

    @SerializedName("BackgroundImageUrl")
    val backgroundImageUrl: String?=null,

    @SerializedName("BackgroundAnimationUrl")
    val backgroundAnimationUrl: String?=null
): Parcelable{

    /**
     * The order here must match the reads in createFromParcel. Null strings need no flag because
     * writeString records null itself.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(text)
        parcel.writeString(this.imageUrl)
        parcel.writeString(backgroundImageUrl)
        parcel.writeString(backgroundAnimationUrl)

    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PromoBanner3> {
        override fun createFromParcel(parcel: Parcel): PromoBanner3 {
            return PromoBanner3(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<PromoBanner3?> {
            return arrayOfNulls(size)
        }
    }
}
