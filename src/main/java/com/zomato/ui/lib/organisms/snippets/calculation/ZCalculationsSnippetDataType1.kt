/*
 * Data model for a calculation snippet row in a recycler list. It carries a list of
 * CalculationItemData entries, a reassignable background color, spacing settings and a layout
 * config. Every field is nullable and defaults to null, so an empty instance is valid.
 */
package com.zomato.ui.lib.organisms.snippets.calculation

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

data class ZCalculationsSnippetDataType1(
    val list: List<CalculationItemData>? = null,
    override var bgColor: ColorData? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val layoutConfigData: LayoutConfigData? = null
) : RecyclerItemData,
    BackgroundColorable,
    SpacingProvider {

}
