/*
 * Holds the product identifiers, fetched details response and display state for one product
 * details screen, and turns that state into an add-to-cart view state. createCartState picks a
 * loading state while a cart request runs, an active state for a positive cart quantity, and
 * otherwise an idle "ADD" state.
 */
package com.elsavo.app.v2.productdetails

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.beans.ProductDescription
import com.elsavo.app.v2.beans.ProductDetailsResponse
import com.elsavo.app.v2.beans.ProductV2

class HPProductDetailsInteractor : BaseHPInteractor() {
    var productId: Int? = null
    var productSku: String? = null
    var productUrl: String? = null
    var productDetailsResponse: ProductDetailsResponse? = null
    var productSlug: String? = null

    data class ProductInfo(
        var product: ProductV2? = null,
        var addToCartState: HPAddToCartViewV2.CartState? = null,
        val launchingSoonText: String? = null,
        var errorMessage: String? = null,
        val pageNo: Int? = null,
        val index: Int? = null,
        val isNotified: Boolean? = null,
        val isForceViewSimilarDisabled: Boolean? = null
    )

    var productInfo: ProductInfo? = null

    data class ProductDescriptionInfo(
        val productDescription: ProductDescription? = null,
        val webPageProcessingCompletedCallback: (() -> Unit)? = null
    )

    companion object {
        fun createCartState(isCartInProgress: Boolean, productInfo: ProductInfo?): HPAddToCartViewV2.CartState {
            val product = productInfo?.product
            val launchingSoonText = productInfo?.launchingSoonText
            // Needs no launching-soon text, add-to-cart not disabled and available quantity not
            // zero; a null product still counts as enabled, since null is neither true nor 0.
            val isWishListEnable =
                launchingSoonText.isNullOrBlank() &&
                        product?.disableAddToCart != true &&
                        product?.availableQty != 0


            // first we will check the cart count
            val cartCount = product?.quantity?.cartQuantity

            // An unknown available quantity falls back to a cap of 999.
            val max = product?.availableQty ?: 999
            return if (isCartInProgress) {
                // While loading, the required quantity is passed instead of the cart count.
                HPAddToCartViewV2.CartState.LoadingState(product?.requiredQty, isWishListEnable, max, 0)
            } else {
                // A null or zero count goes to the idle branch.
                if (cartCount != null && cartCount > 0) {
                    HPAddToCartViewV2.CartState.ActiveState(cartCount, isWishListEnable, max, 0)
                } else {
                    HPAddToCartViewV2.CartState.IdealState("ADD", cartCount, isWishListEnable, max, 0)
                }
            }
        }
    }
}
