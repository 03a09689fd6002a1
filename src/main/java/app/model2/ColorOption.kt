/*
 * Holds two optional strings that Gson maps from the JSON keys Color and URL, and passes them
 * between Android components as a Parcelable. Parcel stores its own null marker for strings, so no
 * flags are needed, but the constructor must read the two strings in the same order writeToParcel
 * writes them.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class ColorOption(
    @SerializedName("Color")
    val color: String? = null,
    @SerializedName("URL")
    val url: String? = null
) : Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(color)
        parcel.writeString(url)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ColorOption> {
        override fun createFromParcel(parcel: Parcel): ColorOption {
            return ColorOption(parcel)
        }

        override fun newArray(size: Int): Array<ColorOption?> {
            return arrayOfNulls(size)
        }
    }
}
