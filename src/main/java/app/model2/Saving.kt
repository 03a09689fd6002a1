/*
 * Keeps a savings text and an image URL, which Gson takes from the Text and Image keys, and
 * parcels them as two strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class Saving(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("Image")
    val imageURL: String? = null
) : Parcelable {
    /**
     * Reads text before imageURL, the same order in which writeToParcel writes them; swapping
     * either side would swap the two values.
     */
    private constructor(input: Parcel) : this(
        input.readString(),
        input.readString()
    )

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = dest.run {
        writeString(text)
        writeString(imageURL)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Saving> = object : Parcelable.Creator<Saving> {
            override fun createFromParcel(input: Parcel): Saving = Saving(input)
            override fun newArray(size: Int): Array<Saving?> = arrayOfNulls(size)
        }
    }
}
