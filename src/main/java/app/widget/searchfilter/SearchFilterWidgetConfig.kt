package app.widget.searchfilter

import app.widgets.BaseConfig
import kotlinx.parcelize.Parcelize

/**
 * A heading row of the search screen.
 */
@Parcelize
data class SearchFilterWidgetConfig(
    val header: String? = null,
    private val typeKey: String = "hp_search_suggestion_list",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = typeKey
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig = copy().also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 54
    }
}
