package app.switchaccount

import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize
import app.model2.Account

/**
 * An account of the switch-account screen with its outlet rows; the rows beyond two are shown once showAllOutlets is set.
 */
@Parcelize
data class SwitchAccountItemWidgetConfig(
    val account: Account? = null,
    var outletConfigList: List<BaseConfig>? = null,
    var isExpanded: Boolean? = null,
    var showAllOutlets: Boolean? = null,
    private val typeKey: String = "hp_switch_account_item_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = typeKey
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = copy().also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 66
    }
}
