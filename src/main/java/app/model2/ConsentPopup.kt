/*
 * Carries the text and image fields of a consent popup, which Gson fills from the named JSON keys
 * and which are copied through an Android Parcel as five strings. writeToParcel and
 * createFromParcel share a fixed order with no markers, so position alone decides which field each
 * string goes into.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ConsentPopup(
    @SerializedName("Heading") val heading: String?,
    @SerializedName("SubHeading") val subHeading: String?,
    @SerializedName("HeaderImage") val headerImage: String?,
    @SerializedName("PositiveCTAText") val positiveCTAText: String?,
    @SerializedName("NegativeCTAText") val  negativeCTAText : String?,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(heading)
        parcel.writeString(subHeading)
        parcel.writeString(headerImage)
        parcel.writeString(positiveCTAText)
        parcel.writeString(negativeCTAText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ConsentPopup> {
        override fun createFromParcel(parcel: Parcel): ConsentPopup {
            // The arguments are positional, so adding or reordering a field means changing both
            // this list and writeToParcel together.
            return ConsentPopup(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<ConsentPopup?> {
            return arrayOfNulls(size)
        }
    }
}
