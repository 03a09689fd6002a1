/*
 * Wraps an optional HPWidgetText6Data as an HPWidgetConfig and uses the type string as its unique
 * key and typeInt as its view type. isSameItem matches items by one nested text field. asWidget
 * produces a new config with a JSON-copied textData and then calls copyFrom with this instance.
 * Parcel fields are written and read in one fixed order: a flag, the data, type, typeInt.
 */
package com.elsavo.app.v2.widgets.hptextwidget6

import android.os.Parcel
import android.os.Parcelable
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetText6Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

data class HpText6WidgetConfig(
    var textData: HPWidgetText6Data? = null,
    val type: String = "hp_text_6_widget",
    val typeInt: Int = 207
) : HPWidgetConfig(), Parcelable {

    override fun getUniqueKey() = type
    override fun getViewType() = typeInt


    /**
     * Only rightSubtitle2 text is compared, so items that differ elsewhere still match. A newItem
     * of another type yields null on the right, which equals this item's text only when that text
     * is also missing.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        return textData?.rightSubtitle2?.text == (newItem as? HpText6WidgetConfig)?.textData?.rightSubtitle2?.text
    }


    // Deep-copies the text data through a JSON round trip.
    override fun asWidget(): HPWidgetConfig =
        HpText6WidgetConfig(
            textData = textData?.let {
                try {
                    val gson = GsonProvider.instance.gson()
                    gson.fromJson(gson.toJson(it), HPWidgetText6Data::class.java)
                } catch (e: Exception) {
                    // When the round trip throws, the new config carries null textData.
                    null
                }
            }
        ).apply { copyFrom(this@HpText6WidgetConfig) }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        textData?.let {
            parcel.writeInt(1)
            it.writeToParcel(parcel, flags)
        } ?: parcel.writeInt(0)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<HpText6WidgetConfig> {
        /**
         * Mirrors writeToParcel: it reads the flag, then the data only if the flag is not 0, then
         * type and typeInt.
         */
        override fun createFromParcel(parcel: Parcel): HpText6WidgetConfig =
            HpText6WidgetConfig(
                if (parcel.readInt() == 0) null else HPWidgetText6Data.CREATOR.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt()
            )

        override fun newArray(size: Int): Array<HpText6WidgetConfig?> =
            arrayOfNulls(size)
    }
}
