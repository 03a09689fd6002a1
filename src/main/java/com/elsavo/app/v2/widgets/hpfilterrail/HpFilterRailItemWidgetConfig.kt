/*
 * Describes one entry of a homepage filter rail: the rail item, the configs for its selected and
 * unselected states, and an optional position. List diffing treats two configs as the same item
 * when their rail item ids match. asWidget returns a copy whose nested objects are copied too.
 * Writing to and reading from a parcel share one field order, and every nullable field is preceded
 * by a 0/1 flag.
 */
package com.elsavo.app.v2.widgets.hpfilterrail

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.HPFilterDataConfig
import com.elsavo.app.v2.beans.HPFilterRailWidgetItem
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpFilterRailItemWidgetConfig(
    var filterRailItem: HPFilterRailWidgetItem? = null,
    var selectedConfig: HPFilterDataConfig? = null,
    var unSelectedConfig: HPFilterDataConfig? = null,
    private var index: Int? = null,
    private val type: String = "hp_filter_rail_item_widget",
    private val typeInt: Int = 180
) : HPWidgetConfig() {

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // The safe cast turns a newItem of another class into null, and a missing rail item also
        // gives null, so two configs that both lack an id count as the same item.
        return filterRailItem?.id == (newItem as? HpFilterRailItemWidgetConfig)?.filterRailItem?.id
    }

    override fun asWidget(): HPWidgetConfig {
        // Fresh copy with default type values; base-class state is taken over via copyFrom
        return HpFilterRailItemWidgetConfig(
            filterRailItem = filterRailItem?.copy(),
            selectedConfig = selectedConfig?.copy(),
            unSelectedConfig = unSelectedConfig?.copy(),
            index = index
        ).also {
            it.copyFrom(this)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(if (filterRailItem == null) 0 else 1)
        filterRailItem?.writeToParcel(dest, flags)
        dest.writeInt(if (selectedConfig == null) 0 else 1)
        selectedConfig?.writeToParcel(dest, flags)
        dest.writeInt(if (unSelectedConfig == null) 0 else 1)
        unSelectedConfig?.writeToParcel(dest, flags)
        // An index of 3 is written as 1 then 3, while null is written as a single 0, which the
        // reader checks before it reads any value.
        dest.writeInt(if (index == null) 0 else 1)
        index?.let { dest.writeInt(it) }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpFilterRailItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpFilterRailItemWidgetConfig {
            // As in writeToParcel, the arguments are read in the order they are written here, so
            // each presence flag is consumed just before the field it guards.
            return HpFilterRailItemWidgetConfig(
                filterRailItem = if (parcel.readInt() == 0) null else HPFilterRailWidgetItem.CREATOR.createFromParcel(parcel),
                selectedConfig = if (parcel.readInt() == 0) null else HPFilterDataConfig.createFromParcel(parcel),
                unSelectedConfig = if (parcel.readInt() == 0) null else HPFilterDataConfig.createFromParcel(parcel),
                index = if (parcel.readInt() == 0) null else parcel.readInt(),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpFilterRailItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
