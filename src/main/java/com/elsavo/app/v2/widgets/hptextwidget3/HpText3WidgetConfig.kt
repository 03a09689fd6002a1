/*
 * Wraps an optional HPWidgetText3Data as an HPWidgetConfig and reports the type string as its
 * unique key and typeInt as its view type. asWidget returns a fresh config that holds a
 * JSON-copied textData, then calls copyFrom with the current instance. writeToParcel and
 * CREATOR.createFromParcel must agree on one layout: a presence flag, the data, then type and
 * typeInt.
 */
package com.elsavo.app.v2.widgets.hptextwidget3

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetText3Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpText3WidgetConfig(
    var textData: HPWidgetText3Data? = null,
    val type: String = "hp_text_3_widget",
    val typeInt: Int = 196
) : HPWidgetConfig(), Parcelable {

    override fun getUniqueKey() = type
    override fun getViewType() = typeInt

    // Deep-copies the text data through a JSON round trip.
    override fun asWidget(): HPWidgetConfig =
        HpText3WidgetConfig(
            textData = textData?.let {
                try {
                    val gson = GsonProvider.instance.gson()
                    gson.fromJson(gson.toJson(it), HPWidgetText3Data::class.java)
                } catch (e: Exception) {
                    // If serializing or parsing throws, the copy gets no text data rather than
                    // sharing the original object.
                    null
                }
            }
        ).apply { copyFrom(this@HpText3WidgetConfig) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        textData?.let {
            // A flag of 1 tells createFromParcel to parse the data that follows, while 0 means no
            // data was written and textData stays null.
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HpText3WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpText3WidgetConfig =
            HpText3WidgetConfig(
                if (parcel.readInt() == 0) null else HPWidgetText3Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<HpText3WidgetConfig?> =
            arrayOfNulls(size)
    }
}
