/*
 * Holds a switch status string and an optional CTA, filled from JSON keys by Gson and flattened
 * into a Parcel so it can pass between Android components. writeToParcel and CREATOR must keep the
 * same field order: the status string first, then the CTA.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTA

data class AppModeSwitch(
    @SerializedName("SwitchStatus")
    val switchStatus: String? = null,

    @SerializedName("CTA")
    val cta: CTA? = null
) : Parcelable {
   companion object {
       @JvmField
       val CREATOR: Parcelable.Creator<AppModeSwitch> = object : Parcelable.Creator<AppModeSwitch> {
           override fun createFromParcel(parcel: Parcel): AppModeSwitch {
               // The class loader lets readParcelable find the CTA's creator, and a null written
               // by writeParcelable comes back as null.
               val parcelCreator = AppModeSwitch::class.java.classLoader
               return AppModeSwitch(parcel.readString(), parcel.readParcelable(parcelCreator))
           }

           override fun newArray(size: Int): Array<AppModeSwitch?> {
               return arrayOfNulls(size)
           }
       }
   }

    override fun describeContents() = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(this.switchStatus)
        dest.writeParcelable(this.cta, flags)
    }
}
