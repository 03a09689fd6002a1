/*
 * Describes an order-success header widget from optional order details, a type key and a view-type
 * number. asWidget makes a new instance, parcelling writes and reads fields in a fixed order, and
 * equals/hashCode compare all three fields. getHeaderInfo merges the order details with the
 * signed-in user's outlet from UserSession into a HeaderInfo value, reading the session fresh on
 * each call.
 */
package com.elsavo.app.v2.widgets.ordersuccessheader

import android.os.Parcel
import android.os.Parcelable
import com.elsavo.app.v2.beans.OrderDetails
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPOrderSuccessHeaderWidgetConfig(
    val orderDetails: OrderDetails?,
    val type: String = "hp_order_success_header_widget",
    val typeInt: Int = 76,
) : HPWidgetConfig(),
    Parcelable {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    /**
     * The copy is built with only the copied order details, so type and typeInt take their
     * defaults rather than this instance's values; copyFrom(this) is then applied to it.
     */
    override fun asWidget(): HPWidgetConfig =
        HPOrderSuccessHeaderWidgetConfig(orderDetails?.copy())
            .also { it.copyFrom(this) }

    override fun describeContents(): Int = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is HPOrderSuccessHeaderWidgetConfig) return false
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
        "HPOrderSuccessHeaderWidgetConfig(orderDetails=$orderDetails, type=$type, typeInt=$typeInt)"

    /**
     * Layout is a 0/1 presence flag, the OrderDetails body only when the flag is 1, then type,
     * then typeInt; createFromParcel must read in exactly this order.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        if (orderDetails == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            orderDetails.writeToParcel(parcel, flags)
        }
        parcel.writeString(type)
        parcel.writeInt(typeInt)
    }

    companion object CREATOR : Parcelable.Creator<HPOrderSuccessHeaderWidgetConfig> {
        /**
         * readString()!! throws if no string is present, but writeToParcel always writes the
         * non-null type.
         */
        override fun createFromParcel(parcel: Parcel): HPOrderSuccessHeaderWidgetConfig =
            HPOrderSuccessHeaderWidgetConfig(
                if (parcel.readInt() == 0) null else OrderDetails.createFromParcel(parcel),
                parcel.readString()!!,
                parcel.readInt(),
            )

        override fun newArray(size: Int): Array<HPOrderSuccessHeaderWidgetConfig?> = arrayOfNulls(size)
    }

    fun getHeaderInfo(): HeaderInfo {
        val title = orderDetails?.title
        val subTitle = orderDetails?.subtitle
        val shareText = orderDetails?.shareCTA?.text
        val shareTextColor = orderDetails?.shareCTA?.textColor
        val shareIconURL = orderDetails?.shareCTA?.imageUrl
        // Read at each call, so the address reflects whoever is signed in when the header is
        // built, not when the config was made.
        val userDetails = UserSession.getSignedInUserResponse()
        val outletName = userDetails?.outletDetails?.outletName
        val pinCode =
            userDetails?.outletDetails?.outletAddress?.
                zipcode
        // Interpolation turns missing values into the text "null": outletName "Main" with zipcode
        // "12345" gives "Deliver to Main, 12345", and no signed-in user gives "Deliver to null,
        // null".
        val deliveryAddressStr = "Deliver to $outletName, $pinCode"
        // With totalItems 3 and totalDeliveries 2 this gives "3 | 2"; with no delivery details it
        // gives "null | null".
        val deliveryDetails = "${orderDetails?.deliveryDetails?.totalItems} | ${orderDetails?.deliveryDetails?.totalDeliveries}"
        return HeaderInfo(
            title,
            subTitle,
            shareText,
            shareTextColor,
            shareIconURL,
            deliveryAddressStr,
            deliveryDetails,
        )
    }

    /**
     * All fields are nullable, though getHeaderInfo always fills the two delivery strings with
     * non-null text.
     */
    data class HeaderInfo(
        val title: String?,
        val subtitle: String?,
        val shareText: String?,
        val shareTextColor: String?,
        val shareIconURL: String?,
        val deliveryAddressStr: String?,
        val deliveryInfoStr: String?,
    )
}
