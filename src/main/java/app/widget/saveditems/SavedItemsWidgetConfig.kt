package app.widget.saveditems

import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize
import app.model2.WalletTopUpRail

/**
 * One quick top-up amount of the wallet screen.
 */
@Parcelize
data class SavedItemsWidgetConfig(
    val walletTopUpRail: WalletTopUpRail? = null,
    private val typeKey: String = "hp_wallet_freq_amount",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = typeKey
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = copy().also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 44
    }
}
