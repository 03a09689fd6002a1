/*
 * Records whether a pincode is serviceable, along with an image path and a message, as three
 * nullable strings from JSON. Parceling writes and reads the three strings in one fixed order with
 * no flags, because writeString and readString carry null themselves.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PincodeServiceabilityResponse(
    @SerializedName("IsServiceable")
    val isServiceable: String? = null,
    @SerializedName("ImagePath")
    val imagePath: String? = null,
    @SerializedName("Message")
    val message: String? = null
) : Parcelable {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor next to
     * this one.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(isServiceable)
        parcel.writeString(imagePath)
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    override fun toString(): String {
        return "PincodeServiceabilityResponse(isServiceable=$isServiceable, imagePath=$imagePath, msg=$message)"
    }

    companion object CREATOR :
        Parcelable.Creator<PincodeServiceabilityResponse> {
        override fun createFromParcel(parcel: Parcel) =
            PincodeServiceabilityResponse(parcel)

        override fun newArray(size: Int): Array<PincodeServiceabilityResponse?> =
            arrayOfNulls(size)
    }
}
