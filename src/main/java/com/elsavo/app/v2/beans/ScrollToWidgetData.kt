/*
 * Carries an optional section id, read by Gson from the "SectionId" key, and moves it through an
 * Android Parcel. The Parcel constructor must read the same layout that writeToParcel writes: an
 * int flag, then the id only when the flag is 1.
 */
package com.elsavo.app.v2.beans

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class ScrollToWidgetData(
    @SerializedName("SectionId")
    val sectionId: Int? = null
) : Parcelable {
    /**
     * The flag is read first. On 0 the second readInt is skipped, so a null id takes one int in
     * the parcel and a set id takes two.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else parcel.readInt()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A leading 0/1 flag marks whether a value follows
        if (sectionId == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            parcel.writeInt(sectionId)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ScrollToWidgetData> {
        override fun createFromParcel(parcel: Parcel): ScrollToWidgetData {
            return ScrollToWidgetData(parcel)
        }

        override fun newArray(size: Int): Array<ScrollToWidgetData?> {
            return arrayOfNulls(size)
        }
    }
}
