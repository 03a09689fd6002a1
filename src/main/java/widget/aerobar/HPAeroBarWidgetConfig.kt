/*
 * Holds the parcelable settings for the aero bar widget: the optional AeroBar model, plus a string
 * key and an int type that identify the widget kind. asConfig returns a separate copy that also
 * keeps the base-class fields.
 */
package widget.aerobar

import app.model2.AeroBar
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HPAeroBarWidgetConfig(
    val aeroBar: AeroBar? = null,
    private val type: String = "hp_aero_bar_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    /**
     * The copy keeps aeroBar, the base fields, type and typeInt.
     */
    override fun asConfig(): BaseConfig {
        // aeroBar is copied with its own copy(), so the new config does not point at the same
        // AeroBar instance.
        return HPAeroBarWidgetConfig(
            aeroBar = aeroBar?.copy(),
            type = type,
            typeInt = typeInt
        ).apply {
            // This runs after construction, so the fields from this instance overwrite the new
            // object's base fields.
            copyFrom(this@HPAeroBarWidgetConfig)
        }
    }

    override fun getKey(): String {
        return type
    }

    override fun getType(): Int {
        return typeInt
    }

    companion object {
        const val TYPE: Int = 68
    }
}
