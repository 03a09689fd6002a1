/*
 * Describes a cart tab widget as a heading tag, cart segments and a background colour, with a type
 * string and number that serve as its unique key and view type. writeToParcel and CREATOR must
 * handle the five fields in the same order. asWidget builds a new instance using copy() on the
 * nested beans.
 */
package com.elsavo.app.v2.widgets.hpcartv2tab

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.CartSegments
import com.elsavo.app.v2.beans.Tag
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPCartV2TabWidgetConfig(
    var cartHeadingTag: Tag? = null,
    var cartSegments: CartSegments? = null,
    var bgColor: String? = null,
    private val type: String = "hp_cart_tab_widget_v2",
    private val typeInt: Int = 145
) : HPWidgetConfig(),
    Parcelable {
    override fun getViewType(): Int {
        return typeInt
    }

    override fun getUniqueKey(): String {
        return type
    }

    // Copies tag, segments and colour; type and typeInt fall back to their defaults
    override fun asWidget(): HPWidgetConfig {
        val objectItem = HPCartV2TabWidgetConfig(
            cartHeadingTag = cartHeadingTag?.copy(),
            cartSegments = cartSegments?.copy(),
            bgColor = bgColor?.let { JsonUtils.copyString(it) }
        )
        objectItem.copyFrom(this)
        return objectItem
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Reads each var into a local val so the null check smart-casts.
        val tag = cartHeadingTag
        // A nullable object is written as an int flag (0 absent, 1 present) followed by the
        // object, so createFromParcel knows whether to call the matching CREATOR.
        if (tag == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            tag.writeToParcel(dest, flags)
        }
        val segments = cartSegments
        if (segments == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            segments.writeToParcel(dest, flags)
        }
        // writeString accepts null, so bgColor needs no presence flag, unlike the two objects
        // above.
        dest.writeString(bgColor)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }


    /**
     * Compares only the five constructor fields; no super.equals call is made.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPCartV2TabWidgetConfig) return false

        if (cartHeadingTag != other.cartHeadingTag) return false
        if (cartSegments != other.cartSegments) return false
        if (bgColor != other.bgColor) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Uses the usual 31-multiplier fold, mapping each null to 0, so configs that are equal here
     * hash alike.
     */
    override fun hashCode(): Int {
        var result = cartHeadingTag?.hashCode() ?: 0
        result = 31 * result + (cartSegments?.hashCode() ?: 0)
        result = 31 * result + (bgColor?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String {
        return "HPCartV2TabWidgetConfig(cartHeadingTag=$cartHeadingTag, cartSegments=$cartSegments, bgColor=$bgColor, type=$type, typeInt=$typeInt)"
    }


    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<HPCartV2TabWidgetConfig> = object : Parcelable.Creator<HPCartV2TabWidgetConfig> {
            override fun createFromParcel(`in`: Parcel): HPCartV2TabWidgetConfig {
                // Positional arguments read in write order: tag flag and tag, segments flag and
                // segments, bgColor, type, typeInt.
                return HPCartV2TabWidgetConfig(
                    if (`in`.readInt() != 0) Tag.CREATOR.createFromParcel(`in`) else null,
                    if (`in`.readInt() != 0) CartSegments.CREATOR.createFromParcel(`in`) else null,
                    `in`.readString(),
                    `in`.readString()!!,
                    `in`.readInt()
                )
            }

            override fun newArray(size: Int): Array<HPCartV2TabWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }

}
