/*
 * Describes one home-page sub-category filter widget, holding an optional SubCategoryV2 and a
 * selection flag. asWidget hands back a separate instance, and writeToParcel and
 * CREATOR.createFromParcel store and rebuild the fields in one fixed order: presence marker and
 * sub-category, selection, type string, view type int.
 */
package com.elsavo.app.v2.widgets.hpfiltersubcategoryV2

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.beans.SubCategoryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPFilterSubCategoryV2WidgetConfig(
    val subCategory: SubCategoryV2? = null,
    val isSelected: Boolean = false,
    private val type : String = "HP_FILTER_SUB_CATEGORY_V2_WIDGET",
    private val typeInt : Int = 118
) : HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        // Only subCategory and isSelected are passed, so type and typeInt take their defaults
        // here; copyFrom is then called with this instance as its source.
        val widgetConfig =  HPFilterSubCategoryV2WidgetConfig(
          subCategory = subCategory?.copy(),
          isSelected = isSelected
        )
        widgetConfig.copyFrom(this)
        return widgetConfig
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType() = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // A 0 or 1 marker comes before the optional sub-category so the reader knows whether to
        // parse one. For example, a null sub-category writes 0 and then the selection int.
        if (subCategory == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            subCategory.writeToParcel(parcel,flags)
        }
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents() = 0

    companion object CREATOR : Parcelable.Creator<HPFilterSubCategoryV2WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPFilterSubCategoryV2WidgetConfig {
            // Arguments are read in the exact order writeToParcel wrote them, or every later field
            // would come from the wrong place.
            return HPFilterSubCategoryV2WidgetConfig(
                if (parcel.readInt() == 0) null else SubCategoryV2.CREATOR.createFromParcel(
                    parcel
                ),
                parcel.readInt() != 0,
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPFilterSubCategoryV2WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
