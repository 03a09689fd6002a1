/*
 * Describes one drawer section, which holds an optional id, header text and list of child widget
 * configs, plus a string key and a view type that default to "HP_DRAWER_SECTION_WIDGET" and 108.
 * Children are held as the base HPWidgetConfig type, so each one is parcelled with writeParcelable
 * and rebuilt through readParcelable. writeToParcel and createFromParcel must keep the same field
 * order: id, header, list flag, size and items, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hpdrawersection

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

/***
 * widget config class for section of the drawer.
 *
 ***/
data class HPDrawerSectionWidgetConfig(
    val sectionId: String? = null,
    val sectionHeader: String? = null,
    val sectionItemConfigList: List<HPWidgetConfig>? = null,
    private val type: String = "HP_DRAWER_SECTION_WIDGET",
    private val typeInt: Int = 108
) : HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        // The strings go through JsonUtils.copyString and the list through HeaderUtils.copyList,
        // and a null list stays null. type and typeInt are left at their defaults before copyFrom
        // runs with this instance as its source.
        return HPDrawerSectionWidgetConfig(
            JsonUtils.copyString(sectionId),
            JsonUtils.copyString(sectionHeader),
            sectionItemConfigList?.run { HeaderUtils.copyList(this) }
        ).apply {
            copyFrom(this@HPDrawerSectionWidgetConfig)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPDrawerSectionWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPDrawerSectionWidgetConfig {
            val sectionId = parcel.readString()
            val sectionHeader = parcel.readString()

            // This flag tells a null list from an empty one. Null was written as 0 with no size,
            // while an empty list was written as 1 then a size of 0, which gives an empty
            // ArrayList here.
            val hasList = parcel.readInt() != 0
            val sectionItemConfigList = if (hasList) {
                val size = parcel.readInt()
                ArrayList<HPWidgetConfig>(size).apply {
                    repeat(size) {
                        // This class's class loader is passed to load each child's class. A null
                        // item throws because of the !!.
                        add(
                            parcel.readParcelable(HPDrawerSectionWidgetConfig::class.java.classLoader)!!
                        )
                    }
                }
            } else {
                null
            }

            val type = parcel.readString()!!
            val typeInt = parcel.readInt()

            return HPDrawerSectionWidgetConfig(
                sectionId,
                sectionHeader,
                sectionItemConfigList,
                type,
                typeInt
            )
        }

        override fun newArray(size: Int): Array<HPDrawerSectionWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {

            writeString(sectionId)
            writeString(sectionHeader)

            // For example, a list of two configs writes 1, then 2, then each config in turn, which
            // is exactly the sequence createFromParcel reads back.
            sectionItemConfigList.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeInt(size)
                    this.forEach { config ->
                        writeParcelable(config, flags)
                    }
                }
            }

            writeString(type)
            writeInt(typeInt)
        }
    }

    /**
     * The key and the view type come straight from the constructor fields, so an unparcelled
     * instance keeps whatever values were written rather than the defaults.
     */
    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

}
