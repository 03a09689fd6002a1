/*
 * Holds a text and value string pair from the JSON keys "Text" and "Value". It is parceled as two
 * strings, text first, and Parcel's own string calls carry nulls. The Parcel constructor reads
 * them back in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ValuePair(
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("Value")
    val value: String? = null
) : Parcelable {
    /**
     * The read order must stay text then value, or the two strings trade places after unparceling.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(text)
        parcel.writeString(value)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ValuePair> {
        override fun createFromParcel(parcel: Parcel): ValuePair {
            return ValuePair(parcel)
        }

        override fun newArray(size: Int): Array<ValuePair?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ValuePair(text=$text, value=$value)"
    }
}
