/*
 * Holds the phone number and email from a Gson response and parcels them as two nullable strings,
 * which writeToParcel and ContactUsCreator handle in that order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ContactUs(
    @SerializedName("PhoneNumber")
    val phoneNumber: String?,
    @SerializedName("Email")
    val email: String?
) : Parcelable {
    class ContactUsCreator : Parcelable.Creator<ContactUs> {
        override fun createFromParcel(source: Parcel): ContactUs {
            return ContactUs(
                phoneNumber = source.readString(),
                email = source.readString()
            )
        }

        override fun newArray(size: Int): Array<ContactUs?> {
            return arrayOfNulls(size)
        }
    }

    override fun toString(): String {
        return "ContactUs(phoneNo=$phoneNumber, email=$email)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * writeString accepts null and readString returns it, so no presence flag is needed; swapping
     * these two lines would swap the fields on read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(phoneNumber)
        dest.writeString(email)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ContactUs> = ContactUsCreator()
    }
}
