/*
 * Holds an optional HPWidgetTextImageType5Data for a home-page widget, with its view type and
 * unique key taken from the type fields. asWidget copies the config through a Gson round trip of
 * the data, and isSameItem compares items by the data's widgetId. writeToParcel and CREATOR must
 * agree on one layout: marker, data, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hptextimagetype5

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType5Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpTextImageType5WidgetConfig(
    var textImageData: HPWidgetTextImageType5Data? = null,
    val type: String = "hp_text_image_5_widget",
    val typeInt: Int = 187
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {

        // The JSON round trip detaches the copy from this instance's data; any exception drops the
        // data to null instead of propagating.
        val data = this.textImageData?.let {
            try {
                val gson = GsonProvider.gson()
                val json = gson.toJson(it)
                gson.fromJson(json, HPWidgetTextImageType5Data::class.java)
            } catch (e: Exception) {
                null
            }
        }

        val newType5Widget = HpTextImageType5WidgetConfig(data).also {
            it.copyFrom(this)
        }

        return newType5Widget
    }

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        // The safe cast makes the right side null for other widget types, so a config whose data
        // or widgetId is null matches them; equal non-null ids such as 3 and 3 also match.
        return (this.textImageData?.widgetId == (newItem as? HpTextImageType5WidgetConfig)?.textImageData?.widgetId)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag followed by the data itself
        val data = textImageData
        // The presence int lets the reader skip data parsing when it is 0.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpTextImageType5WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpTextImageType5WidgetConfig {
            // Fields are read back in exactly the order writeToParcel wrote them; a null type
            // string throws at the !!.
            return HpTextImageType5WidgetConfig(
                if (parcel.readInt() == 0) null else HPWidgetTextImageType5Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpTextImageType5WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
