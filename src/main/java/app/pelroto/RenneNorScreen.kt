/*
 * Holds state for an ItemListBuilder screen: a category list, a subcategory, page and
 * selected-index counters, and an optional flag.
 */
package app.pelroto

import app.base.ItemListBuilder
import app.model2.CategoryList
import app.model2.SubCategory
import app.widgets.BaseConfig
import shimmer.ShimmerWidgetConfig

class RenneNorScreen : ItemListBuilder() {

    init {
        title = "regular_home"
    }
    override val tags: List<String> = mutableListOf("INGREDIENT_LIST_UPDATED")
    var filter: CategoryList? = null
    var sortOrder: SubCategory? = null
    var page = 0
    var selectedIndex = 0
    var shouldShow: Boolean? = null

    /**
     * Builds six new shimmer configs on every read, so each caller gets its own list.
     */
    val placeholders: List<BaseConfig>
        get() = mutableListOf(
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig(),
            ShimmerWidgetConfig()
        )
}
