/*
 * Carries two optional texts and their optional sizes for a header widget, keyed and typed by type
 * and typeInt. asWidget makes a fresh instance with copied strings and the same sizes, and
 * copyFrom then adds the base-class state. The class writes and reads itself through a Parcel in a
 * fixed order. Nullable floats are stored as a flag followed by a value, and strings rely on
 * Parcel's own null support.
 */
package com.elsavo.app.v2.widgets.hpsectionheader

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString as deepCopy
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPSectionHeaderItemWidgetConfig(

    val primaryText: String? = null,
    val secondaryText: String? = null,
    val primarySize: Float? = null,
    val secondarySize: Float? = null,
    // type & typeInt make unique-key & viewType
    val type: String = "HP_SECTION_HEADER_ITEM_WIDGET",
    val typeInt: Int = 132

) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {

        // The sizes are nullable Float values handed over as they are. type and typeInt are not
        // passed, so the copy uses their defaults.
        return HPSectionHeaderItemWidgetConfig(
            primaryText = primaryText.deepCopy(),
            secondaryText = secondaryText.deepCopy(),
            primarySize = primarySize,
            secondarySize = secondarySize
        ).also {
            it.copyFrom(this)
        }
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun getUniqueKey(): String {
        return type
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {

        // writeString accepts null, so the two texts need no presence flag, unlike the sizes
        // below.
        dest.writeString(primaryText)
        dest.writeString(secondaryText)
        // Parcel has no nullable float, so each size gets a 0 or 1 flag first. For example,
        // primarySize null with secondarySize 14f writes 0, then 1, then 14.0.
        if (primarySize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(primarySize)
        }
        if (secondarySize == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeFloat(secondarySize)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HPSectionHeaderItemWidgetConfig> =

            object : Parcelable.Creator<HPSectionHeaderItemWidgetConfig> {

                override fun createFromParcel(parcel: Parcel): HPSectionHeaderItemWidgetConfig {

                    // The reads mirror writeToParcel exactly: two strings, two flag-and-float
                    // pairs, then type and typeInt. Reading a flag out of step would shift every
                    // field that follows.
                    return HPSectionHeaderItemWidgetConfig(

                        primaryText = parcel.readString(),
                        secondaryText = parcel.readString(),
                        primarySize = if (parcel.readInt() == 0) null else parcel.readFloat(),
                        secondarySize = if (parcel.readInt() == 0) null else parcel.readFloat(),
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HPSectionHeaderItemWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }

    }

}
