/*
 * Wraps an optional HPWidgetText5Data as an HPWidgetConfig and exposes the type string as its
 * unique key and typeInt as its view type. asWidget copies textData by turning it into JSON and
 * parsing it back, then passes the current instance to copyFrom on the new config. The order used
 * by writeToParcel must match the read order in createFromParcel.
 */
package com.elsavo.app.v2.widgets.hptextwidget5

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetText5Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpText5WidgetConfig(
    var textData: HPWidgetText5Data? = null,
    val type: String = "hp_text_5_widget",
    val typeInt: Int = 203
) : HPWidgetConfig(), Parcelable {

    override fun getUniqueKey() = type
    override fun getViewType() = typeInt

    // Deep-copies the text data through a JSON round trip.
    override fun asWidget(): HPWidgetConfig =
        HpText5WidgetConfig(
            textData = textData?.let {
                try {
                    val gson = GsonProvider.instance.gson()
                    val json = gson.toJson(it)
                    gson.fromJson(json, HPWidgetText5Data::class.java)
                } catch (e: Exception) {
                    // A failed conversion gives a copy without text data instead of reusing the
                    // original reference.
                    null
                }
            }
        ).apply { copyFrom(this@HpText5WidgetConfig) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        textData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HpText5WidgetConfig> {
        /**
         * Reads the presence flag first and parses the data only when the flag is not 0, then
         * reads type and typeInt. Changing the order on either side misaligns every later field.
         */
        override fun createFromParcel(parcel: Parcel): HpText5WidgetConfig =
            HpText5WidgetConfig(
                if (parcel.readInt() == 0) null else HPWidgetText5Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<HpText5WidgetConfig?> =
            arrayOfNulls(size)
    }
}
