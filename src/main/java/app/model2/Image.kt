/*
 * Describes an image by extension, name and URL as parsed by Gson, and is Parcelable so it can
 * travel in a Bundle or Intent. writeToParcel writes the three strings in field order, and the
 * Parcel constructor reads them back in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Image(
    @field:SerializedName("Extension")
    val extension: String?,

    @field:SerializedName("Name")
    val name: String?,

    @field:SerializedName("Url")
    val url: String?
) : Parcelable {
    override fun toString(): String {
        return "Image(extension=$extension, name=$name, url=$url)"
    }

    /**
     * Reads are positional, so reordering a line here or in writeToParcel would silently swap
     * extension, name and url.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(extension)
            writeString(name)
            writeString(url)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<Image> {
        override fun createFromParcel(parcel: Parcel): Image {
            return Image(parcel)
        }

        override fun newArray(size: Int): Array<Image?> {
            return arrayOfNulls(size)
        }
    }
}
