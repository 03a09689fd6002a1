/*
 * Describes the drawer header widget, which holds an optional Header plus a string key and an
 * integer view type that default to "hp_drawer_header" and 62. asWidget makes a detached copy.
 * writeToParcel and the CREATOR's createFromParcel must handle the same fields in the same order:
 * presence flag, header data, type, then typeInt.
 */
package com.elsavo.app.v2.widgets.hpdrawerheader

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.Header
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPDrawerHeaderWidgetConfig(

    val header: Header? = null,
    private val type: String = "hp_drawer_header",
    private val typeInt: Int = 62
) : HPWidgetConfig() {
    override fun asWidget(): HPWidgetConfig {
        // The copy is built from the header alone, so its type and typeInt take their defaults.
        // copyFrom then runs on the new instance with this one as its source.
        return HPDrawerHeaderWidgetConfig(header?.copy()).apply { copyFrom(this@HPDrawerHeaderWidgetConfig) }
    }


    companion object CREATOR : Parcelable.Creator<HPDrawerHeaderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPDrawerHeaderWidgetConfig {
            return HPDrawerHeaderWidgetConfig(
                header = if (parcel.readInt() == 0) {
                    null
                } else {
                    Header.createFromParcel(parcel)
                },
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPDrawerHeaderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.apply {

            // A 0 marks a null header and a 1 marks one whose own parcel data follows;
            // createFromParcel checks this flag before calling Header.createFromParcel.
            header.apply {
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
