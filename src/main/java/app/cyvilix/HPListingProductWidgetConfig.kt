/*
 * Parcelable state for one product listing item: the product, its cart stepper state, error text
 * and list position, plus display strings derived from the product. Its key and type come from
 * constructor defaults, and asConfig builds a fresh instance with the same values before calling
 * copyFrom with the original.
 */
package app.cyvilix

import app.model2.ProductV2
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPStepperView
import kotlinx.android.parcel.Parcelize
import kotlinx.android.parcel.RawValue

@Parcelize
data class HPListingProductWidgetConfig(
    var product: ProductV2? = null,
    var addingToCartStatus: @RawValue HPStepperView.StepperState = HPStepperView.StepperState.Ready(0),
    var errorMessage: String? = null,
    var pageNo: Int? = null,
    var index: Int? = null,
    var isNotified: Boolean? = null,
    var isForceViewSimilarDisabled: Boolean? = null,
    var isFBTEnabledProduct: Boolean? = null,
    private val type: String = "hp_listing_product_widget",
    private val typeInt: Int = TYPE
) : BaseConfig() {
    override fun getKey(): String = type
    override fun getType(): Int = typeInt

    /**
     * Joins the quantity value and unit with a space, e.g. displayValue 500 and unit g give "500
     * g".
     */
    val productTitle get() = product?.quantity?.displayValue.toString() + " " + product?.quantity?.unit
    val subtitleText get() = product?.unitPrice?.price.toString() + product?.unitPrice?.unit
    val imageUrl get() = product?.price?.label
    val priceLabel get() = (product?.price?.price).toString()
    val quantityLabel get() = "Qty"
    /**
     * A newItem of another class yields null on the right, so it matches only when this product id
     * is also null.
     */
    override fun isSameItemType(newItem: BaseConfig) =
        product?.productId == (newItem as? HPListingProductWidgetConfig)?.product?.productId

    override fun asConfig(): BaseConfig = HPListingProductWidgetConfig(
        product = product?.copy(),
        addingToCartStatus = addingToCartStatus,
        errorMessage = errorMessage?.let { String() + it },
        pageNo = pageNo,
        index = index,
        isNotified = isNotified,
        isForceViewSimilarDisabled = isForceViewSimilarDisabled,
        isFBTEnabledProduct = isFBTEnabledProduct,
        type = type,
        typeInt = typeInt
    ).also { it.copyFrom(this) }

    companion object {
        const val TYPE: Int = 13
    }
}
