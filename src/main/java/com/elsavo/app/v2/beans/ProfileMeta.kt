/*
 * Holds profile support texts and a nested set of icon paths decoded from JSON by Gson, and
 * parcels them for passing between Android components. `writeToParcel` writes the six strings and
 * the flagged nested `ProfileIconPath` in declaration order, and the `Parcel` constructor reads
 * them back in that order. `equals` and `hashCode` cover all seven properties, and `toString`
 * prints them under their Kotlin names.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ProfileMeta (
    @SerializedName("SupportText") val supportText: String?,
    @SerializedName("IconPaths") val iconPaths: ProfileIconPath?,
    @SerializedName("DeliverySlotSupportText") val deliverySlotSupportText: String?,
    @SerializedName("EmailSupportText") val emailSupportText: String?,
    @SerializedName("PhoneNumberSupportText") val phoneNumberSupportText: String?,
    @SerializedName("WhatsappUpdateText") val whatsappUpdateText: String?,
    @SerializedName("PrintHardInvoiceText") val printHardInvoiceText: String?
): Parcelable {
    /**
     * Reads must follow the exact order of `writeToParcel`. For example, `iconPaths` is one int
     * flag and then, only when the flag is non-zero, the four strings that `ProfileIconPath`
     * wrote. That sits between `supportText` and `deliverySlotSupportText`.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        if(parcel.readInt()!=0) ProfileIconPath.createFromParcel(parcel) else null,
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(supportText)
        // A presence flag is written before the nested object, because
        // `ProfileIconPath.writeToParcel` has no way to record that the object itself is null. A
        // flag of 0 makes the reader return null.
        if(iconPaths!=null) {
            parcel.writeInt(1)
            iconPaths.writeToParcel(parcel, flags)
        }else{
            parcel.writeInt(0)
        }
        parcel.writeString(deliverySlotSupportText)
        parcel.writeString(emailSupportText)
        parcel.writeString(phoneNumberSupportText)
        parcel.writeString(whatsappUpdateText)
        parcel.writeString(printHardInvoiceText)
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is ProfileMeta) return false

        if (supportText != other.supportText) return false
        if (iconPaths != other.iconPaths) return false
        if (deliverySlotSupportText != other.deliverySlotSupportText) return false
        if (emailSupportText != other.emailSupportText) return false
        if (phoneNumberSupportText != other.phoneNumberSupportText) return false
        if (whatsappUpdateText != other.whatsappUpdateText) return false
        if (printHardInvoiceText != other.printHardInvoiceText) return false

        return true
    }

    /**
     * Uses the same property order as `equals`, multiplying by 31 at each step with 0 for null.
     * For example, if only `printHardInvoiceText` is non-null, the result is just its string hash.
     */
    override fun hashCode(): Int {
        var result = supportText?.hashCode() ?: 0
        result = 31 * result + (iconPaths?.hashCode() ?: 0)
        result = 31 * result + (deliverySlotSupportText?.hashCode() ?: 0)
        result = 31 * result + (emailSupportText?.hashCode() ?: 0)
        result = 31 * result + (phoneNumberSupportText?.hashCode() ?: 0)
        result = 31 * result + (whatsappUpdateText?.hashCode() ?: 0)
        result = 31 * result + (printHardInvoiceText?.hashCode() ?: 0)
        return result
    }

    /**
     * Uses Kotlin property names as labels, unlike `ProductX`, which uses its JSON keys.
     */
    override fun toString(): String {
        return "ProfileMeta(supportText=$supportText, iconPaths=$iconPaths, deliverySlotSupportText=$deliverySlotSupportText, emailSupportText=$emailSupportText, phoneNumberSupportText=$phoneNumberSupportText, whatsappUpdateText=$whatsappUpdateText, printHardInvoiceText=$printHardInvoiceText)"
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The named companion supplies the static `CREATOR` field that Android looks up.
     */
    companion object CREATOR : Parcelable.Creator<ProfileMeta> {
        override fun createFromParcel(parcel: Parcel): ProfileMeta {
            return ProfileMeta(parcel)
        }

        override fun newArray(size: Int): Array<ProfileMeta?> {
            return arrayOfNulls(size)
        }
    }

}
