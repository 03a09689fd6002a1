/*
 * Pairs an optional title with optional text, filled by Gson from the Title and Text keys and
 * parcelled as two strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

class TitledText(
    @field:SerializedName("Title")
    val title: String? = null,
    @field:SerializedName("Text")
    val text: String? = null
) : Parcelable {
    override fun describeContents() = 0
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(text)

    }

    /**
     * Reads the title first, then the text, in the order writeToParcel writes them. writeString
     * carries nulls, so no flags are needed.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()
    )

    companion object CREATOR : Parcelable.Creator<TitledText> {
        override fun createFromParcel(parcel: Parcel): TitledText {
            return TitledText(parcel)
        }

        override fun newArray(size: Int): Array<TitledText?> {
            return arrayOfNulls(size)
        }
    }
}
