/*
 * Holds one tab of a generic home-page tab widget: its HPTabItemData, whether it is a child tab,
 * and the parent section id and tab id. asWidget builds an independent instance. The parcel pair
 * stores the fields in a fixed order and puts 0/1 markers in front of the nullable tab data and
 * section id.
 */
package com.elsavo.app.v2.widgets.hpgenerictab

import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPTabItemData
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpGenericTabWidgetConfig(
    var tabItemData: HPTabItemData? = null,
    var isChildTab: Boolean = false,
    var parentComponentSectionId: Int? = null,
    var parentTabId: String? = null,
    private val type: String = "hp_generic_tab_widget",
    private val typeInt: Int = 202
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        val widgetConfig = HpGenericTabWidgetConfig(
            // Deep copy through a JSON round trip
            tabItemData = tabItemData?.let { data ->
                try {
                    val gson = GsonProvider.gson
                    val jsonString = gson.toJson(data)
                    gson.fromJson(
                        jsonString,
                        HPTabItemData::class.java
                    )
                } catch (e: Exception) {
                    null
                }
            },
            isChildTab = isChildTab,
            parentComponentSectionId = parentComponentSectionId,
            parentTabId = parentTabId
        )
        widgetConfig.copyFrom(this)
        return widgetConfig
    }

    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (tabItemData == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The safe call here and the elvis below are needed because these are var properties,
            // which Kotlin does not smart-cast after a null check.
            tabItemData?.writeToParcel(parcel, flags)
        }
        parcel.writeInt(if (isChildTab) 1 else 0)
        // For example, an id of 7 writes 1 and then 7, while a null id writes only 0.
        // createFromParcel reads the marker first and reads the value only when the marker is
        // non-zero.
        if (parentComponentSectionId == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(parentComponentSectionId ?: 0)
        }
        // writeString accepts null and readString returns it as null, so parentTabId needs no
        // marker.
        parcel.writeString(parentTabId)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HpGenericTabWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpGenericTabWidgetConfig {
            return HpGenericTabWidgetConfig(
                tabItemData = if (parcel.readInt() == 0) null else HPTabItemData.CREATOR.createFromParcel(
                    parcel
                ),
                isChildTab = parcel.readInt() != 0,
                parentComponentSectionId = if (parcel.readInt() == 0) null else parcel.readInt(),
                parentTabId = parcel.readString(),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpGenericTabWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }


}
