/*
 * Holds the settings for a home-page header-list widget: optional header data, a nested list of
 * widget configs and a CTA action. It can be passed between components as a Parcelable. The view
 * type and unique key come straight from typeInt and type, asWidget builds an independent copy,
 * and equals and hashCode compare the same five fields. The Parcel constructor must read fields in
 * exactly the order writeToParcel writes them: the data presence flag and body, the list presence
 * flag, size and items, then action, type and typeInt.
 */
package com.elsavo.app.v2.widgets.hpheaderlist

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.beans.HPWidgetHeaderListData
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpHeaderListType1WidgetConfig(
    var data: HPWidgetHeaderListData? = null,
    var list: List<HPWidgetConfig>? = null,
    var action: CTAAction? = null,
    val type: String = "hp_header_list_1_widget",
    val typeInt: Int = 169
) : HPWidgetConfig() {
    /**
     * Returns 169 unless another typeInt was passed to the constructor, so the view type is set
     * per instance.
     */
    override fun getViewType(): Int = typeInt

    /**
     * Every instance built with the default type shares the key hp_header_list_1_widget.
     */
    override fun getUniqueKey(): String = type

    // Deep copy through a Gson round trip; type and typeInt fall back to their defaults.
    override fun asWidget(): HPWidgetConfig {
        return HpHeaderListType1WidgetConfig(
                data = data?.let { d ->
                    try {
                        val gson = GsonProvider.gson
                        gson.fromJson(gson.toJson(d), HPWidgetHeaderListData::class.java)
                    } catch (e: Exception) {
                        null
                    }
                },
                list = list?.let { HeaderUtils.copyList(it) },
                    action = action?.let { a ->
                        try {
                            val gson = GsonProvider.gson
                            gson.fromJson(gson.toJson(a), CTAAction::class.java)
                        } catch (e: Exception) {
                            null
                        }
                    }
                ).apply {
                    // Runs on the new instance after all its fields are set, with the original
                    // passed in as the source.
                    copyFrom(this@HpHeaderListType1WidgetConfig)
                }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpHeaderListType1WidgetConfig) return false

        if (data != other.data) return false
        if (list != other.list) return false
        if (action != other.action) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        // Combines the same fields as equals with the usual multiplier of 31, so equal objects
        // hash alike, and a null field counts as 0.
        var result = data?.hashCode() ?: 0
        result = 31 * result + (list?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * Mirrors writeToParcel: for null data and a two-item list the stream is 0, 1, 2, item, item,
     * action, type, typeInt, and it is read back in that order.
     */
    constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPWidgetHeaderListData.CREATOR.createFromParcel(parcel),
        if (parcel.readInt() == 0) null else ArrayList<HPWidgetConfig>().also { list ->
            val size = parcel.readInt()
            for (i in 0 until size) {
                // A null entry read back here fails the !! assertion with a NullPointerException.
                list.add(parcel.readParcelable(HpHeaderListType1WidgetConfig::class.java.classLoader)!!)
            }
        },
        parcel.readParcelable(HpHeaderListType1WidgetConfig::class.java.classLoader),
        parcel.readString()!!,
        parcel.readInt())

    companion object {

        @JvmField
        val CREATOR = object : Parcelable.Creator<HpHeaderListType1WidgetConfig> {
            override fun createFromParcel(parcel: Parcel): HpHeaderListType1WidgetConfig {
                return HpHeaderListType1WidgetConfig(parcel)
            }

            override fun newArray(size: Int): Array<HpHeaderListType1WidgetConfig?> {
                return arrayOfNulls(size)
            }
        }

    }
    override fun writeToParcel(parcel: Parcel, flag: Int) {
        // The 0/1 flag lets the reader tell null data from present data, because the data body is
        // written directly without its own marker.
        if (data == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            data?.writeToParcel(parcel, flag)

        }
        if (list == null) parcel.writeInt(0)
        else {
            parcel.writeInt(1)
            val list = list!!
            parcel.writeInt(list.size)
            for (item in list) parcel.writeParcelable(item, flag)
        }
        // writeParcelable records a null action by itself, so no separate presence flag is written
        // here.
        parcel.writeParcelable(action, flag)
        parcel.writeString(type)
        parcel.writeInt(typeInt)

    }
    override fun describeContents(): Int {
        return 0
    }

    override fun toString(): String {
        return "HpHeaderListType1WidgetConfig(data=$data, list=$list, action=$action, type=$type, typeInt=$typeInt)"
    }

}
