/*
 * Wraps an optional QuickLinksSection as a widget config whose view type is typeInt and whose
 * unique key is type. asWidget returns a new instance holding a copied section, and copyFrom then
 * adds the base-class state. The Parcel writer and CREATOR reader must stay in the same field
 * order, because any change to one shifts every read in the other.
 */
package com.elsavo.app.v2.widgets.hpsection

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.QuickLinksSection
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPSectionWidgetConfig(

    val section: QuickLinksSection? = null,

    val type: String = "hp_section_widget",

    val typeInt: Int = 166

) : HPWidgetConfig() {

    override fun asWidget(): HPWidgetConfig {

        // Only the section is passed, so type and typeInt fall back to their defaults in the copy.
        return HPSectionWidgetConfig(
            section = section?.copy()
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
        // The flag tells createFromParcel whether to call QuickLinksSection.CREATOR. For example,
        // a present section writes 1, then the section's own fields, then type.
        if (section == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            section.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<HPSectionWidgetConfig> =

            object : Parcelable.Creator<HPSectionWidgetConfig> {

                override fun createFromParcel(parcel: Parcel): HPSectionWidgetConfig {

                    return HPSectionWidgetConfig(

                        section = if (parcel.readInt() == 0) null else QuickLinksSection.CREATOR.createFromParcel(
                            parcel
                        ),
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HPSectionWidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }

    }

}
