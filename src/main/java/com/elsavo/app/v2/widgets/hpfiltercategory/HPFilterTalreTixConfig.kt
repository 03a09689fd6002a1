/*
 * Holds an optional CategoryV2 and a selection flag for the filter category widget, and parcels
 * them. writeToParcel writes a presence int before the category, and createFromParcel reads that
 * int to decide whether to call CategoryV2.CREATOR at all.
 */
package com.elsavo.app.v2.widgets.hpfiltercategory

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.CategoryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPFilterTalreTixConfig constructor(
    val category: CategoryV2? = null,
    var isSelected: Boolean = false,
    val type: String = "hp_filter_category_widget",
    val typeInt: Int = 11
) : HPWidgetConfig() {


    /**
     * The selection is carried over unchanged, the category is copied only when present, and type
     * and typeInt take their defaults.
     */
    override fun asWidget(): HPWidgetConfig {
        return HPFilterTalreTixConfig(
            category = category?.copy(),
            isSelected = isSelected,
        ).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt


    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            // Layout: a 0 alone means no category, while a 1 is followed by the category's own
            // fields.
            if(category == null) {
                writeInt(0)
            } else {
                writeInt(1)
                category.writeToParcel(this, flags)
            }
            // Booleans are stored as ints: true writes 1, and any nonzero int reads back as true.
            writeInt(if(isSelected) 1 else 0)
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPFilterTalreTixConfig> {
        override fun createFromParcel(parcel: Parcel) = HPFilterTalreTixConfig(
            category = if(parcel.readInt() == 0) null else CategoryV2.CREATOR.createFromParcel(parcel) ,
            isSelected = parcel.readInt() != 0,
            type = parcel.readString()!!,
            typeInt = parcel.readInt()
        )

        override fun newArray(size: Int) = arrayOfNulls<HPFilterTalreTixConfig>(size)
    }
}
