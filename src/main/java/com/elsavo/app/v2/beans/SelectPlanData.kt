/*
 * Carries the id of a chosen plan, read from JSON under SelectedPlanId and parcelled as a presence
 * marker followed by the id.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class SelectPlanData(
    @SerializedName("SelectedPlanId")
    val selectedPlanId: Int? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0 marks a null id, 1 a present one
        if (selectedPlanId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(selectedPlanId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SelectPlanData> {
        override fun createFromParcel(parcel: Parcel): SelectPlanData {
            // A second int is read only when the marker is nonzero, so a null id takes one int and
            // a present id takes two.
            return SelectPlanData(if (parcel.readInt() == 0) null else parcel.readInt())
        }

        override fun newArray(size: Int): Array<SelectPlanData?> {
            return arrayOfNulls(size)
        }
    }
}
