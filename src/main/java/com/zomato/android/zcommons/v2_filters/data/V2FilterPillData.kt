package com.zomato.android.zcommons.v2_filters.data

import com.zomato.android.zcommons.filters.data.FilterObject
import com.zomato.android.zcommons.filters.pills.vr.PillRenderer
import com.zomato.ui.atomiclib.data.filters.base.FilterItemData
import com.zomato.ui.atomiclib.data.text.TextData

/** A filter of a v2 sheet's section, shown as a pill; selected while its item is applied. */
class V2FilterPillData(
    val item: FilterObject.FilterItem,
    override val sectionId: String?,
) : PillRenderer.PillData(filterItem = item, isDisabled = item.isDisabled), FilterItemData {
    override val id: String?
        get() = item.key

    override var isSelected: Boolean?
        get() = item.isApplied
        set(value) {
            item.isApplied = value == true
        }

    override val titleData: TextData?
        get() = item.textData
}
