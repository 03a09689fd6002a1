/*
 * Parcelable config for one product image, carrying a url, a size and a selection flag. asConfig
 * builds a copy with the url passed through copyString, then calls copyFrom(this) on it.
 */
package app.widgets.productimage

import app.text.copyString
import app.widgets.BaseConfig
import kotlinx.android.parcel.Parcelize

@Parcelize
data class ProductImageWidgetConfig(
    val url: String? = null,
    var size: Int? = null,
    var isSelected: Boolean? = null,
    private val type: String = "HP_PRODUCT_IMAGE_WIDGET",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt


    override fun asConfig(): BaseConfig {
        return ProductImageWidgetConfig(copyString(url), size, isSelected, type = type, typeInt = typeInt).also { it.copyFrom(this) }
    }

    companion object {
        const val TYPE: Int = 104
    }
}
