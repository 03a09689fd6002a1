package app.widget.ordertracking

import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize
import app.model2.OrderDetails

/**
 * The footer of a placed order's status: its help text and main action.
 */
@Parcelize
data class DeliveryOrderTrackingWidgetConfig(
    val orderDetails: OrderDetails? = null,
    private val typeKey: String = "hp_order_success_help_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = typeKey
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = copy().also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 78
    }
}
