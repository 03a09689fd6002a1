/*
 * Holds mutable state for a product details screen and derives the add-to-cart button state from a
 * product. ProductInfo groups per-product display values. StateHolder gathers the request
 * identifiers, response, widget configs and action data. ProductDescriptionInfo pairs a
 * description with an optional no-argument callback. buildAddToCartState depends only on its
 * arguments and reads nothing but the product inside the given info.
 */
package com.elsavo.app.v2.productdetailsv2

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ProductDescription
import com.elsavo.app.v2.beans.ProductDetailsV2Response
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.widgets.HPWidgetConfig

class HPProductDetailsV2Interactor : BaseHPInteractor() {

    var productIdentifier: String? = null

    data class ProductInfo(
        var product: ProductV2? = null,
        var addToCartState: HPAddToCartViewV2.CartState? = null,
        var launchingSoonText: String? = null,
        var errorMessage: String? = null,
        var pageNo: Int? = null,
        var index: Int? = null,
        var isNotified: Boolean? = null,
        var isForceViewSimilarDisabled: Boolean? = null,
    )

    data class StateHolder(
        var productId: Int? = null,
        var productSource: String? = null,
        var referenceId: String? = null,
        var referenceType: String? = null,
        var response: ProductDetailsV2Response? = null,
        var productInfo: ProductInfo? = null,
        var configList: List<HPWidgetConfig>? = null,
        var actionData: HashMap<String, String> = HashMap(),
    )

    data class ProductDescriptionInfo(
        val productDescription: ProductDescription? = null,
        val webPageProcessingCompletedCallback: (() -> Unit)? = null,
    )

    companion object {
        fun buildAddToCartState(
            inProgress: Boolean,
            info: ProductInfo?,
        ): HPAddToCartViewV2.CartState {
            val product = info?.product
            // Add-to-cart is enabled unless disableAddToCart is exactly true, so a null info,
            // product or flag leaves it enabled.
            val enableAddToCart = product?.disableAddToCart != true
            val quantity = product?.quantity?.cartQuantity
            // Without a known available quantity, 999 is used as the upper limit
            val availableQty = product?.availableQty ?: 999

            // The order matters because inProgress wins even when a cart quantity exists.
            // Otherwise a quantity of 2 gives ActiveState(2, ...), while a quantity of 0 or null
            // gives IdealState.
            return when {
                // The loading state carries requiredQty rather than the cart quantity.
                inProgress -> HPAddToCartViewV2.CartState.LoadingState(product?.requiredQty, enableAddToCart, availableQty, 0)
                quantity != null && quantity > 0 -> HPAddToCartViewV2.CartState.ActiveState(quantity, enableAddToCart, availableQty, 0)
                else -> HPAddToCartViewV2.CartState.IdealState("ADD", quantity, enableAddToCart, availableQty, 0)
            }
        }
    }
}
