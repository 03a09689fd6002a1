/*
 * Carries one onboarding step parsed by Gson, with an icon, a heading, a completed-state image, a
 * CTA and two optional booleans. It parcels the step so that the constructor reads the fields back
 * in the same order writeToParcel writes them.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class OnboardingStep(
    @SerializedName("Icon")
    val icon:String? = null,
    @SerializedName("Heading")
    val heading:String? = null,
    @SerializedName("CompletedImage")
    val completedImage:String? = null,
    @SerializedName("CTA")
    val cta:CTA? = null,
    @SerializedName("TopImage")
    var topImage:Boolean? = null,
    @SerializedName("BottomImage")
    var bottomImage:Boolean? = null

    ): Parcelable{
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString(),
        parcel.readString(),
        parcel.readParcelable(OnboardingStep::class.java.classLoader),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 },
        parcel.readInt().let { if (it == 0) null else parcel.readInt() != 0 }) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(icon)
        parcel.writeString(heading)
        parcel.writeString(completedImage)
        // writeParcelable records the CTA's class along with its data. This lets the constructor's
        // readParcelable rebuild it, including when it is null.
        parcel.writeParcelable(cta, flags)
        // A nullable Boolean takes two ints: 0 means null, otherwise 1 followed by 1 for true or 0
        // for false. For example, false writes 1 then 0 and reads back as false, not null.
        topImage.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1) ; parcel.writeInt(if (it) 1 else 0) } }
        bottomImage.let { if (it == null) parcel.writeInt(0) else { parcel.writeInt(1) ; parcel.writeInt(if (it) 1 else 0) } }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<OnboardingStep> {
        override fun createFromParcel(parcel: Parcel): OnboardingStep {
            return OnboardingStep(parcel)
        }

        override fun newArray(size: Int): Array<OnboardingStep?> {
            return arrayOfNulls(size)
        }
    }
}
