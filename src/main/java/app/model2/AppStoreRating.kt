/*
 * Holds two pages of message and image text, filled by Gson from the JSON keys shown, and passed
 * between Android components as a Parcelable made of four strings.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class AppStoreRating(
    @SerializedName("MessagePage1")
    val messagePage1: String?,

    @SerializedName("ImagePage1")
    val imagePage1: String?,

    @SerializedName("MessagePage2")
    val messagePage2: String?,

    @SerializedName("ImagePage2")
    val imagePage2: String?,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The four strings go out in declaration order and createFromParcel reads them back in
        // that same order, so reordering only one side would swap fields; a null string comes back
        // as null.
        parcel.writeString(messagePage1)
        parcel.writeString(imagePage1)
        parcel.writeString(messagePage2)
        parcel.writeString(imagePage2)
    }

    companion object CREATOR : Parcelable.Creator<AppStoreRating> {
        override fun createFromParcel(parcel: Parcel): AppStoreRating {
            return AppStoreRating(parcel.readString(), parcel.readString(), parcel.readString(), parcel.readString())
        }

        override fun newArray(size: Int): Array<AppStoreRating?> {
            return arrayOfNulls(size)
        }
    }
}
