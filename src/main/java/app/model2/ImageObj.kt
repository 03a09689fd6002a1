/*
 * Holds a pair of optional image paths parsed by Gson and parcels them as two strings, path then
 * webPath, which ImageObjCreator reads back in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ImageObj(
    @SerializedName("path")
    val path: String? = null,
    @SerializedName("webPath")
    val webPath: String? = null
) : Parcelable {
    class ImageObjCreator : Parcelable.Creator<ImageObj> {
        override fun createFromParcel(source: Parcel): ImageObj {
            return ImageObj(path = source.readString(), webPath = source.readString())
        }

        override fun newArray(size: Int): Array<ImageObj?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ImageObj(path=$path, webPath=$webPath)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Null strings survive the round trip through writeString and readString, so neither field
     * needs a separate flag.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(path)
        dest.writeString(webPath)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ImageObj> = ImageObjCreator()
    }
}
