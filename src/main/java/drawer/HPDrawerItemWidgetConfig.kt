package drawer

import app.model2.Section
import app.widgets.BaseConfig

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HPDrawerItemWidgetConfig(
    val section: Section?=null,
    private val type: String="hp_drawer_item",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig {
        // Rebuilds from section.copy() with this one's type values, then copyFrom carries over
        // the base state.
        return HPDrawerItemWidgetConfig(section?.copy(), type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    companion object {
        const val TYPE: Int = 63
    }
}
