/*
 * Wraps an optional HPWidgetTextImageType10Data with a string key and an integer view type so it
 * can act as an HPWidgetConfig, be compared and be sent through a Parcel. writeToParcel and the
 * private Parcel constructor must keep the same field order: presence flag, data, type, typeInt.
 * asWidget makes an independent copy of the data by a JSON round trip. isSameItem matches items by
 * the widgetId of their data rather than by full equality.
 */
package com.elsavo.app.v2.widgets.hptextimagetype10

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType10Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpTextImageType10WidgetConfig(
    var textImageData: HPWidgetTextImageType10Data? = null,
    private val type: String = "hp_text_image_10_widget",
    private val typeInt: Int = 195
) : HPWidgetConfig() {

    /**
     * Kotlin evaluates these arguments left to right, so the reads follow the write order. A 0
     * flag means the data is null and no data bytes follow.
     */
    private constructor(parcel: Parcel) : this(
        if (parcel.readInt() == 0) null else HPWidgetTextImageType10Data.CREATOR.createFromParcel(parcel),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun asWidget(): HPWidgetConfig {
        val data = textImageData
        // Deep copy of the data through a JSON round trip
        val single = if (data != null) {
            try {
                val gson: Gson = GsonProvider.get()
                val json = gson.toJson(data)
                gson.fromJson(json, HPWidgetTextImageType10Data::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        // If the round trip throws, the copy carries null data instead of failing. copyFrom then
        // takes base-class state from this instance.
        return HpTextImageType10WidgetConfig(
            textImageData = single
        ).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun isSameItem(newItem: HPWidgetConfig): Boolean {
        val oldItem = this
        // Two configs whose data are both null, or whose widgetIds are both null, count as the
        // same item, since null == null holds.
        val newImageData = newItem.let { it as? HpTextImageType10WidgetConfig } ?: return false
        // A newItem of another class never matches.
        return oldItem.textImageData?.widgetId ==
                newImageData?.textImageData?.widgetId
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (textImageData == null) 0 else 1)
        textImageData?.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpTextImageType10WidgetConfig) return false

        if (textImageData != other.textImageData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textImageData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        // Null data gives 0 at the start, so the hash becomes 31 * type.hashCode() + typeInt, with
        // Int overflow wrapping silently.
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HpTextImageType10WidgetConfig(textImageData=$textImageData, type=$type, typeInt=$typeInt)"
    }

    companion object CREATOR : Parcelable.Creator<HpTextImageType10WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpTextImageType10WidgetConfig {
            return HpTextImageType10WidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HpTextImageType10WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
