/*
 * Parcelable config for one previous order card, keyed by a fixed string with the numeric type 42.
 * asConfig builds a new instance holding order.copy() and then applies copyFrom(this) to it.
 */
package app.prevorder

import app.model2.ReorderItem
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PrevOrderWidgetConfig(
    val order: ReorderItem? = null,
    private val type: String = "hp_home_reorder_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    // Copies the order; type and typeInt are kept
    override fun asConfig(): BaseConfig =
        PrevOrderWidgetConfig(order = order?.copy(), type = type, typeInt = typeInt).also { it.copyFrom(this) }

    override fun toString(): String =
        "HPPrevOrderWidgetConfig(order=$order, type=$type, typeInt=$typeInt)"

    companion object {
        const val TYPE: Int = 42
    }
}
