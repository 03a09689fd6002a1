/*
 * Wraps an optional HPWidgetTextImageType6Data payload in a widget config whose string key and
 * integer view type have defaults but can be set through the constructor. Callers can test whether
 * two configs show the same item by title text, compare them fully with equals and hashCode, and
 * clone one with asWidget. The config also travels through a Parcel using writeToParcel and
 * CREATOR, which must handle the fields in the same order.
 */
package com.elsavo.app.v2.widgets.hptextimagetype6

import android.os.Parcel
import android.os.Parcelable

import com.zomato.android.zcommons.utils.GsonProvider
import com.elsavo.app.v2.beans.HPWidgetTextImageType6Data
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HpTextImageType6WidgetConfig(
    private var textImageData: HPWidgetTextImageType6Data? = null,
    private val type: String = "hp_text_image_6_widget",
    private val typeInt: Int = 189
) : HPWidgetConfig() {

    fun getTextImageData(): HPWidgetTextImageType6Data? = textImageData

    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    /**
     * Only the title text is compared. If newItem is not this class, the right side becomes null,
     * so a config with no title text also matches it, because null equals null.
     */
    override fun isSameItem(newItem: HPWidgetConfig): Boolean =
        textImageData?.title?.text == (newItem as? HpTextImageType6WidgetConfig)?.textImageData?.title?.text

    /**
     * The copy gets a deep clone of the payload, made by writing it to JSON with Gson and parsing
     * that back into new objects. If this throws, the copy gets null data instead of failing, and
     * copyFrom is then called with the original.
     */
    override fun asWidget(): HPWidgetConfig {
        return HpTextImageType6WidgetConfig(
            try {
                textImageData?.let {
                    val gson = GsonProvider.gson()
                    gson.fromJson(
                        gson.toJson(textImageData),
                        HPWidgetTextImageType6Data::class.java
                    )
                }
            } catch (e: Exception) {
                null
            }
        ).apply {
            copyFrom(this@HpTextImageType6WidgetConfig)
        }
    }

    override fun toString(): String {
        return "HpTextImageType6WidgetConfig(textImageData=$textImageData, type=$type, typeInt=$typeInt)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HpTextImageType6WidgetConfig) return false
        if (textImageData != other.textImageData) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    /**
     * Uses the same three fields as equals, so equal configs hash alike. With null data and the
     * defaults, the result is 31 * type.hashCode() + 189, with Int overflow wrapping.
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
     * The 0 or 1 presence flag tells createFromParcel whether payload bytes follow. The key and
     * view type come after it, in the order the reader expects.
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
        val CREATOR: Parcelable.Creator<HpTextImageType6WidgetConfig> =
            object : Parcelable.Creator<HpTextImageType6WidgetConfig> {
                override fun createFromParcel(parcel: Parcel): HpTextImageType6WidgetConfig {
                    return HpTextImageType6WidgetConfig(
                        textImageData = if (parcel.readInt() == 0) {
                            null
                        } else {
                            HPWidgetTextImageType6Data.CREATOR.createFromParcel(parcel)
                        },
                        type = parcel.readString()!!,
                        typeInt = parcel.readInt()
                    )
                }

                override fun newArray(size: Int): Array<HpTextImageType6WidgetConfig?> {
                    return arrayOfNulls(size)
                }
            }
    }
}
