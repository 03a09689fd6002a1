/*
 * Parcelable widget config holding a sub-category and its selected and large-size flags. asConfig
 * returns a new instance with subCategory?.copy(), then copyFrom(this) brings over the BaseConfig
 * state.
 */
package app.filtersub

import kotlinx.android.parcel.Parcelize
import app.model2.SubCategory
import app.widgets.BaseConfig

@Parcelize
data class FilterSubTalreTixConfig(
    val subCategory: SubCategory? = null,
    val isSelected: Boolean = false,
    val isLargeSize: Boolean = false,
    private val type: String = "hp_filter_sub_category_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    override fun asConfig(): BaseConfig =
        FilterSubTalreTixConfig(subCategory?.copy(), isSelected, isLargeSize, type = type, typeInt = typeInt).also {
            it.copyFrom(
                this
            )
        }

    companion object {
        /**
         * Default typeInt, which getType returns unless a caller passes another value.
         */
        const val TYPE: Int = 12
    }
}
