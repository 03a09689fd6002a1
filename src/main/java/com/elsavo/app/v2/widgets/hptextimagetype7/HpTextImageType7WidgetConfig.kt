/*
 * Holds an optional HPWidgetTextImageType7Data payload as a widget config with an overridable key
 * and view type. Item identity here rests on the middle container's title or CTA text, not on the
 * whole payload. The companion works out a font size once, based on the device API level. It also
 * supplies the Parcelable creator, which reads fields back in the order writeToParcel writes them.
 */
package com.elsavo.app.v2.widgets.hptextimagetype7

import android.os.Build
import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType7Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpTextImageType7WidgetConfig(
    private var textImageData: HPWidgetTextImageType7Data? = null,
    private val type: String = "hp_text_image_7_widget",
    private val typeInt: Int = 190
) : HPWidgetConfig() {

    fun getTextImageData(): HPWidgetTextImageType7Data? = textImageData

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * Matching either text is enough. For example, two configs with different titles but the same
     * CTA text count as the same item. If newItem is not this class, each right side is null, so a
     * missing text on this side also matches.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        textImageData?.middleContainer?.title?.text == (newItem as? HpTextImageType7WidgetConfig)?.textImageData?.middleContainer?.title?.text
                || textImageData?.middleContainer?.textCTA?.text == (newItem as? HpTextImageType7WidgetConfig)?.textImageData?.middleContainer?.textCTA?.text

    /**
     * Clones the payload by a Gson JSON round trip so the copy shares no objects with the
     * original. Any exception leaves the copy with null data. copyFrom then takes the rest from
     * this instance.
     */
    override fun asWidget(): HPWidgetConfig {
        return HpTextImageType7WidgetConfig(
            try {
                textImageData?.let {
                    val gson = GsonProvider.gson()
                    gson.fromJson(
                        gson.toJson(textImageData),
                        HPWidgetTextImageType7Data::class.java
                    )
                }
            } catch (e: Exception) {
                null
            }
        ).apply {
            copyFrom(this@HpTextImageType7WidgetConfig)
        }
    }

    override fun toString(): String {
        return "HpTextImageType7WidgetConfig(textImageData=$textImageData, type=$type, typeInt=$typeInt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpTextImageType7WidgetConfig) return false
        if (textImageData != other.textImageData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    /**
     * Folds the fields in the order equals checks them. With null data the result is 31 *
     * type.hashCode() + typeInt.
     */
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
     * Writes a 0 when the payload is absent and 1 before it when present. Without this flag the
     * reader could not tell whether payload bytes follow.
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

        // Smaller font size on API level 22
        private var fontSize: Float = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.LOLLIPOP_MR1) {
            16f;
        } else {
            18f;
        }

        fun getFontSize(): Float {
            return fontSize
        }

        @JvmField
        val CREATOR: Parcelable.Creator<HpTextImageType7WidgetConfig> =
            object : Parcelable.Creator<HpTextImageType7WidgetConfig> {
                // Reads the flag, then the optional payload, then the key and view type. The type
                // string is never null on the write side because the field is non-null, so the !!
                // holds for parcels written by this class.
                override fun createFromParcel(parcel: Parcel): HpTextImageType7WidgetConfig {
                    return HpTextImageType7WidgetConfig(
                        textImageData = if (parcel.readInt() == 0) {
                            null
                        } else {
                            HPWidgetTextImageType7Data.CREATOR.createFromParcel(parcel)
                        },
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HpTextImageType7WidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
