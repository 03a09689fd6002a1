/*
 * Parcelable config that carries one CTA and is keyed by a fixed type string; asConfig rebuilds it
 * with a copied CTA and then calls copyFrom with the original.
 */
package app.drareno

import app.model2.CTA
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HPCTAWidgetConfig(
    var cta: CTA? = null,
    private val type: String = "HP_CTA_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = HPCTAWidgetConfig(cta = cta?.copy(), type = type, typeInt = typeInt).also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 103
    }
}
