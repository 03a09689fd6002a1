package com.zomato.ui.lib.data.ztextview

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.image.Border
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfiguration
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData

/**
 * A list row of one text (ZTextViewItemVR shows it): the text's item data, and the row's top and
 * bottom corner radii in pixels where a screen draws it as a card, its border and background
 * colour there (the form sheet's top text), and the spacing a screen gives it.
 */
open class ZTextViewData(
    val itemData: ZTextViewItemData? = null,
    var topRadius: Float? = null,
    var bottomRadius: Float? = null
) : UniversalRvData, SpacingProvider {
    override var spacingConfiguration: SpacingConfiguration? = null
    var border: Border? = null
    var bgColor: ColorData? = null
}
