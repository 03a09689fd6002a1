/*
 * Holds a nullable description and heading from Gson and parcels them as two strings.
 * Parcel.writeString and readString carry null through, so either field may be absent.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ReferralSection(
    @SerializedName("description")
    val description: String?,
    @SerializedName("heading")
    val heading: String?
):Parcelable{
    /**
     * Reads description before heading, matching the write order. If only one side changed its
     * order, the two values would be exchanged.
     */
    constructor(parcel: Parcel):this(
            parcel.readString(),
            parcel.readString())

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(description)
        parcel.writeString(heading)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "ReferralSection(description=$description, heading=$heading)"
    }

    companion object CREATOR : Parcelable.Creator<ReferralSection> {
        override fun createFromParcel(parcel: Parcel): ReferralSection {
            return ReferralSection(parcel)
        }

        override fun newArray(size: Int): Array<ReferralSection?> {
            return arrayOfNulls(size)
        }
    }

}
