/*
 * Builds the cart control state for a product detail screen. StateHolder and ProductInfo carry a
 * product's identifiers, details response and cart fields; createState reads only ProductInfo to
 * pick the loading, active or ideal state, and to work out whether adding is allowed and what the
 * order limit is.
 */
package app.productdetail

import app.base.ItemListBuilder
import app.model2.ProductDescription
import app.model2.ProductDetailsResponse
import app.model2.ProductV2
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.CartState
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.CartState.ActiveState
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.CartState.IdealState
import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2.CartState.LoadingState

/**
 * The protected constructor means only subclasses can create instances; the state logic lives in
 * the companion object.
 */
class AddToCartViewModel protected constructor() : ItemListBuilder(null) {

    data class StateHolder(

        var productId: Int? = null,
        var productSource: String? = null,
        var referenceId: String? = null,
        var referenceType: String? = null,

        var response: ProductDetailsResponse? = null,
        var productInfo: ProductInfo? = null

    )

    /**
     * Any non-blank launchingSoonText disables adding to cart in createState.
     */
    data class ProductInfo(
        var product: ProductV2? = null,
        var addToCartState: CartState? = null,
        val launchingSoonText: String? = null,
        var errorMessage: String? = null,
        val pageNo: Int? = null,
        val index: Int? = null,
        var isNotified: Boolean? = null,
        val isForceViewSimilarDisabled: Boolean? = null
    )

    data class ProductDescriptionInfo(
        val productDescription: ProductDescription? = null,
        val webPageProcessingCompletedCallback: (() -> Unit)? = null
    )

    companion object StateFactory {

        // Loading wins over an existing cart quantity; otherwise the idle "Add to cart" state is shown.
        fun createState(isLoading: Boolean, productInfo: ProductInfo?): CartState {
            val product = productInfo?.product
            val launchingSoonText = productInfo?.launchingSoonText

            // A null availableQty still allows adding, and only an explicit 0 blocks it; for
            // example, inStock true with availableQty null gives true.
            val isAddToCartEnabled =
                launchingSoonText.isNullOrBlank() && product?.inStock == true && product.availableQty != 0

            val cartQuantity = product?.quantity?.cartQuantity
            // With no availableQty, the limit falls back to 999.
            val maxOrderLimit = product?.availableQty ?: 999
            return when {
                isLoading -> LoadingState(
                    product?.requiredQty,
                    isAddToCartEnabled,
                    maxOrderLimit,
                    0
                )
                // Elvis binds tighter than >, so a null cartQuantity counts as 0 and falls through
                // to the ideal state, while a quantity of 2 gives the active state.
                cartQuantity ?: 0 > 0 -> ActiveState(
                    cartQuantity,
                    isAddToCartEnabled,
                    maxOrderLimit,
                    0
                )
                else -> IdealState("Add to cart", cartQuantity, isAddToCartEnabled, maxOrderLimit, 0)
            }
        }
    }

}
