/*
 * Carries one FilterCapsule for the filter capsule widget and parcels it by placing the capsule's
 * own parcel layout ahead of the widget's type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpfiltercapsule

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.FilterCapsule
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPFilterCapsuleWidgetConfig constructor(
    var filterCapsule: FilterCapsule,
    val type: String = "hp_filter_capsule_widget",
    val typeInt: Int = 65
) : HPWidgetConfig() {


    override fun asWidget(): HPFilterCapsuleWidgetConfig {
        // Builds a new instance around filterCapsule.copy() with the default type and typeInt,
        // then calls copyFrom(this) on it.
        return HPFilterCapsuleWidgetConfig(
            filterCapsule = filterCapsule.copy()
        ).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // On the way back, FilterCapsule.CREATOR reads its fields first, so the capsule must
            // be written before type and typeInt.
            filterCapsule.writeToParcel(this, flags)
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPFilterCapsuleWidgetConfig> {
        override fun createFromParcel(parcel: Parcel) = HPFilterCapsuleWidgetConfig(
            filterCapsule = FilterCapsule.CREATOR.createFromParcel(parcel) ,
            type = parcel.readString()!!,
            typeInt = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<HPFilterCapsuleWidgetConfig>(size)
    }
}
