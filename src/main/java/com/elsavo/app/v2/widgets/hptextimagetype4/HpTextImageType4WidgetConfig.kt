/*
 * Wraps an optional HPWidgetTextImageType4Data as a home-page widget config, taking its view type
 * and unique key from the type fields. asWidget returns a fresh instance that holds a Gson-copied
 * data object, and isSameItem matches items by the data's widgetId. writeToParcel and CREATOR
 * share one field order: presence marker, data, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hptextimagetype4

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType4Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpTextImageType4WidgetConfig(
    var textImageData: HPWidgetTextImageType4Data? = null,
    val type: String = "hp_text_image_4_widget",
    val typeInt: Int = 184
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {

        // Gson serialization followed by parsing yields an independent data object; if either step
        // throws, the new widget simply gets null data.
        val data = this.textImageData?.let {
            try {
                val gson = GsonProvider.gson()
                val json = gson.toJson(it)
                gson.fromJson(json, HPWidgetTextImageType4Data::class.java)
            } catch (e: Exception) {
                null
            }
        }

        val newType4Widget = HpTextImageType4WidgetConfig(data).also {
            it.copyFrom(this)
        }

        return newType4Widget
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // When newItem is not this class, or has no data, the right side is null, so two null
        // widgetIds count as a match; for example, ids 7 and 7 match, but 7 and null do not.
        return (this.textImageData?.widgetId == (newItem as? HpTextImageType4WidgetConfig)?.textImageData?.widgetId)

    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag followed by the data itself
        val data = textImageData
        // Writing 0 for absent data, and 1 before the data's own fields, keeps the reader aligned.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpTextImageType4WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpTextImageType4WidgetConfig {
            // The order here mirrors writeToParcel; the !! throws if the parcel holds a null
            // string in the type slot.
            return HpTextImageType4WidgetConfig(
                if (parcel.readInt() == 0) null else HPWidgetTextImageType4Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpTextImageType4WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
