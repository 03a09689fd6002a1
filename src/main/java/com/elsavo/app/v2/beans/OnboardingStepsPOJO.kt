/*
 * Wraps the JSON "response" object and parcels it as a 0/1 presence int, followed by the
 * response's own fields when present.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingStepsPOJO(
    @SerializedName("response")
    val response:OnboardingStepsResponse? = null
):Parcelable{
    /**
     * The response is read inline by its parcel constructor right after the flag, matching what
     * writeToParcel produces, since no class name is stored.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else OnboardingStepsResponse(parcel) }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        response.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1);it.writeToParcel(parcel, flags) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingStepsPOJO> {
        override fun createFromParcel(parcel: Parcel): OnboardingStepsPOJO {
            return OnboardingStepsPOJO(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingStepsPOJO?> {
            return arrayOfNulls(size)
        }
    }
}
