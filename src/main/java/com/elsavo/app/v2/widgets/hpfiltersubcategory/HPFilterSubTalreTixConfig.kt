/*
 * Holds the parcelable config for one sub-category filter item. Its view type and unique key come
 * straight from typeInt and type. asWidget() builds a new instance from the first three fields and
 * then applies copyFrom(this).
 */
package com.elsavo.app.v2.widgets.hpfiltersubcategory

import com.elsavo.app.v2.beans.SubCategoryV2
import com.elsavo.app.v2.widgets.HPWidgetConfig
import kotlinx.parcelize.Parcelize

@Parcelize
data class HPFilterSubTalreTixConfig(
    val subCategory: SubCategoryV2? = null,
    var isSelected: Boolean = false,
    val isLargeSize: Boolean = false,
    val type: String = "hp_filter_sub_category_widget",
    val typeInt: Int = 12
) : HPWidgetConfig() {
    override fun getViewType(): Int = typeInt

    override fun getUniqueKey(): String = type

    override fun asWidget(): HPWidgetConfig? {
        val copy = HPFilterSubTalreTixConfig(subCategory?.copy(), isSelected, isLargeSize)
        copy.copyFrom(this)
        return copy
    }

    companion object
}
