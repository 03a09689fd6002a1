/*
 * Groups the onboarding header, the ordered list of steps and a note as parsed by Gson, and
 * parcels all three as nested, flag-prefixed sections. Each section is written and read in the
 * same order (header, steps, note). Each nested reader must consume exactly what its writer
 * produced.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class OnboardingStepsResponse(
    @SerializedName("Header")
    val header: OnboardingHeader? = null,
    @SerializedName("Steps")
    val onBoardingSteps:List<OnboardingStep>? = null,
    @SerializedName("Note")
    val note: Note? = null
):Parcelable {

    constructor(parcel: Parcel) : this(
        parcel.readInt().let { if (it == 0) null else OnboardingHeader(parcel) },
        parcel.readInt().let { if (it == 0) null else ArrayList<OnboardingStep>().apply { repeat(parcel.readInt()) { add(OnboardingStep(parcel)) } }},
        parcel.readInt().let { if (it == 0) null else Note.CREATOR.createFromParcel(parcel) }
        ) {
    }

    override fun toString(): String {
        return "OnboardingStepsResponse(header=$header, onBoardingSteps=$onBoardingSteps, note=$note)"
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        header.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1) ; it.writeToParcel(parcel, flags) } }
        // Steps are written as a flag, a count, then each step's fields. For example, two steps
        // give 1, 2, step one, step two, and the constructor loops over the count, calling
        // OnboardingStep's parcel constructor each time.
        onBoardingSteps.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1) ; parcel.writeInt(it.size) ; it.forEach { step -> step.writeToParcel(parcel, flags) } } }
        note.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1) ; it.writeToParcel(parcel, flags) } }
    }

    companion object CREATOR : Parcelable.Creator<OnboardingStepsResponse> {
        override fun createFromParcel(parcel: Parcel): OnboardingStepsResponse {
            return OnboardingStepsResponse(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingStepsResponse?> {
            return arrayOfNulls(size)
        }
    }
}
