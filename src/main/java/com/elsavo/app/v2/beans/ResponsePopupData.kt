/*
 * Holds the success pop-up returned under SuccessPopUp. It is parceled as a 0/1 presence int,
 * followed, when present, by the PopupStatusActionData's own parcel body.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ResponsePopupData(
        @SerializedName("SuccessPopUp") val successPopUp : PopupStatusActionData? = null
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (successPopUp == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            successPopUp.writeToParcel(parcel, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<ResponsePopupData> {
        override fun createFromParcel(parcel: Parcel): ResponsePopupData {
            return ResponsePopupData(
                if (parcel.readInt() == 0) null else PopupStatusActionData.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<ResponsePopupData?> {
            return arrayOfNulls(size)
        }
    }
}
