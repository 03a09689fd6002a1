/*
 * Describes one shop-by-category item on the home page, holding an optional parent category and
 * subcategory plus the view type and unique key the base widget config reads. asWidget builds a
 * fresh instance from copied categories, and the CREATOR reads back fields in exactly the order
 * writeToParcel writes them.
 */
package com.elsavo.app.v2.widgets.hpshopbycategoryitem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPObtaLinWidgetConfig(
    val parentCategory: Category?=null,
    val subCategory: Category?=null,
    private val type: String = "hp_shop_by_category_item_widget",
    val typeInt: Int = 6

) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        // Only the categories are passed, so type and typeInt take their constructor defaults
        // before copyFrom runs on the new instance.
        return HPObtaLinWidgetConfig(parentCategory = parentCategory?.copy(), subCategory = subCategory?.copy()).also { it.copyFrom(this) }
    }
    companion object CREATOR : Parcelable.Creator<HPObtaLinWidgetConfig> {

        override fun createFromParcel(parcel: Parcel): HPObtaLinWidgetConfig {
            // Kotlin evaluates these arguments in written order, which must match writeToParcel: a
            // flag and the parent, a flag and the subcategory, then type, then typeInt.
            return HPObtaLinWidgetConfig(parentCategory = if(parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel), subCategory =
            if(parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),type = parcel.readString()!!, typeInt = parcel.readInt())
        }

        override fun newArray(size: Int): Array<HPObtaLinWidgetConfig?>{
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if(parentCategory == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            parentCategory.writeToParcel(dest, flags)
        }
        if(subCategory == null){
            dest.writeInt(0)
        }else{
            dest.writeInt(1)
            subCategory.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
