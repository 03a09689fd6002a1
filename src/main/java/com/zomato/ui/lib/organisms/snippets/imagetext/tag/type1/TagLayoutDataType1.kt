/*
 * Holds the settings for one recycler row that lays out a list of tag items in a flow layout. It
 * carries the item list, background color, id, spacing, button sizing and text settings, and the
 * flow layout's spacing, config and line limit. The class has no body, so its behavior comes from
 * the inherited tracking base and the interfaces it implements.
 */
package com.zomato.ui.lib.organisms.snippets.imagetext.tag.type1

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.config.LayoutConfigData
import com.zomato.ui.atomiclib.data.interfaces.BackgroundColorable
import com.zomato.ui.atomiclib.data.interfaces.Identifiable
import com.zomato.ui.atomiclib.uitracking.BaseTrackingData
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider

/**
 * buttonDimension is 2 when no value is given, and every other field may be null.
 */
data class TagLayoutDataType1(
    val data: List<TagLayoutItemDataType1>? = null,
    override var bgColor: ColorData? = null,
    override val id: String? = null,
    override val spacingConfiguration: SpacingConfiguration? = null,
    val buttonDimension: Int = 2,
    val buttonTextSize: Int? = null,
    val buttonTextAppearance: Int? = null,
    val buttonGravity: Int? = null,
    val flowLayoutVerticalSpacing: Int? = null,
    val flowLayoutHorizontalSpacing: Int? = null,
    val flowLayoutConfigData: LayoutConfigData? = null,
    val flowLayoutMaxLines: Int? = null
) : BaseTrackingData(), RecyclerItemData, BackgroundColorable,
    Identifiable, SpacingProvider {


}
