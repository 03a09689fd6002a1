/*
 * Describes the drawer line widget, which carries no content, only a string key and an integer
 * view type that default to "hp_drawer_line" and 64. Its parcel form is those two values, written
 * in that order and read back by position.
 */
package com.elsavo.app.v2.widgets.hpdrawerline

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 *
 * simple data class for the drawer line widget.
 *
 **/
data class HPElviLixWidgetConfig(
    private val type: String = "hp_drawer_line",
    private val typeInt: Int = 64
) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {
        // The copy is built with the defaults, so type and typeInt are not carried over from this
        // instance. copyFrom is then applied with this one as its source.
        return HPElviLixWidgetConfig().apply {
            copyFrom(this@HPElviLixWidgetConfig)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPElviLixWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPElviLixWidgetConfig {
            // The arguments are positional, so the read order must stay type then typeInt to match
            // writeToParcel. A null type string throws.
            return HPElviLixWidgetConfig(
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPElviLixWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun getUniqueKey(): String = type
    override fun getViewType(): Int = typeInt

}
