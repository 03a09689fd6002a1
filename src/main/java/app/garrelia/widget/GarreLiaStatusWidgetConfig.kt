/*
 * Carries one delivery step's data for the status widget, with its key defaulting to
 * hp_delivery_status_widget and its type to TYPE.
 */
package app.garrelia.widget

import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize
import app.model2.DeliveryStatus

/**
 * One step of an order's delivery progress.
 */
@Parcelize
data class GarreLiaStatusWidgetConfig(
    val deliveryStatus: DeliveryStatus? = null,
    val isLastItem: Boolean? = false,
    val isFirstItemCompleted: Boolean? = false,
    private val typeKey: String = "hp_delivery_status_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = typeKey
    override fun getType(): Int = typeInt

    /**
     * copy() is shallow, so the copy shares deliveryStatus with this one; copyFrom(this) is then
     * applied to that copy.
     */
    override fun asConfig(): BaseConfig = copy().also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 67
    }
}
