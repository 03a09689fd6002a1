/*
 * Holds an outlet's name, address, an optional action and whether a switcher is shown, filled by
 * Gson from the capitalised JSON keys. It also writes these fields to an Android Parcel and reads
 * them back in the same order through CREATOR.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elsavo.app.hpuikit.models.CTAAction

data class OutletInfo(
    @SerializedName("ActionCTA") val ctaAction: CTAAction? = null,
    @SerializedName("Address") val address: String? = null,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("ShowSwitcher") val showSwitcher: Boolean? = null
) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // writeParcelable also writes the class name and accepts null, so the reader can use
        // readParcelable instead of a specific creator.
        dest.writeParcelable(ctaAction, flags)
        dest.writeString(address)
        dest.writeString(name)
        // Adds a 0/1 flag before the value so that null, false and true give 0, then 1, 0, then 1,
        // 1.
        if (showSwitcher == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (showSwitcher) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<OutletInfo> = object : Parcelable.Creator<OutletInfo> {
            // Reads match the write order: action, address, name, then the flagged switcher value.
            override fun createFromParcel(parcel: Parcel): OutletInfo = OutletInfo(
                parcel.readParcelable(OutletInfo::class.java.classLoader),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt() != 0
            )
            override fun newArray(size: Int): Array<OutletInfo?> = arrayOfNulls(size)
        }
    }
}
