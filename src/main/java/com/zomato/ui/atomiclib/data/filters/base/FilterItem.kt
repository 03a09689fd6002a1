package com.zomato.ui.atomiclib.data.filters.base

import com.zomato.ui.atomiclib.data.ColorData
import com.zomato.ui.atomiclib.data.IconData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.filters.FilterItemColorConfig
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfig

/**
 * A filter shown as a pill: its title, the key it is posted under, its applied and disabled
 * state and how it looks.
 */
interface FilterItem {
    val id: String?
    val titleData: TextData?
    val crossIcon: IconData?
    val clickAction: ActionItemData?
    val secondaryClickActions: List<ActionItemData>?
    val postKey: String?
    var isApplied: Boolean?
    var isDisabled: Boolean?
    val colorConfig: FilterItemColorConfig?
    val cornerRadius: Int?
    var bgColor: ColorData?
    var spanLayoutConfig: SpanLayoutConfig?
    val sectionId: String?
    var showShimmer: Boolean?
}
