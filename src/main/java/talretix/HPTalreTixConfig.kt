/*
 * Parcelable widget configuration holding an optional category and width, with a string key and an
 * int type. They default to `hp_category_widget` and 2. `asConfig` builds a new config with a
 * copied category and then pulls in base-class state through `copyFrom`.
 */
package talretix

import android.os.Parcelable
import app.model2.Category
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class HPTalreTixConfig(private val category: Category? = null,
                           private val width: Int? = null,
                           private val type: String = HP_CATEGORY_WIDGET,
                           private val typeInt: Int = TYPE_2
                                ) : BaseConfig(), Parcelable {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    fun getCategory() = category
    fun getWidth() = width

    override fun asConfig(): BaseConfig {
        // A new `Category` instance is made with `copy()`, and `copyFrom` runs after construction
        // so base state is carried over too.
        return HPTalreTixConfig(category = category?.copy(), width = width, type = type, typeInt = typeInt).also {
            it.copyFrom(this)
        }
    }

    companion object {
        const val HP_CATEGORY_WIDGET = "hp_category_widget"
        const val TYPE_2 = 2
    }
}
