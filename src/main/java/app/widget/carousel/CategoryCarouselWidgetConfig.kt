package app.widget.carousel

import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize
import app.model2.Category

/**
 * A home row for one category: its name and image, and its sub-category tiles in a row.
 */
@Parcelize
data class CategoryCarouselWidgetConfig(
    val category: Category? = null,
    val subcategoryList: List<BaseConfig>? = null,
    private val typeKey: String = "hp_shop_by_category_row_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = typeKey
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = copy().also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 7
    }
}
