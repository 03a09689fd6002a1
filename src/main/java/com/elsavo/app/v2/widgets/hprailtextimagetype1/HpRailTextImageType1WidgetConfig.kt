/*
 * Describes a horizontal rail widget made of an optional header text, a list of child widget
 * configs and a layout type string, plus its type key and view type id. The Parcel layout is the
 * header as a Serializable, a list presence flag, a count, each child as a Parcelable, then
 * layoutType, type and typeInt, and the constructor reads exactly that sequence. asWidget rebuilds
 * the whole tree, copying the header through Gson, the children through copyList and the layout
 * string, before copyFrom applies the inherited state.
 */
package com.elsavo.app.v2.widgets.hprailtextimagetype1

import com.elsavo.app.v2.utilities.copyList
import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import app.text.copyString as deepCopy
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.zomato.ui.atomiclib.data.text.TextData

data class HpRailTextImageType1WidgetConfig(
    var header: TextData? = null,
    var list: List<HPWidgetConfig>? = null,
    var layoutType: String? = null,
    private val type: String = "hp_rail_text_image_1_widget",
    private val typeInt: Int = 155
) : HPWidgetConfig(), Parcelable {
    constructor(parcel: Parcel) : this(
        parcel.readSerializable() as TextData?,
        if (parcel.readInt() == 0) null
        // Every read entry is added as it comes, null included
        else ArrayList<HPWidgetConfig?>().apply {
            // The count written by writeToParcel drives the loop, so for a two-item list the
            // stream holds 1, then 2, then two parcelables.
            repeat(parcel.readInt()) {
                // This class's loader is passed so that the concrete child config classes can be
                // resolved when unparcelling.
                add(parcel.readParcelable<HPWidgetConfig>(HpRailTextImageType1WidgetConfig::class.java.classLoader))
            }
        } as List<HPWidgetConfig>,
        parcel.readString(),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeSerializable(header)
            if (list == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(list!!.size)
                list!!.forEach {
                    writeParcelable(it, flags)
                }
            }
            writeString(layoutType)
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun asWidget(): HPWidgetConfig {
        return HpRailTextImageType1WidgetConfig(
            header?.let {
                try {
                    val gson = GsonProvider.getGson()
                    gson.fromJson(gson.toJson(it), TextData::class.java)
                } catch (ex: Exception) {
                    null
                }
            },
            list?.let { it.copyList() },
            layoutType.deepCopy()
        ).apply {
            copyFrom(this@HpRailTextImageType1WidgetConfig)
        }
    }

    companion object CREATOR : Parcelable.Creator<HpRailTextImageType1WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpRailTextImageType1WidgetConfig {
            return HpRailTextImageType1WidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HpRailTextImageType1WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }


}
