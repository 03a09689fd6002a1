/*
 * Carries the print-invoice settings parsed by Gson from the listed JSON keys and moves them
 * across Android parcels. writeToParcel and CREATOR.createFromParcel must agree field by field:
 * both walk successModalPopUp, toggleNudgeImage, consentPopup, isInvoiceChargesEnabled and
 * skipConsent in that order. A leading 0/1 flag marks null for the nested objects.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrintHardInvoice(
    @SerializedName("SuccessModalPopUp")
    val successModalPopUp: SuccessModalPopUp?,
    @SerializedName("ToggleNudgeImage") val toggleNudgeImage: String?,
    @SerializedName("ConsentPopup") val consentPopup: ConsentPopup?,
    @SerializedName("IsInvoiceChargesEnabled") val isInvoiceChargesEnabled: Boolean? = null,
    @SerializedName("SkipConsent") val skipConsent: Boolean? = null,
) : Parcelable {
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (successModalPopUp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            successModalPopUp.writeToParcel(dest, flags)
        }
        dest.writeString(toggleNudgeImage)
        if (consentPopup == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            consentPopup.writeToParcel(dest, flags)
        }
        // A nullable Boolean takes two ints, a presence flag and then the value, so null writes 0
        // alone and false writes 1 then 0.
        if (isInvoiceChargesEnabled == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isInvoiceChargesEnabled) 1 else 0)
        }
        // skipConsent goes through writeValue, which tags its own type, so it is read back with
        // readValue rather than through a presence flag.
        dest.writeValue(skipConsent)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<PrintHardInvoice> {
        override fun createFromParcel(parcel: Parcel): PrintHardInvoice {
            return PrintHardInvoice(
                if (parcel.readInt() == 0) null else SuccessModalPopUp.CREATOR.createFromParcel(parcel),
                parcel.readString(),
                if (parcel.readInt() == 0) null else ConsentPopup.CREATOR.createFromParcel(parcel),
                if (parcel.readInt() != 0) (parcel.readInt() != 0) else null,
                parcel.readValue(Boolean::class.java.classLoader) as Boolean?
            )
        }

        override fun newArray(size: Int): Array<PrintHardInvoice?> {
            return arrayOfNulls(size)
        }
    }
}
