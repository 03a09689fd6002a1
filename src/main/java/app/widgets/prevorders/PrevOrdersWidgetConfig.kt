/*
 * Parcelable config for the previous-orders widget, holding an optional heading and a list of
 * child configs and exposing its string type through getKey and its integer type through getType.
 */
package app.widgets.prevorders

import app.elsavo.utilities.copyList
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrevOrdersWidgetConfig(
    val heading: String? = null,
    val orderList: List<BaseConfig>? = null,
    private val type: String = "hp_home_reorders_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig {
        // The copy gets the list through copyList and keeps the same type values, then takes base
        // state from this instance through copyFrom.
        return PrevOrdersWidgetConfig(heading, orderList?.copyList(), type = type, typeInt = typeInt).also {
            it.copyFrom(this)
        }
    }

    companion object {
        const val TYPE: Int = 43
    }
}
