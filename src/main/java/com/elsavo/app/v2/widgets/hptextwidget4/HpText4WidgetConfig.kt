/*
 * Wraps an optional HPWidgetText4Data as an HPWidgetConfig and reports the type string as its
 * unique key and typeInt as its view type. asWidget builds a new config with a JSON-copied
 * textData and then calls copyFrom with the current instance. Parcel writing and reading follow
 * the same order: a presence flag, the data, then type and typeInt.
 */
package com.elsavo.app.v2.widgets.hptextwidget4

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetText4Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpText4WidgetConfig(
    var textData: HPWidgetText4Data? = null,
    val type: String = "hp_text_4_widget",
    val typeInt: Int = 199
) : HPWidgetConfig(), Parcelable {

    override fun getUniqueKey() = type
    override fun getViewType() = typeInt

    // Deep-copies the text data through a JSON round trip.
    override fun asWidget(): HPWidgetConfig =
        HpText4WidgetConfig(
            textData = textData?.let {
                try {
                    val gson = GsonProvider.instance.gson()
                    gson.fromJson(gson.toJson(it), HPWidgetText4Data::class.java)
                } catch (e: Exception) {
                    // Any exception during the round trip leaves the copy's textData null, while
                    // copyFrom still runs on it.
                    null
                }
            }
        ).apply { copyFrom(this@HpText4WidgetConfig) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        textData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HpText4WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpText4WidgetConfig =
            HpText4WidgetConfig(
                if (parcel.readInt() == 0) null else HPWidgetText4Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<HpText4WidgetConfig?> =
            arrayOfNulls(size)
    }
}
