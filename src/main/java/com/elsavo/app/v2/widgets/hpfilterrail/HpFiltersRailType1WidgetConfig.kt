/*
 * Describes a homepage filter rail widget made of its widget data and a nested list of child
 * widget configs. Diffing matches two rails by widgetId, and asWidget copies both the data and the
 * list. The parcel format writes the data, then the list, then the type fields, and
 * createFromParcel reads them back in that same order.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

import com.elsavo.app.v2.utilities.copyList
import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.HPFilterRailWidget1Data
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpFiltersRailType1WidgetConfig(
    val widgetData: HPFilterRailWidget1Data? = null,
    var list: List<HPWidgetConfig>? = null,
    private val type: String = "hp_filter_rail_widget_type_1",
    private val typeInt: Int = 179
) : HPWidgetConfig() {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return widgetData?.widgetId == (newItem as? HpFiltersRailType1WidgetConfig)?.widgetData?.widgetId
    }

    override fun asWidget(): HPWidgetConfig {
        // Fresh copy with default type values; base-class state is taken over via copyFrom
        return HpFiltersRailType1WidgetConfig(
            widgetData?.copy(),
            list?.let { it.copyList() }
        ).also { it.copyFrom(this) }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (widgetData == null) 0 else 1)
        widgetData?.writeToParcel(dest, flags)
        val widgets = list
        dest.writeInt(if (widgets == null) 0 else 1)
        // An empty list is written as 1 then 0 and reads back as an empty list, which keeps it
        // apart from a null list, written as a single 0.
        if (widgets != null) {
            dest.writeInt(widgets.size)
            for (item in widgets) {
                // writeParcelable also records each child's concrete class, so a list that mixes
                // HPWidgetConfig subclasses can be rebuilt by readParcelable.
                dest.writeParcelable(item, flags)
            }
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpFiltersRailType1WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpFiltersRailType1WidgetConfig {
            val data = if (parcel.readInt() == 0) null else HPFilterRailWidget1Data.CREATOR.createFromParcel(parcel)
            val list = if (parcel.readInt() == 0) null else {
                val size = parcel.readInt()
                ArrayList<HPWidgetConfig>(size).also { list ->
                    repeat(size) {
                        // The class loader of this class is passed in so that the child classes
                        // named in the parcel can be found.
                        list.add(parcel.readParcelable<HPWidgetConfig>(HpFiltersRailType1WidgetConfig::class.java.classLoader)!!)
                    }
                }
            }
            return HpFiltersRailType1WidgetConfig(
                widgetData = data,
                list = list,
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpFiltersRailType1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
