/*
 * Represents an optional HPWidgetTextImageType8Data payload as a widget config with a default key
 * and view type of 191, both overridable. Two configs count as the same item when their payload
 * widgetId values match. Full equality and hashing still cover the whole payload. asWidget
 * produces an independent copy, and writeToParcel and CREATOR turn the config into Parcel data and
 * back in one shared field order.
 */
package com.elsavo.app.v2.widgets.hptextimagetype8

import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType8Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpTextImageType8WidgetConfig(
    private var textImageData: HPWidgetTextImageType8Data? = null,
    private val type: String = "hp_text_image_8_widget",
    private val typeInt: Int = 191
) : HPWidgetConfig() {

    fun getTextImageData(): HPWidgetTextImageType8Data? = textImageData

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * When either payload is null, or newItem is another config class, the right side is null.
     * That compares equal only if this side's widgetId is also null.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        textImageData?.widgetId == (newItem as? HpTextImageType8WidgetConfig)?.textImageData?.widgetId

    /**
     * The Gson serialize-then-parse step yields fresh payload objects, so changes to the copy do
     * not reach this instance. A failure during the round trip gives the copy null data rather
     * than propagating.
     */
    override fun asWidget(): HPWidgetConfig {
        return HpTextImageType8WidgetConfig(
            try {
                textImageData?.let {
                    val gson = GsonProvider.gson()
                    gson.fromJson(
                        gson.toJson(textImageData),
                        HPWidgetTextImageType8Data::class.java
                    )
                }
            } catch (e: Exception) {
                null
            }
        ).apply {
            copyFrom(this@HpTextImageType8WidgetConfig)
        }
    }

    override fun toString(): String {
        return "HpTextImageType8WidgetConfig(textImageData=$textImageData, type=$type, typeInt=$typeInt)"
    }

    /**
     * Unlike isSameItem, equality also needs the payloads, keys and view types to match. Two
     * configs can therefore be the same item yet unequal, for example when the same widgetId has
     * changed content.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpTextImageType8WidgetConfig) return false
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

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The layout is a presence flag, then the payload if the flag is 1, then the type string, then
     * typeInt. createFromParcel depends on exactly this sequence.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (textImageData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            textImageData!!.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HpTextImageType8WidgetConfig> =
            object : Parcelable.Creator<HpTextImageType8WidgetConfig> {
                // A flag of 0 skips the payload and leaves it null. Any other value hands the
                // parcel to the payload's own CREATOR before the key and view type are read.
                override fun createFromParcel(parcel: Parcel): HpTextImageType8WidgetConfig {
                    return HpTextImageType8WidgetConfig(
                        textImageData = if (parcel.readInt() == 0) {
                            null
                        } else {
                            HPWidgetTextImageType8Data.CREATOR.createFromParcel(parcel)
                        },
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HpTextImageType8WidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
