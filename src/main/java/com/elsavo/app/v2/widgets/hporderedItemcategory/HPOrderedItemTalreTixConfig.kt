/*
 * Describes a widget config that carries an optional header text and blur flag, and gives the
 * HPWidgetConfig base a fixed view type and key. asWidget makes a copy of it. The Parcel pair
 * writes and reads the fields in one shared order: createFromParcel reads them exactly as
 * writeToParcel writes them.
 */
package com.elsavo.app.v2.widgets.hporderedItemcategory

import android.os.Parcel
import android.os.Parcelable
import app.text.copyString
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HPOrderedItemTalreTixConfig(
    val headerText: String? = null,
    val isBlur: Boolean? = null,
    private val type: String = "hp_ordered_item_category_widget",
    private val typeInt: Int = 16
): HPWidgetConfig() {

    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    /**
     * The copy gets the default type and typeInt, not this instance's values, and then
     * copyFrom(this) is called on it.
     */
    override fun asWidget(): HPWidgetConfig =
        HPOrderedItemTalreTixConfig(
            headerText = headerText.copyString(),
            isBlur = isBlur
        ).also {widgetConfig ->
            widgetConfig.copyFrom(this)
        }


    override fun describeContents(): Int {
        return 0
    }


    override fun writeToParcel(dest: Parcel, flags: Int) {
        with(dest) {
            writeString(headerText)
            // A leading 0/1 flag marks whether isBlur is present
            if (isBlur == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (isBlur) 1 else 0)
            }
            writeString(type)
            writeInt(typeInt)
        }
    }

    companion object CREATOR : Parcelable.Creator<HPOrderedItemTalreTixConfig> {
        override fun createFromParcel(parcel: Parcel): HPOrderedItemTalreTixConfig {
            return HPOrderedItemTalreTixConfig(
                headerText = parcel.readString(),
                isBlur = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                type = parcel.readString()!!,
                typeInt = parcel.readInt(),
            )
        }

        override fun newArray(size: Int): Array<HPOrderedItemTalreTixConfig?> {
            return arrayOfNulls(size)
        }
    }
}
