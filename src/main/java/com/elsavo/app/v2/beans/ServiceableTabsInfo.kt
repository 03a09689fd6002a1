/*
 * Holds a Gson-mapped list of tabs and a visibility flag and carries them through Android Parcels.
 * writeToParcel and the Parcel constructor must mirror each other step by step: each nullable
 * value is preceded by an int flag, 0 for null and 1 for present, and the list also writes its
 * size before its items.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import android.os.Parcelable.Creator
import com.google.gson.annotations.SerializedName

data class ServiceableTabsInfo(

    @SerializedName("tabs")
    val serviceableTabs: List<ServiceableTab>? = null,

    @SerializedName("isVisible")
    val isVisible: Boolean? = null

) : Parcelable {

    /**
     * Reads in the same order writeToParcel writes, so the list section must be fully consumed
     * before the Boolean flag is read.
     */
    constructor(parcel: Parcel) : this(
        // A leading flag of 0 marks a null list; otherwise the size and the items follow
        if (parcel.readInt() == 0) null else {
            val size = parcel.readInt()
            ArrayList<ServiceableTab>(size).apply {
                repeat(size) { add(ServiceableTab.CREATOR.createFromParcel(parcel)) }
            }
        },
        parcel.readInt().takeIf { it != 0 }?.let { parcel.readInt() != 0 }
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {

        if (serviceableTabs == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(serviceableTabs.size)
            serviceableTabs.forEach {
                it.writeToParcel(parcel, flags)
            }
        }

        if (isVisible == null)
            parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            // The Boolean is stored as a second int after the presence flag, so false is written
            // as 1,0 and read back as false, not null.
            parcel.writeInt(if (isVisible) 1 else 0)
        }
    }

    override fun describeContents() = 0

    companion object CREATOR : Creator<ServiceableTabsInfo> {

        override fun createFromParcel(parcel: Parcel) = ServiceableTabsInfo(parcel)
        override fun newArray(size: Int) = arrayOfNulls<ServiceableTabsInfo?>(size)
    }
}
