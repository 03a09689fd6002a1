/*
 * Holds four icon path strings under the DeliverySlotIcon, PhoneNumberIcon, EmailIcon and
 * GstNumberIcon keys, and parcels them in that fixed order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

/**
 * No property has a default value, so Kotlin callers must pass all four arguments, although any of
 * them may be null.
 */
data class ProfileIconPath(
    @SerializedName("DeliverySlotIcon")
    val deliverySlotIcon: String?,
    @SerializedName("PhoneNumberIcon")
    val phoneNumberIcon: String?,
    @SerializedName("EmailIcon")
    val emailIcon: String?,
    @SerializedName("GstNumberIcon")
    val gstNumberIcon: String?
) : Parcelable {
    override fun describeContents(): Int = 0
    override fun toString(): String {
        return "ProfileIconPath(deliveryTime=$deliverySlotIcon, phoneNumber=$phoneNumberIcon, email=$emailIcon, gstNumber=$gstNumberIcon)"
    }
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(deliverySlotIcon)
        parcel.writeString(phoneNumberIcon)
        parcel.writeString(emailIcon)
        parcel.writeString(gstNumberIcon)
    }
    class ProfileIconPathCreator : Parcelable.Creator<ProfileIconPath> {
        /**
         * The four reads map to the constructor parameters by position. Reordering the properties
         * without also reordering writeToParcel would swap icon paths silently.
         */
        override fun createFromParcel(parcel: Parcel): ProfileIconPath = ProfileIconPath(
            parcel.readString(),
            parcel.readString(),
            parcel.readString(),
            parcel.readString()
        )
        override fun newArray(size: Int): Array<ProfileIconPath?> = arrayOfNulls(size)
    }
    companion object { @JvmField val CREATOR: Parcelable.Creator<ProfileIconPath> = ProfileIconPathCreator() }
}
