package drawer

import app.model2.Section
import app.widgets.BaseConfig

import kotlinx.android.parcel.Parcelize

@Parcelize
data class HPDrawerItemWidgetConfig(
    val section: Section?=null,
    override val type: String="hp_drawer_item",
    override val typeInt: Int = 63
) : BaseConfig() {

    override fun asConfig(): BaseConfig {
        // Rebuilds from section.copy() with the default type values, then copyFrom carries over
        // the base state.
        return HPDrawerItemWidgetConfig(section?.copy()).also { it.copyFrom(this) }
    }
}
