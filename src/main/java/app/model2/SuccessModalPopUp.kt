/*
 * Carries the texts of a success popup and passes them through an Android Parcel as four strings.
 * Gson reads them from capitalised JSON keys, and the Heading key fills the property named text.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SuccessModalPopUp(
    @SerializedName("HeaderImage") val headerImage: String?,
    @SerializedName("Heading") val text: String?,
    @SerializedName("DismissCTA") val dismissCTA: String?,
    @SerializedName("SettingsDismissCTAText") val settingsDismissCTAText: String?
):Parcelable{
    /**
     * Reads the four strings in exactly the order writeToParcel writes them. A null string comes
     * back as null, so no presence flags are needed, but swapping any two writes would swap the
     * values on read.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerImage)
        parcel.writeString(text)
        parcel.writeString(dismissCTA)
        parcel.writeString(settingsDismissCTAText)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SuccessModalPopUp> {
        override fun createFromParcel(parcel: Parcel): SuccessModalPopUp {
            return SuccessModalPopUp(parcel)
        }

        override fun newArray(size: Int): Array<SuccessModalPopUp?> {
            return arrayOfNulls(size)
        }
    }
}
