package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName as c_2

data class ConsentPopup(
    @c_2("Heading") val heading: String?,
    @c_2("SubHeading") val subHeading: String?,
    @c_2("HeaderImage") val headerImage: String?,
    @c_2("PositiveCTAText") val positiveCTAText: String?,
    @c_2("NegativeCTAText") val  negativeCTAText : String?,
) : Parcelable {

    /**
     * Five strings in a fixed order with no flags, since writeString carries null itself. Reading
     * uses positional arguments, so this order must also match the constructor.
     */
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
