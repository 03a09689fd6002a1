/*
 * Describes one payment option as image path, text and value strings, filled from JSON by Gson and
 * carried through Android Parcels.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PaymentMethod(
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("Text")
    val text: String? = null,
    @SerializedName("Value")
    val value: String? = null
) : Parcelable {
    /**
     * Reads the strings in the order that writeToParcel writes them. Swapping the order on either
     * side would put text into imagePath or value without raising any error.
     */
    constructor(source: Parcel) : this(
        source.readString(),
        source.readString(),
        source.readString()
    )

    override fun describeContents() = 0

    override fun writeToParcel(writeParcel: Parcel, flags: Int) = with(writeParcel) {
        writeString(imagePath)
        writeString(text)
        writeString(value)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<PaymentMethod> =
            object : Parcelable.Creator<PaymentMethod> {
                override fun createFromParcel(source: Parcel): PaymentMethod =
                    PaymentMethod(source)

                override fun newArray(size: Int): Array<PaymentMethod?> =
                    arrayOfNulls(size)
            }
    }
}
