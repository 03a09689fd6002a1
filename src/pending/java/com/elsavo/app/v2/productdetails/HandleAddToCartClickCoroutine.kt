package com.elsavo.app.v2.productdetails

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.AlternateProductSuggestion
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.UserSession
import kotlinx.coroutines.delay

private suspend fun HPProductDetailsVM.handleAddToCartClickCoroutine(
    action: HPAddToCartViewV2.Action,
    newQty: String
) {
    // Wait before syncing the cart unless the quantity was confirmed from the input box
    val debounceDelay: Long = 800
    if (action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
        delay(debounceDelay)
    }
    val productDetailsInteractor = interactor as HPProductDetailsInteractor
    val productDetailsPageNudgePOJO = productDetailsInteractor.productInfo ?: return
    val product = productDetailsPageNudgePOJO.product ?: return
    // The flag is true only while the request is pending. Every outcome below recomputes the state
    // with false and re-emits it, so the screen never stays in the pending state.
    productDetailsPageNudgePOJO.addToCartState =
        HPProductDetailsInteractor.findAddToCartState(true, productDetailsInteractor.productInfo)
    productInfoEvent.m(productDetailsPageNudgePOJO)
    val cartQuantity = product.quantity?.cartQuantity!!
    val newQty1 = product.requiredQty!!
    // A required quantity of zero or less removes the item instead of adding it. newQty is passed
    // along as the raw entered text.
    val cartUpdatePOJOV21 = if (newQty1 >= 1) {
        repository.addToCartV2(
            newQty1,
            product.productId!!,
            productDetailsInteractor.productSku,
            body = null,
            productSlug = productDetailsInteractor.productSlug,
            productUrl = productDetailsInteractor.productUrl,
            index = productDetailsPageNudgePOJO.getPageNo(),
            modulePosition = productDetailsPageNudgePOJO.getIndex(),
            true,
            newQty,
            trackingData = product.trackingData,
            cartParams = product.cartParams
        )
    } else {
        repository.deleteFromCartV2(
            product.productId!!,
            productDetailsInteractor.productSku,
            body = null,
            productSlug = productDetailsInteractor.productSlug,
            productUrl = productDetailsInteractor.productUrl,
            productDetailsPageNudgePOJO.getPageNo(),
            productDetailsPageNudgePOJO.getIndex(),
            true,
            newQty,
            product.cartParams
        )
    }

    val cartUpdatePOJO = cartUpdatePOJOV21.data
    if (cartUpdatePOJO?.response != null) {
        var productV2 : ProductV2? = cartUpdatePOJO.response.product

        // The returned product keeps the previously known available quantity, or 999 when that was
        // null.
        productV2?.apply { availableQty = product.availableQty ?: 999 }

        productDetailsPageNudgePOJO.product = productV2
        productDetailsPageNudgePOJO.addToCartState = HPProductDetailsInteractor.findAddToCartState(
            false,
            productDetailsInteractor.productInfo
        )
        productInfoEvent.m(productDetailsPageNudgePOJO)
        val cartCount = cartUpdatePOJO.response.cartCount
        if (cartCount != null) {
            val cartProductsCount = cartCount.toInt()
            // Tracking runs before the session count is overwritten, so it compares the old count
            // with the new one.
            trackCartCountChange(UserSession.signedInUser?.cartProductsCount, cartProductsCount)
            UserSession.signedInUser?.cartProductsCount = cartProductsCount
            cartCountEvent.m(cartProductsCount)
        }

        val cartDiscount = cartUpdatePOJO.response.cartDiscount
        CartDiscountStore.updatePostbackParams(cartDiscount?.postbackParams)
        cartDiscountPageEvent.m(cartDiscount?.homePage)
        couponPageEvent.m(cartDiscount?.catalogPage)
        referralPageEvent.m(cartDiscount?.cartPage)
        productDetailEvent.m(productV2)
        // Every outcome, whether success, plain error or redirection, forwards the add-to-cart
        // tracking once.
        forwardAddToCartTracking(action)
    } else {
        var bean =
            interactor.parseCartUpdateError(cartUpdatePOJOV21.error?.error?.data)
        val redirectionPopupAction =
            bean?.alternateProductSuggestion?.popupAction?.actionType
        val searchQuery = bean?.alternateProductSuggestion?.searchQuery
        // With neither a search query nor a popup action there is no alternative to offer. The
        // error is shown and requiredQty falls back to enteredCartQty.
        if (searchQuery.isNullOrBlank() && redirectionPopupAction == null) {
            errorEvent.m(cartUpdatePOJOV21.error)
            productDetailsInteractor.productInfo?.product?.requiredQty =
                productDetailsInteractor.productInfo?.product?.enteredCartQty
            productDetailsPageNudgePOJO.addToCartState =
                HPProductDetailsInteractor.findAddToCartState(
                    false,
                    productDetailsInteractor.productInfo
                )
            productInfoEvent.m(productDetailsPageNudgePOJO)
            forwardAddToCartTracking(action)

        } else {
            productDetailsPageNudgePOJO.errorMessage =
                bean?.alternateProductSuggestion?.errorNudge
            // The suggested product replaces the current one only when its productId is positive.
            // A null id counts as 0.
            productDetailsPageNudgePOJO.product =
                if (bean?.alternateProductSuggestion?.product != null && (bean.alternateProductSuggestion?.product?.productId ?: 0) > 0) {
                    bean.alternateProductSuggestion?.product
                } else {
                    product
                }
            productDetailsPageNudgePOJO.addToCartState =
                HPProductDetailsInteractor.findAddToCartState(
                    false,
                    productDetailsInteractor.productInfo
                )
            productInfoEvent.m(productDetailsPageNudgePOJO)
            // A popup action takes precedence over a search query. The early return skips the
            // search-based redirection.
            if (bean?.alternateProductSuggestion?.popupAction != null && redirectionPopupAction != null) {
                redirect(
                    bean.alternateProductSuggestion?.popupAction
                )
                forwardAddToCartTracking(action)
                return
            } else {
                // The suggestion is sent as a one-element list under the error-products key.
                if (!searchQuery.isNullOrBlank()) {
                    delay(100)
                    val productList = ArrayList<AlternateProductSuggestion>()
                    productList.add(bean.alternateProductSuggestion!!)
                    redirectionEvent.m(
                        RedirectionController.RedirectionAction(
                            "CART_ERROR",
                            data = JsonUtils.toJson(
                                JsonUtils.toJsonObject(
                                    "intent_error_products" to productList,
                                    "intent_product_source_key" to "MODAL_PRODUCT_DETAILS",
                                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_PRODUCT_DETAILS"
                                )
                            ),
                            source = "product_details"
                        )
                    )
                    forwardAddToCartTracking(action)
                } else {
                    forwardAddToCartTracking(action)
                }
            }
        }
    }
}
