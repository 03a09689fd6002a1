/*
 * Describes a home-page shop-by-category row: an optional category and an optional list of child
 * widget configs, each of which may itself be null. asWidget rebuilds the row from a copied
 * category and the copyList of the children. The Parcel form nests each child as its own
 * Parcelable, so any HPWidgetConfig subtype can sit in the list.
 */
package com.elsavo.app.v2.widgets.hpshopbycategoryrow

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Category
import com.elsavo.app.v2.utilities.copyList
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPShopCatRowWidgetConfig(
    val category: Category? = null,
    val subcategoryList: List<HPWidgetConfig?>? = null,
    private val type: String = "hp_shop_by_category_row_widget",
    val typeInt: Int = 7

) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {
        return HPShopCatRowWidgetConfig(
            category = category?.copy(),
            subcategoryList = subcategoryList?.copyList()
        ).also { it.copyFrom(this) }
    }

    companion object CREATOR : Parcelable.Creator<HPShopCatRowWidgetConfig> {

        override fun createFromParcel(parcel: Parcel): HPShopCatRowWidgetConfig {
            return HPShopCatRowWidgetConfig(
                category = if (parcel.readInt() == 0) null else Category.CREATOR.createFromParcel(parcel),
                subcategoryList = if (parcel.readInt() == 0) null else ArrayList<HPWidgetConfig?>().apply {
                            val size = parcel.readInt()
                            for (i in 0 until size) {
                                // readParcelable needs a class loader that can find each child's
                                // concrete class, and this class's loader is used; a null entry
                                // written by writeParcelable comes back as null.
                                val child = parcel.readParcelable<HPWidgetConfig?>(
                                    HPShopCatRowWidgetConfig::class.java.classLoader
                                )
                                this.add(child)
                            }
                        },

                type = parcel.readString()!!, typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPShopCatRowWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (category == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            category.writeToParcel(dest, flags)
        }
        if (subcategoryList == null) {
            dest.writeInt(0)
        } else with(dest){
            writeInt(1)
            writeInt(subcategoryList.size)
            subcategoryList.forEach { writeParcelable(it, flags) }
        }

        dest.writeString(type)
        dest.writeInt(typeInt)
    }
}
