/*
 * Wraps an optional HPWidgetTextImageType3Data as a home-page widget config whose view type and
 * unique key come straight from its constructor fields. asWidget builds a new instance that holds
 * a Gson round-trip copy of the data, and the Parcelable members write and read the same three
 * fields in the same order.
 */
package com.elsavo.app.v2.widgets.hptextimagetype3

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType3Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpTextImageType3WidgetConfig(
    var textImageData: HPWidgetTextImageType3Data? = null,
    val type: String ="hp_text_image_3_widget",
    val typeInt:Int =175
) : HPWidgetConfig()
{
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig {

        // Turning the data into JSON and parsing it back gives a separate object; any exception in
        // that round trip leaves the copy with null data rather than failing.
        val data = this.textImageData?.let {
            try {
                val gson = GsonProvider.gson()
                val json = gson.toJson(it)
                gson.fromJson(json, HPWidgetTextImageType3Data::class.java)
            } catch (e: Exception) {
                null
            }
        }

        val newType3Widget = HpTextImageType3WidgetConfig(data).also {
            it.copyFrom(this)
        }

        return newType3Widget
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Presence flag followed by the data itself
        val data = textImageData
        // The 0/1 marker tells createFromParcel whether a data block comes before the type string.
        if (data == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            data.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HpTextImageType3WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpTextImageType3WidgetConfig {
            // The reads must follow writeToParcel's order of marker, data, type and typeInt; a
            // null type string throws at the !!.
            return HpTextImageType3WidgetConfig(
                if (parcel.readInt() == 0) null else HPWidgetTextImageType3Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )
        }

        override fun newArray(size: Int): Array<HpTextImageType3WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
