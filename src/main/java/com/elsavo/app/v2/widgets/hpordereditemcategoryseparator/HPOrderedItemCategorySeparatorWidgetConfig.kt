/*
 * Configures a separator widget that carries no content, only a fixed view type and key. Its
 * Parcel form is just type followed by typeInt, and asWidget returns a new default instance.
 */
package com.elsavo.app.v2.widgets.hpordereditemcategoryseparator

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPOrderedItemCategorySeparatorWidgetConfig(
    private val type: String = "hp_ordered_item_category_separator_widget",
    private val typeInt: Int = 84,
) : HPWidgetConfig(){
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    /**
     * The new instance is built with defaults, so a non-default type or typeInt is not carried
     * over. copyFrom(this) is then called on it.
     */
    override fun asWidget(): HPWidgetConfig =
        HPOrderedItemCategorySeparatorWidgetConfig().also {widgetConfig ->
            widgetConfig.copyFrom(this)
        }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(type)
            writeInt(typeInt)
        }
    }


    companion object CREATOR : Parcelable.Creator<HPOrderedItemCategorySeparatorWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPOrderedItemCategorySeparatorWidgetConfig {
            return HPOrderedItemCategorySeparatorWidgetConfig(
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPOrderedItemCategorySeparatorWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
