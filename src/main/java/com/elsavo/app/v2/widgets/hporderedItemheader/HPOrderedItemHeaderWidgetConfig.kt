/*
 * Holds three optional CTAs (title, subtitle and right) for a header widget, along with a fixed
 * view type and key. asWidget makes a copy of it. The Parcel pair writes and reads the CTAs, then
 * type and typeInt, in one shared order.
 */
package com.elsavo.app.v2.widgets.hporderedItemheader

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.models.CTA
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPOrderedItemHeaderWidgetConfig(
    var titleCTA: CTA?,
    val subTitleCTA: CTA?,
    val rightCTA: CTA?,
    private val type: String = "hp_ordered_item_header_widget",
    private val typeInt: Int = 83,
): HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            // writeParcelable also records null CTAs, so readParcelable gives back null for them.
            // These three CTA writes must stay in the same order as the reads in createFromParcel.
            writeParcelable(titleCTA, flags)
            writeParcelable(subTitleCTA, flags)
            writeParcelable(rightCTA, flags)
            writeString(type)
            writeInt(typeInt)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<HPOrderedItemHeaderWidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HPOrderedItemHeaderWidgetConfig {
            return HPOrderedItemHeaderWidgetConfig(
                titleCTA = parcel.readParcelable(HPOrderedItemHeaderWidgetConfig::class.java.classLoader),
                subTitleCTA = parcel.readParcelable(HPOrderedItemHeaderWidgetConfig::class.java.classLoader),
                rightCTA = parcel.readParcelable(HPOrderedItemHeaderWidgetConfig::class.java.classLoader),
                type = parcel.readString()!!,
                typeInt = parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HPOrderedItemHeaderWidgetConfig?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Each non-null CTA is copied with copy() and each null stays null. Type and typeInt take
     * their defaults.
     */
    override fun asWidget(): HPWidgetConfig =
        HPOrderedItemHeaderWidgetConfig(
            titleCTA = titleCTA?.copy(),
            subTitleCTA = subTitleCTA?.copy(),
            rightCTA = rightCTA?.copy(),
        ).also {widgetConfig ->
            widgetConfig.copyFrom(this)
        }
}
