package app.payorder

import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize

/**
 * An order paid for on the payment status screen, by its number alone.
 */
@Parcelize
data class OrderNumberWidgetConfig(
    val orderNo: String? = null,
    private val typeKey: String = "hp_wallet_order_number",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = typeKey
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = copy().also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 48
    }
}
