/*
 * Wraps an optional HPWidgetTextImageType2Data with a string key and a view type as an
 * HPWidgetConfig that can be copied, compared and passed through a Parcel. It writes a presence
 * flag by hand and reads it back with readTypedObject, which expects that same flag before the
 * data. asWidget deep-copies the data through Gson. equals and hashCode are built from the same
 * three fields.
 */
package com.elsavo.app.v2.widgets.hptextimagetype2

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType2Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpTextImageType2WidgetConfig(
    var textImageData: HPWidgetTextImageType2Data? = null,
    private val type: String = "hp_text_image_2_widget",
    private val typeInt: Int = 158
) : HPWidgetConfig() {

    /**
     * readTypedObject consumes the 0 or 1 flag written by writeToParcel and returns null on 0, so
     * it pairs with the manual flag. This call needs API level 23 or higher.
     */
    private constructor(parcel: Parcel) : this(
        parcel.readTypedObject(HPWidgetTextImageType2Data.CREATOR),
        parcel.readString()!!,
        parcel.readInt()
    )

    override fun asWidget(): HPWidgetConfig {
        val data = textImageData
        // Deep copy of the data through a JSON round trip
        val single = if (data != null) {
            // Any exception in serializing or parsing is swallowed, and the copy gets null data.
            try {
                val gson: Gson = GsonProvider.get()
                val json = gson.toJson(data)
                gson.fromJson(json, HPWidgetTextImageType2Data::class.java)
            } catch (e: Exception) {
                null
            }
        } else {
            null
        }
        return HpTextImageType2WidgetConfig(
            textImageData = single
        ).also { it.copyFrom(this) }
    }

    override fun getUniqueKey(): String = type

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Writing the data only when the flag is 1 keeps the stream aligned for a reader that
        // skips the data on 0.
        parcel.writeInt(if(textImageData==null) 0 else 1)
        textImageData?.writeToParcel(parcel, flags)
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpTextImageType2WidgetConfig) return false

        if (textImageData != other.textImageData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    override fun hashCode(): Int {
        var result = textImageData?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }


    override fun toString(): String {
        return "HpTextImageType2WidgetConfig(textImageData=$textImageData, type=$type, typeInt=$typeInt)"
    }


    companion object CREATOR : Parcelable.Creator<HpTextImageType2WidgetConfig> {
        override fun createFromParcel(parcel: Parcel): HpTextImageType2WidgetConfig {
            return HpTextImageType2WidgetConfig(parcel)
        }

        override fun newArray(size: Int): Array<HpTextImageType2WidgetConfig?> {
            return arrayOfNulls(size)
        }
    }
}
