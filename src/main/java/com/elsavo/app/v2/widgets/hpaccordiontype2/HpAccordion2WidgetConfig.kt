/*
 * Holds one accordion widget entry for the home-page widget list: optional accordion data, a
 * string key and an integer view type. asWidget returns a separate copy whose data goes through a
 * Gson JSON round trip. equals and hashCode use all three fields, but isSameItem compares only the
 * data's widgetId. writeToParcel and CREATOR.createFromParcel must handle fields in the same
 * order: a 0/1 presence flag, the data if present, then type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpaccordiontype2

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPAccordionWidget2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpAccordion2WidgetConfig(
    val widgetData: HPAccordionWidget2Data? = null,
    val type: String = "hp_accordion_type_2_widget",
    val typeInt: Int = 182
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        // Deep copy through a JSON round trip, null if it fails
        val widgetDataCopy = widgetData?.let {
            try {
                val gson = GsonProvider.gson
                // Writing to JSON and parsing it back builds a new object graph. Any exception
                // here, such as a field type this Gson instance cannot handle, gives null data
                // instead of failing the whole copy.
                gson.fromJson(gson.toJson(it), HPAccordionWidget2Data::class.java)
            } catch (e: Exception) {
                null
            }
        }
        // Only the data is passed, so the copy gets the constructor defaults for type and typeInt.
        // copyFrom(this) then runs on the new instance.
        return HpAccordion2WidgetConfig(widgetDataCopy)
            .also { it.copyFrom(this) }
    }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpAccordion2WidgetConfig) return false
        if (widgetData != other.widgetData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = widgetData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // If newItem is another class, the safe cast makes the right side null. That only matches
        // when this widgetData, or its widgetId, is also null.
        return widgetData?.widgetId == (newItem as? HpAccordion2WidgetConfig)?.widgetData?.widgetId
    }

    override fun toString(): String {
        return "HpAccordion2WidgetConfig(widgetData=$widgetData, type=$type, typeInt=$typeInt)"
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (widgetData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            widgetData.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpAccordion2WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpAccordion2WidgetConfig {
            return HpAccordion2WidgetConfig(
                if (parcel.readInt() == 0) null else HPAccordionWidget2Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpAccordion2WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

}
