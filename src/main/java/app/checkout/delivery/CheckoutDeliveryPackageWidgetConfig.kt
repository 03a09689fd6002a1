/*
 * Parcelable config that carries the heading and child item configs for the delivery package
 * widget, identified by a fixed string key and the numeric type 113. asConfig builds a fresh
 * instance and then applies copyFrom(this) to it.
 */
package app.checkout.delivery

import app.text.copyString
import app.elsavo.utilities.copyList as deepCopy
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class CheckoutDeliveryPackageWidgetConfig(
    val heading: String? = null,
    val checkoutItemConfigList: List<BaseConfig>? = null,
    private val type: String = "HP_CHECKOUT_DELIVERY_PACKAGE_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    /**
     * Both values come from constructor defaults, so any instance built without those arguments
     * reports the same key and type pair.
     */
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    // Copies heading and items; type and typeInt are kept
    override fun asConfig(): BaseConfig = CheckoutDeliveryPackageWidgetConfig(
        heading = copyString(heading),
        checkoutItemConfigList = checkoutItemConfigList?.deepCopy(),
        type = type,
        typeInt = typeInt
    ).also { it.copyFrom(this) }

    override fun toString(): String =
        "HPCheckoutDeliveryPackageWidgetConfig(heading=$heading, checkoutItemConfigList=$checkoutItemConfigList, type=$type, typeInt=$typeInt)"

    companion object {
        const val TYPE: Int = 113
    }
}
