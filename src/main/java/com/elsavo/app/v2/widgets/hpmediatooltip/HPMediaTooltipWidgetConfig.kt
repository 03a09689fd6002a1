package com.elsavo.app.v2.widgets.hpmediatooltip

import com.elsavo.app.v2.beans.GenericTooltipData
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

/**
 * uniqueKey and viewType read the private type fields, so every instance built with the defaults
 * reports the same key and view type.
 */
@Parcelize
data class HPMediaTooltipWidgetConfig(
    val tooltipData: GenericTooltipData? = null,
    private val type: String = "hp_media_tooltip_widget",
    private val typeInt: Int = 188
) : HPWidgetConfig() {
    override fun getUniqueKey(): String = type

    override fun getViewType(): Int = typeInt

    override fun asWidget(): HPWidgetConfig {
        // The copy keeps the default type values and takes the base fields from this config
        return HPMediaTooltipWidgetConfig(
            tooltipData = tooltipData?.copy()
        ).apply {
            copyFrom(this@HPMediaTooltipWidgetConfig)
        }
    }
}
