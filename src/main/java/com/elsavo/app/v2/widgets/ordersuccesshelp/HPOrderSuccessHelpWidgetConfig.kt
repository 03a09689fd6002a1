/*
 * Describes an order-success help widget from optional order details, a type key and a view-type
 * number. Copying, parcelling and equality follow the same pattern as the header widget.
 * getHelpInfo pairs the order's help text with contact details from the app config returned by
 * GetConfigTask.
 */
package com.elsavo.app.v2.widgets.ordersuccesshelp

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.OrderDetails
import com.elsavo.app.v2.utilities.GetConfigTask
import com.elsavo.app.v2.widgets.HPWidgetConfig

/**
 * orderDetails is private, so outside code reaches its help text only through getHelpInfo.
 */
class HPOrderSuccessHelpWidgetConfig(
    private val orderDetails: OrderDetails?,
    val type: String = "hp_order_success_help_widget",
    val typeInt: Int = 78,
) : HPWidgetConfig(),
    Parcelable {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    /**
     * The copy takes the default type and typeInt, not this instance's; copyFrom(this) is applied
     * after construction.
     */
    override fun asWidget(): HPWidgetConfig =
        HPOrderSuccessHelpWidgetConfig(orderDetails?.copy())
            .also { it.copyFrom(this) }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPOrderSuccessHelpWidgetConfig) return false
        if (orderDetails != other.orderDetails) return false
        if (type != other.type) return false
        if (typeInt != other.typeInt) return false
        return true
    }

    override fun hashCode(): Int {
        var result = orderDetails?.hashCode() ?: 0
        result = 31 * result + type.hashCode()
        result = 31 * result + typeInt
        return result
    }

    override fun toString(): String =
        "HPOrderSuccessHelpWidgetConfig(orderDetails=$orderDetails, type=$type, typeInt=$typeInt)"

    /**
     * Writes a 0/1 presence flag, the OrderDetails body when present, then type and typeInt,
     * matching the read order in createFromParcel.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (orderDetails == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            this.orderDetails.writeToParcel(dest, flags)
        }
        dest.writeString(type)
        dest.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPOrderSuccessHelpWidgetConfig> {
        /**
         * The flag decides whether an OrderDetails body is read before the type string and
         * view-type number.
         */
        override fun createFromParcel(parcel: Parcel): HPOrderSuccessHelpWidgetConfig =
            HPOrderSuccessHelpWidgetConfig(
                if (parcel.readInt() == 0) null else OrderDetails.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
            )

        override fun newArray(size: Int): Array<HPOrderSuccessHelpWidgetConfig?> = arrayOfNulls(size)
    }

    data class HelpInfo(
        val title: String?,
        val phoneNo: String?,
        val email: String?,
    )

    /**
     * The config response is fetched separately for phone and email; if it or its contactUs
     * section is absent, that field is null while the help text can still be set.
     */
    fun getHelpInfo(): HelpInfo {
        val title = orderDetails?.helpText
        val phoneNo = GetConfigTask.getConfigResponse()?.contactUs?.phoneNo
        val email = GetConfigTask.getConfigResponse()?.contactUs?.email
        return HelpInfo(title, phoneNo, email)
    }
}
