/*
 * Handles an add-to-cart change for a product shown as a horizontal tile inside
 * HPTelviDorWidgetConfig groups in dataList. It returns quietly if the product is not in any
 * group. Otherwise it updates matching tiles in place and notifies the VM's horizontal observer.
 * It then asks the repository to delete or add the product based on requiredQty. On success it
 * copies the server's product, cart count and discounts into the tiles, UserSession and VM events;
 * on failure it posts the error and may show an alternate product.
 */
package com.elsavo.app.v2.listing

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.CartUpdateErrorData
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import kotlinx.coroutines.delay

private suspend fun fbtAddToCartSuspend(
    dataList: MutableList<Any>,
    widgetConfig: HPHorizontalProductWidgetConfig,
    config: ProductV2,
    vm: HPListingVM
) {
    // Takes the first group whose category list holds a tile with the same productId; with no such
    // group nothing is delayed, changed or sent.
    val telviDorWidgetConfig = dataList.filterIsInstance<HPTelviDorWidgetConfig>().filter {
        it.categoryList.orEmpty().filterIsInstance<HPHorizontalProductWidgetConfig>().any { product -> product.product?.productId == config.productId }
    }.getOrNull(0) ?: return

    // Captures the tile's product before any update; its availableQty is reused on success, with
    // 999 used when it is null.
    val item = telviDorWidgetConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter { item -> item.product?.productId == config.productId }?.getOrNull(0)?.product ?: return
    // Every action except INPUT_BOX_DONE waits 800 ms before the tiles change and the request is
    // sent.
    if (widgetConfig.action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
        delay(800)
    }

    // Walks every group, not only the one found above, so each copy of the same productId is
    // updated.
    dataList.filterIsInstance<HPTelviDorWidgetConfig>().forEach { productsWidgetConfig ->
        productsWidgetConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter { item -> item.product?.productId == config.productId }?.forEach { item ->
            item.product = config
            // The first argument to addToCartView is true here, before the request, and false in
            // both branches after it.
            item.setAddToCartView(HPHorizontalProductWidgetConfig.addToCartView(true, item))
        }
        // Only this first pass calls the horizontal observer; the later passes change tiles
        // without notifying it.
        vm.getHorizontalObserver().onChanged(productsWidgetConfig)
    }

    // Fails fast when the product carries no quantity
    config.quantity?.value!!

    // A requiredQty below 1, e.g. 0, deletes the product; 1 or more adds that quantity. A null
    // requiredQty or productId throws here.
    var response: HPResponse = if (config.requiredQty!! < 1) {
        vm.repository.deleteFromCartV2(
            id = config.productId!!,
            outletId = widgetConfig.outletId,
            catalogId = widgetConfig.catalogId,
            listingId = widgetConfig.listingId,
            sectionId = widgetConfig.sectionId,
            title = widgetConfig.sectionTitle,
            sourcePage = widgetConfig.sourcePage,
            cartActionParams = config.cartParams
        )
    } else {
        vm.repository.addToCartV2(
            qty = config.requiredQty!!,
            id = config.productId!!,
            outletId = widgetConfig.outletId,
            catalogId = widgetConfig.catalogId,
            listingId = widgetConfig.listingId,
            sectionId = widgetConfig.sectionId,
            title = widgetConfig.sectionTitle,
            sourcePage = widgetConfig.sourcePage,
            cartActionParams = config.cartParams,
            trackingDataJson = config.trackingData
        )
    }

    // A null data or a null response field sends control to the error branch.
    val cartAddResponse = (response.data as CartUpdatePOJO?)?.response
    if (cartAddResponse != null) {
        val product = cartAddResponse.product
        // Here item is the product captured before the update, so its availableQty overrides
        // whatever the server sent.
        product?.availableQty = item.availableQty ?: 999

        // Replaces each matching tile's product with the server's, which may be null.
        dataList.filterIsInstance<HPTelviDorWidgetConfig>().forEach { productsWidgetConfig ->
            productsWidgetConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter { item -> item.product?.productId == config.productId }?.forEach { item ->
                item.product = product
                item.setAddToCartView(HPHorizontalProductWidgetConfig.addToCartView(false, item))
            }
        }

        cartAddResponse.cartCount?.let {
            // The previous cart count is read for tracking before it is overwritten with the new
            // one, so this order matters.
            vm._trackEvent(UserSession.getSignedInUser()?.cartProductsCount, it.toInt())
            UserSession.getSignedInUser()?.cartProductsCount = it.toInt()
            vm.cartCountEvent.value = it.toInt()
        }

        // The primary discount goes to the store, the interactor and the catalog, home and cart
        // page events; the secondary discount only feeds the catalog update and the offer and
        // promo events.
        CartDiscountStore.setPostbackParams(cartAddResponse.cartDiscount?.postbackParams)
        (vm.interactor as HPListingInteractor).cartDiscount?.cartDiscount = cartAddResponse.cartDiscount
        cartAddResponse.cartDiscount?.catalogPage?.let { vm.updateCartDiscount(it) }
        vm.cartDiscountPageEvent.value = cartAddResponse.cartDiscount?.homePage
        vm.referralPageEvent.value = cartAddResponse.cartDiscount?.cartPage
        vm.productDetailEvent.value = product

        cartAddResponse.secondaryCartDiscount?.catalogPage?.let { vm.updateCartDiscount(it) }
        vm.offerPageEvent.value = cartAddResponse.secondaryCartDiscount?.homePage
        vm.promoPageEvent.value = cartAddResponse.secondaryCartDiscount?.cartPage

        // Popup and toast are posted as received, including null.
        vm.popupEvent.value = cartAddResponse.popup
        vm.toastEvent.value = cartAddResponse.toast

    } else {
        // Stays null unless the interactor parses an alternate suggestion from the error data.
        var alternateProduct: CartUpdateErrorData? = null
        (vm.interactor as HPListingInteractor).parseCartUpdateError(response.error?.error?.data)?.let {
            alternateProduct = it
        }
        val alternateProductSuggestion = alternateProduct?.alternateProductSuggestion

        vm.errorEvent.value = response.error
        // The nudge is set on the passed widgetConfig first and then copied onto each matching
        // tile below.
        widgetConfig.errorNudge = alternateProductSuggestion?.errorNudge

        // The suggestion's product is used only when its productId is above 0; a missing or zero
        // id, e.g. 0, falls back to config.
        val product = if ((alternateProductSuggestion?.product?.productId ?: 0) > 0) {
            alternateProductSuggestion?.product
        } else {
            config
        }

        dataList.filterIsInstance<HPTelviDorWidgetConfig>().forEach { productsWidgetConfig ->
            productsWidgetConfig.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.filter { item -> item.product?.productId == config.productId }?.forEach { item ->
                item.product = product
                item.setAddToCartView(HPHorizontalProductWidgetConfig.addToCartView(false, item))
                item.errorNudge = widgetConfig.errorNudge
            }
        }

        // Posts the suggestion's product even when it is null or was rejected for the tiles above.
        vm.productDetailEvent.value = alternateProductSuggestion?.product
    }
}
