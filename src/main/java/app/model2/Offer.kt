/*
 * Describes an offer's text, image path and two colour strings as parsed by Gson, and parcels all
 * four as nullable strings; OfferCreator reads them in exactly the order writeToParcel writes
 * them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Offer(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("TextColor")
    val textColor: String? = null,
    @SerializedName("BgColor")
    val bgColor: String? = null
) : Parcelable {
    class OfferCreator : Parcelable.Creator<Offer> {
        /**
         * Named arguments only decide which parameter gets each value; they are still evaluated
         * top to bottom, so this argument order must match the write order.
         */
        override fun createFromParcel(source: Parcel): Offer {
            return Offer(
                text = source.readString(),
                imagePath = source.readString(),
                textColor = source.readString(),
                bgColor = source.readString()
            )
        }

        override fun newArray(size: Int): Array<Offer?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "Offer(text=$text, imagePath=$imagePath, textColor=$textColor, bgColor=$bgColor)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(text)
        dest.writeString(imagePath)
        dest.writeString(textColor)
        dest.writeString(bgColor)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Offer> = OfferCreator()
    }
}
