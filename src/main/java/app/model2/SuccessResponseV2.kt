/*
 * Carries a server success message through a Parcel as one string.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * Represents a success response with a simple message.
 *
 * @property message The success message from the server
 */
data class SuccessResponseV2(
    @SerializedName("message")
    val message: String
) : Parcelable {

    /**
     * The non-null assertion throws NullPointerException if the parcel holds a null string at this
     * point. writeToParcel never writes one, because message is a non-null String.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString()!!
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<SuccessResponseV2> {
            override fun createFromParcel(parcel: Parcel): SuccessResponseV2 = SuccessResponseV2(parcel)
            override fun newArray(size: Int): Array<SuccessResponseV2?> = arrayOfNulls(size)
        }
    }
}
