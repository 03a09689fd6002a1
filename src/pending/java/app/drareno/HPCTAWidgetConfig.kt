package app.drareno

import app.model2.CTA
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HPCTAWidgetConfig(
    var cta: CTA? = null,
    override val type: String = "HP_CTA_WIDGET",
    override val typeInt: Int = 103
) : BaseConfig() {
    /**
     * The copy gets its own shallow cta copy; base fields come from copyFrom.
     */
    override fun asConfig(): BaseConfig = HPCTAWidgetConfig(cta = cta?.copy()).also { it.copyFrom(this) }
}
