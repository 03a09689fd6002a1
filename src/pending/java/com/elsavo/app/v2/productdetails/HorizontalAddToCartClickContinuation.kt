package com.elsavo.app.v2.productdetails

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import kotlinx.coroutines.delay

/**
 * Finds the first rail holding a card with this product id, then updates every matching card in
 * every rail before and after the cart request. Returns with no request if no such card or product
 * exists.
 */
internal suspend fun HPProductDetailsVM.handleHorizontalAddToCartClick(
    widgets: List<HPWidgetConfig>,
    productWidget: HPHorizontalProductWidgetConfig,
    product: ProductV2,
) {
    val widgetList: List<HPWidgetConfig>?
    var hPHorizontalProductWidgetConfig: HPHorizontalProductWidgetConfig? = null
    val product1 = product.productId
    val horidIdProductMap =
        widgets.filterIsInstance<HPTelviDorWidgetConfig>().filter {
            it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter {
                it.product?.productId == product1
            }?.isNotEmpty() == true
        }.getOrNull(0)
    if (horidIdProductMap != null) {
        widgetList = horidIdProductMap.categoryList
        hPHorizontalProductWidgetConfig = if (widgetList != null) {
            widgetList.filterIsInstance<HPHorizontalProductWidgetConfig>()
                .filter { it.product?.productId == product1 }
                .getOrNull(0)
        } else null
        if (hPHorizontalProductWidgetConfig == null) return
    } else {
        return
    }
    val widgetProduct = hPHorizontalProductWidgetConfig.product ?: return
    val actionType = productWidget.addToCartAction
    // Only INPUT_BOX_DONE skips this 800 ms wait before the cards change and the request is sent.
    if (actionType !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
        delay(800)
    }
    // Matching cards get createCardConfig(true) here. Every outcome below rebuilds them with
    // false.
    widgets.filterIsInstance<HPTelviDorWidgetConfig>()
        .forEach {
            val filteredProductList = it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.filter { it.product?.productId == product1 } ?: listOf()
            filteredProductList.forEach {
                it.product = product
                it.cardConfig = HPHorizontalProductWidgetConfig.createCardConfig(true, it)
                it.extras = productWidget.extras
            }
            // Posted for every rail, including rails with no matching card.
            horizontalProductObserver.value = it
        }
    val cartParams = product.cartParams
    val cartQuantity = product.quantity?.cartQuantity!!
    // Throws if requiredQty or quantity.cartQuantity is null, before any request.
    val requiredQty = product.requiredQty!!
    val response = when {
        // Zero or a negative quantity removes the item. Otherwise requiredQty is sent as the new
        // quantity.
        requiredQty < 1 -> repository.deleteFromCartV2(
            product.productId,
            productWidget.sourceName,
            sourceType = productWidget.sourceType,
            sourceTitle = productWidget.sourceTitle,
            rowNumber = productWidget.rowIndex,
            columnNumber = productWidget.columnIndex,
            sectionBased = true,
            sourceScreen = productWidget.sourceScreen,
            cartParams = cartParams
        )

        else -> repository.addToCartV2(
            requiredQty,
            product.productId,
            productWidget.sourceName,
            sourceType = productWidget.sourceType,
            sourceTitle = productWidget.sourceTitle,
            rowNumber = productWidget.rowIndex,
            columnNumber = productWidget.columnIndex,
            sectionBased = true,
            sourceScreen = productWidget.sourceScreen,
            trackingData = product.trackingData,
            cartParams = cartParams
        )
    }
    // A non-null cartData is the only success signal. Anything else takes the error paths below.
    if (response.data?.cartData != null) {
        // The updated product keeps the max quantity of the card it replaces
        val updatedProduct = response.data.cartData.product?.apply {
            // Falls back to 999 when the replaced card has no maxQuantity. A null response product
            // leaves the cards with a null product.
            maxQuantity = widgetProduct.maxQuantity ?: 999
        }
        widgets.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach {
                it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == product1 }
                    ?.forEach {
                        it.product = updatedProduct
                        it.cardConfig = HPHorizontalProductWidgetConfig.createCardConfig(false, it)
                    }
            }
        // With no cartCount, the stored and shown counts stay unchanged.
        response.data.cartData.cartCount?.let {
            val count = it.toInt()
            updateCartCount(UserSession.signedInUser?.userId, count)
            UserSession.signedInUser?.cartCount = count
            cartCountLiveData.value = count
        }
        val discount = response.data.cartData.discount
        // A null discount clears title, subtitle and offer, and passes null to the store.
        CartDiscountStore.update(discount?.discountState)
        cartDiscountTitle.value = discount?.title
        cartDiscountSubtitle.value = discount?.subtitle
        cartDiscountOffer.value = discount?.offer
        updatedProductLiveData.value = updatedProduct
        return
    }
    val suggestion = interactor.getCartUpdateErrorData(response.error?.error?.data)?.alternateProductSuggestion
    // A suggestion counts only when its title is non-blank.
    val hasSuggestion = !suggestion?.title.isNullOrBlank()
    // Restores the cards to the requested product, but posts productWidget.product as the updated
    // product.
    if (!hasSuggestion) {
        cartErrorLiveData.value = response.error
        widgets.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach {
                it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == product1 }
                    ?.forEach {
                        it.product = product
                        it.cardConfig = HPHorizontalProductWidgetConfig.createCardConfig(false, it)
                    }
            }
        updatedProductLiveData.value = productWidget.product
        return
    }
    productWidget.extras = suggestion?.extras
    // Show the suggested alternate product on the cards when it has a valid id
    val displayProduct = if ((suggestion?.product?.productId ?: 0) > 0) suggestion?.product else product
    widgets.filterIsInstance<HPTelviDorWidgetConfig>()
        .forEach {
            it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.filter { it.product?.productId == product1 }
                ?.forEach {
                    it.product = displayProduct
                    it.cardConfig = HPHorizontalProductWidgetConfig.createCardConfig(false, it)
                    it.extras = productWidget.extras
                }
        }
    // Posts the suggested product even when it is null.
    updatedProductLiveData.value = suggestion?.product
    if (hasSuggestion) {
        // Waits 100 ms after the card and product updates before the redirection is posted.
        delay(100)
        redirectionLiveData.value = RedirectionController.RedirectionEvent(
            "CART_ERROR",
            JsonUtils.toJson(
                JsonUtils.toJsonObject(
                    "intent_error_products" to arrayListOf(suggestion),
                    "intent_product_source_key" to "MODAL_PRODUCT_DETAILS",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_PRODUCT_DETAILS"
                )
            ),
            arrayOf<Any>("product_details")
        )
    }
}
