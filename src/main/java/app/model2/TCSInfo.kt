/*
 * Holds a description and a TCS string, both defaulting to null. The two strings are written to a
 * Parcel and read back in the same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class TCSInfo(
    @SerializedName("Description") val description: String?=null,
    @SerializedName("TCS") val tcs: String?=null
): Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // writeString handles null itself, so two plain strings are enough, provided the read
        // order matches.
        parcel.writeString(description)
        parcel.writeString(tcs)
    }
    companion object CREATOR: Parcelable.Creator<TCSInfo> {
        override fun createFromParcel(parcel: Parcel) = TCSInfo(
            description = parcel.readString(),
            tcs = parcel.readString()
        )
        override fun newArray(size: Int): Array<TCSInfo?> = arrayOfNulls(size)
    }
}
