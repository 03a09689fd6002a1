/*
 * Describes a shop-by-category section made of an optional header and an optional list of child
 * widget configs of any subclass. asWidget clones the header and the list through
 * HeaderUtils.copyList and then calls copyFrom(this). The parcel layout is header, list presence
 * flag, child count, each child, type string and type int. CREATOR reads these back in the same
 * order, so null and empty lists stay distinct: null writes 0, while an empty list writes 1 then
 * 0.
 */
package com.elsavo.app.v2.widgets.hpshopbycategory

import android.os.Parcel
import android.os.Parcelable

import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPShopCatWidgetConfig(val headerText: String? = null,
                                 val categoryList: List<HPWidgetConfig>? = null,
                                 private val type: String = "hp_shop_by_category_widget",
                                 private val typeInt: Int = 8)
    : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        // Only the header and list are passed, so type and typeInt fall back to their defaults in
        // the clone.
        return HPShopCatWidgetConfig(headerText,
                if (categoryList != null)
                    HeaderUtils.copyList(categoryList)
                else null).also {
            it.copyFrom(this)
        }
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(headerText)
        if (categoryList == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(categoryList.size)
            categoryList.forEach {
                // writeParcelable also records each child's class name, so mixed subclasses in one
                // list can be rebuilt.
                parcel.writeParcelable(it, flags)
            }
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPShopCatWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPShopCatWidgetConfig {
            val headerText = parcel.readString()
            val categoryList = if (parcel.readInt() == 0) {
                null
            } else {
                mutableListOf<HPWidgetConfig>().apply {
                    // The stored count drives the loop, so a count of 3 reads exactly three
                    // children.
                    repeat(parcel.readInt()) {
                        // This class's loader is used to resolve each child's recorded class name.
                        add(parcel.readParcelable(HPShopCatWidgetConfig::class.java.classLoader))
                    }
                }
            }
            // Throws if the type string was written as null.
            val type = parcel.readString()!!
            val typeInt = parcel.readInt()
            return HPShopCatWidgetConfig(headerText, categoryList, type, typeInt)
        }

        override fun newArray(size: Int): Array<HPShopCatWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
