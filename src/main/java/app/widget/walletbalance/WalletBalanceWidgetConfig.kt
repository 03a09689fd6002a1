package app.widget.walletbalance

import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize
import app.model2.WalletFilter

/**
 * One filter chip of the wallet's transaction list.
 */
@Parcelize
data class WalletBalanceWidgetConfig(
    val filter: WalletFilter? = null,
    var isSelected: Boolean = false,
    private val typeKey: String = "hp_wallet_filter",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = typeKey
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = copy().also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 45
    }
}
