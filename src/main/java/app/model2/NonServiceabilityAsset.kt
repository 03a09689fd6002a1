/*
 * Carries the title, body and image path that Gson maps from the lowercase JSON keys. It writes
 * them to a Parcel as three strings so the object can be rebuilt from that Parcel.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class NonServiceabilityAsset (
    @SerializedName("title")
    val title: String? = null,
    @SerializedName("body")
    val body: String? = null,
    @SerializedName("imagePath")
    val imagePath: String? = null,
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(body)
        parcel.writeString(imagePath)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<NonServiceabilityAsset> {
        /**
         * Reads the strings in the same order writeToParcel wrote them, and a string written as
         * null comes back as null.
         */
        override fun createFromParcel(parcel: Parcel): NonServiceabilityAsset {
            return NonServiceabilityAsset(
                parcel.readString(),
                parcel.readString(),
                parcel.readString())
        }

        override fun newArray(size: Int): Array<NonServiceabilityAsset?> {
            return arrayOfNulls(size)
        }
    }

}
