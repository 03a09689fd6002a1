package app.widget.checkoutsummary

import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize
import app.model2.OrderDetails

/**
 * The header of a placed order's status: its title, subtitle and share action.
 */
@Parcelize
data class CheckoutSummaryWidgetConfig(
    val orderDetails: OrderDetails? = null,
    private val typeKey: String = "hp_order_success_header_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = typeKey
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = copy().also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 76
    }
}
