/*
 * Bundles a success popup, a toggle nudge image string and a consent popup, read from JSON and
 * parcelled between components. The two popups each sit behind a 1/0 presence marker, while the
 * image string in the middle relies on writeString's own null handling. The constructor reads
 * popup, string, popup in that same order.
 */
package app.model2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class PrintHardInvoice(
    @SerializedName("SuccessModalPopUp")
    val successModalPopUp: SuccessModalPopUp?,
    @SerializedName("ToggleNudgeImage")
    val toggleNudgeImage: String?,
    @SerializedName("ConsentPopup")
    val consentPopup: ConsentPopup?
): Parcelable {
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() != 0) SuccessModalPopUp.CREATOR.createFromParcel(parcel) else null,
        parcel.readString(),
        if (parcel.readInt() != 0) ConsentPopup.CREATOR.createFromParcel(parcel) else null
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (successModalPopUp != null) {
            parcel.writeInt(1)
            successModalPopUp.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
        // The string sits between the two markers. A reader that skipped it would treat its bytes
        // as the consent marker.
        parcel.writeString(toggleNudgeImage)
        if (consentPopup != null) {
            parcel.writeInt(1)
            consentPopup.writeToParcel(parcel, 0)
        } else {
            parcel.writeInt(0)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "PrintHardInvoice(successModalPopUp=$successModalPopUp, " +
                "toggleNudgeImage=$toggleNudgeImage, " +
                "consentPopup=$consentPopup)"
    }

    companion object CREATOR : Parcelable.Creator<PrintHardInvoice> {
        override fun createFromParcel(parcel: Parcel): PrintHardInvoice {
            return PrintHardInvoice(parcel)
        }

        override fun newArray(size: Int): Array<PrintHardInvoice?> {
            return arrayOfNulls(size)
        }
    }
}
