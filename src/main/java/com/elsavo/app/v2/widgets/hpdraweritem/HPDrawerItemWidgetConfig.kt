/*
 * Describes one drawer item widget, which holds an optional Section plus a string key and an
 * integer view type that default to "hp_drawer_item" and 63. asWidget makes a detached copy. The
 * parcel form is a presence flag, the section data, type, then typeInt, and createFromParcel reads
 * them back in exactly that order.
 */
package com.elsavo.app.v2.widgets.hpdraweritem

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Section
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPDrawerItemWidgetConfig(

    val section: Section? = null,
    private val type: String = "hp_drawer_item",
    private val typeInt: Int = 63
) : HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        // The copy gets only the copied section, so type and typeInt fall back to their defaults
        // before copyFrom runs with this instance as its source.
        return HPDrawerItemWidgetConfig(section?.copy()).apply { copyFrom(this@HPDrawerItemWidgetConfig) }
    }


    companion object CREATOR : Parcelable.Creator<HPDrawerItemWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPDrawerItemWidgetConfig {
            return HPDrawerItemWidgetConfig(
                section = if (parcel.readInt() == 0) {
                    null
                } else {
                    Section.createFromParcel(parcel)
                },
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPDrawerItemWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {

            // A 0 is written for a null section and a 1 for one that follows; reading the flag
            // first lets createFromParcel skip Section.createFromParcel when it is 0.
            section.apply {
                if (this == null) {
                    writeInt(0)
                } else {
                    writeInt(1)
                    writeToParcel(dest, flags)

                }
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

}
