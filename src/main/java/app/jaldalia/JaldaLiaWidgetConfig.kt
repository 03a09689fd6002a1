/*
 * Parcelable config for a widget that carries one ProductV2. asConfig builds a new instance with
 * product?.copy() and the same key and type, then copyFrom(this) carries over the BaseConfig
 * state.
 */
package app.jaldalia

import kotlinx.android.parcel.Parcelize
import app.model2.ProductV2
import app.widgets.BaseConfig

@Parcelize
data class JaldaLiaWidgetConfig(
    val product: ProductV2? = null,
    private val type: String = "hp_recent_buy_widget",
    private val typeInt: Int = TYPE,
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = JaldaLiaWidgetConfig(
        product = product?.copy(),
        type = type,
        typeInt = typeInt
    ).also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 52
    }
}
