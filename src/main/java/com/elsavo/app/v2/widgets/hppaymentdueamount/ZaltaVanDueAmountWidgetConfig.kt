/*
 * Holds the header, optional icon resource, order id text and description for a payment-due widget
 * as an HPWidgetConfig that can be compared, hashed, copied and parcelled.
 * ZaltaVanDueAmountWidgetView reads these values through the getters in its bind method.
 * writeToParcel and CREATOR.createFromParcel must keep one shared field order.
 */
package com.elsavo.app.v2.widgets.hppaymentdueamount

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.widgets.HPWidgetConfig

class ZaltaVanDueAmountWidgetConfig(
    private val dueAmountHeader: String? = null,
    private val dueAmountIcon: Int? = null,
    private val orderIDStr: String? = null,
    private val dueAmountDescription: String? = null,
    private val type: String = "HP_PAYMENT_DUE_AMOUNT_WIDGET",
    private val typeInt: Int = 95
) : HPWidgetConfig() {
    fun getDueAmountDescription(): String? {
        return dueAmountDescription
    }

    fun getDueAmountHeader(): String? {
        return dueAmountHeader
    }

    fun getDueAmountIcon(): Int? {
        return dueAmountIcon
    }

    fun getOrderIDStr(): String? {
        return orderIDStr
    }

    /**
     * Strings pass through JsonUtils.copyString and copyFrom then runs with this instance as
     * source; type and typeInt are left at their defaults in the copy.
     */
    override fun asWidget(): HPWidgetConfig {
        return ZaltaVanDueAmountWidgetConfig(
            dueAmountHeader = JsonUtils.copyString(dueAmountHeader),
            dueAmountIcon = dueAmountIcon,
            orderIDStr = JsonUtils.copyString(orderIDStr),
            dueAmountDescription = JsonUtils.copyString(dueAmountDescription)
        ).apply { copyFrom(this@ZaltaVanDueAmountWidgetConfig) }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ZaltaVanDueAmountWidgetConfig) return false
        if (dueAmountHeader != other.dueAmountHeader) return false
        if (dueAmountIcon != other.dueAmountIcon) return false
        if (orderIDStr != other.orderIDStr) return false
        if (dueAmountDescription != other.dueAmountDescription) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false

        return true
    }

    /**
     * Hashes the same six fields that equals compares; a null field adds 0.
     */
    override fun hashCode(): Int {
        var result = dueAmountHeader?.hashCode() ?: 0
        result = 31 * result + (dueAmountIcon?.hashCode() ?: 0)
        result = 31 * result + (orderIDStr?.hashCode() ?: 0)
        result = 31 * result + (dueAmountDescription?.hashCode() ?: 0)
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    /**
     * Returns type, so every instance built with the default type shares one key.
     */
    override fun getUniqueKey(): String {
        return type
    }

    override fun getViewType(): Int {
        return typeInt
    }

    override fun toString(): String {
        return "ZaltaVanDueAmountWidgetConfig(dueAmountHeader=$dueAmountHeader, dueAmountIcon=$dueAmountIcon, orderIDStr=$orderIDStr, dueAmountDescription=$dueAmountDescription, type=$type, typeInt=$typeInt)"
    }

    /**
     * The nullable icon is written as a presence int and then, only when present, the resource
     * value: null writes 0, a non-null id writes 1 and then the id.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(dueAmountHeader)
        if (dueAmountIcon == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(dueAmountIcon)
        }
        dest.writeString(orderIDStr)
        dest.writeString(dueAmountDescription)
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object {
        /**
         * JvmField exposes CREATOR as the static field that Android's Parcelable mechanism looks
         * up.
         */
        @field:JvmField
        val CREATOR = object : Parcelable.Creator<ZaltaVanDueAmountWidgetConfig> {
            override fun createFromParcel(parcel: Parcel): ZaltaVanDueAmountWidgetConfig {
                // The arguments are positional, so their order must match both the constructor
                // parameters and the order of writes in writeToParcel. The icon's value is read
                // only when its flag is non-zero, and the !! throws if the string read for type is
                // null.
                return ZaltaVanDueAmountWidgetConfig(
                    parcel.readString(),
                    if (parcel.readInt() != 0) parcel.readInt() else null,
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString()!!,
                    parcel.readInt()
                )
            }

            override fun newArray(size: Int): Array<ZaltaVanDueAmountWidgetConfig?> {
                return arrayOfNulls(size)
            }
        }
    }
}
