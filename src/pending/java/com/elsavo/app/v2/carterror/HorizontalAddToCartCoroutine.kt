/*
 * Extension suspend function on HPCartErrorVM that adds a product to the cart or removes it, while
 * keeping every matching horizontal product tile in sync; all view-model calls go through the
 * hpCartErrorVM argument rather than the receiver. It finds the product's tile, may wait, and
 * marks every matching tile with a pending state, pushing each section to the horizontal product
 * observer. It then calls the repository's delete or add endpoint, chosen by requiredQty. On
 * success, tiles take the server's product and the cart count flows to UserSession and events. On
 * failure, a suggested alternative is applied and may trigger a retry, or tiles fall back and an
 * error event fires.
 */
package com.elsavo.app.v2.carterror

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import kotlinx.coroutines.delay

suspend fun HPCartErrorVM.horizontalAddToCartCoroutine(
    itemConfigList: List<HPWidgetConfig>,
    hpHorizontalProductWidgetConfig: HPHorizontalProductWidgetConfig,
    product: ProductV2,
    hpCartErrorVM: HPCartErrorVM
) {

    var productDetail: ProductV2? = null
    var productDetailItemConfig: HPHorizontalProductWidgetConfig? = null
    // Picks the first section whose categoryList holds a tile with this productId, then the first
    // such tile in it; later steps update matches in every section.
    productDetailItemConfig = itemConfigList.filterIsInstance<HPTelviDorWidgetConfig>()
        .filter {
            it.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.any { itemConfig -> itemConfig.product?.productId == product.productId } == true
        }.getOrNull(0)?.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
        ?.firstOrNull { it.product?.productId == product.productId }
    // With no matching tile, or a tile without a product, the function returns before any UI
    // change or cart call.
    productDetail = productDetailItemConfig?.product ?: return

    // Wait before the API call unless the input box was confirmed
    if (hpHorizontalProductWidgetConfig.action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
        // delay is cancellable, so cancelling the coroutine during this wait skips the whole
        // update.
        delay(800)
    }

    // Update UI immediately with optimistic quantity before API call
    itemConfigList.filterIsInstance<HPTelviDorWidgetConfig>().forEach { section ->
        section.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
            ?.filter { it.product?.productId == product.productId }?.forEach { item ->
                item.product = product
                // The true flag set here is reset to false in every result branch below.
                item.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(true, item)
                item.errorNudge = hpHorizontalProductWidgetConfig.errorNudge
            }
        // Only this pass pushes sections to the observer; the branches below change the tiles and
        // signal through productDetailEvent instead.
        hpCartErrorVM.getHorizontalProductObserver().update(section)
    }

    // Both !! reads throw if the value is null, after the tiles have already been marked pending.
    val quantity = product.quantity?.cartQuantity!!
    val requiredQty = product.requiredQty!!
    val cartParams = product.cartParams
    // A requiredQty below 1, e.g. 0 when the last unit is removed, deletes the item; 1 or more
    // sends requiredQty to addToCartV2.
    val cartRes = if (requiredQty < 1) {
        hpCartErrorVM.repository.deleteFromCartV2(
            product.productId!!,
            hpHorizontalProductWidgetConfig.source,
            listType = hpHorizontalProductWidgetConfig.listType,
            pos = hpHorizontalProductWidgetConfig.position,
            eventName = hpHorizontalProductWidgetConfig.eventName,
            cartParams = cartParams
        )
    } else {
        hpCartErrorVM.repository.addToCartV2(
            requiredQty,
            product.productId!!,
            hpHorizontalProductWidgetConfig.source,
            listType = hpHorizontalProductWidgetConfig.listType,
            pos = hpHorizontalProductWidgetConfig.position,
            trackEventName = hpHorizontalProductWidgetConfig.eventName,
            trackingData = product.trackingData,
            cartParams = cartParams
        )
    }

    // A null data() or a null response both lead to the failure branch.
    val cartObject = cartRes.data()
    when {
        cartObject?.response != null -> {
            val updatedProduct = cartObject.response.product
            // Carry over availableQty from the current product detail
            updatedProduct?.let { it.availableQty = productDetail.availableQty ?: 999 }
            itemConfigList.filterIsInstance<HPTelviDorWidgetConfig>().forEach { section ->
                section.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it.product?.productId == product.productId }?.forEach { item ->
                        item.product = updatedProduct
                        item.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, item)
                        item.errorNudge = hpHorizontalProductWidgetConfig.errorNudge
                    }
            }

            // A null cartCount skips these three steps; setCartCount runs before UserSession is
            // overwritten, so it still gets the previous count.
            cartObject.response.cartCount?.toInt()?.let {
                hpCartErrorVM.setCartCount(UserSession.getSignedInUser()?.cartProductsCount, it)
                UserSession.getSignedInUser()?.cartProductsCount = it
                hpCartErrorVM.cartCountEvent.m(it)
            }
            // May emit null when the response carries no product.
            hpCartErrorVM.productDetailEvent.m(updatedProduct)
        }
        // API failed: apply the suggested alternative, or revert to ADD state
        else -> {
            val errorResponse = hpCartErrorVM.interactor.parseCartUpdateError(
                cartRes.error?.error?.data
            )

            errorResponse?.alternateProductSuggestion?.let { alternateProductSuggestion ->
                hpHorizontalProductWidgetConfig.errorNudge = alternateProductSuggestion.errorNudge
                // Tiles keep the original product when the suggestion has none.
                val productToShow: ProductV2 = alternateProductSuggestion.product ?: product

                itemConfigList.filterIsInstance<HPTelviDorWidgetConfig>().forEach { section ->
                    section.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.productId == product.productId }?.forEach { item ->
                            item.product = productToShow
                            item.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, item)
                            item.errorNudge = hpHorizontalProductWidgetConfig.errorNudge
                        }
                }

                // Emits the suggestion's own product, which can be null even though the tiles show
                // productToShow.
                hpCartErrorVM.productDetailEvent.m(alternateProductSuggestion.product)

                // Example: requiredQty 5, availableQty 3, cart quantity 2 retries with 3; with
                // cart quantity already 3, no retry is made.
                if (alternateProductSuggestion.product?.availableQty != null &&
                    requiredQty > alternateProductSuggestion.product?.availableQty!! &&
                    quantity != alternateProductSuggestion.product?.availableQty!!
                ) {
                    delay(100)
                    // Sets requiredQty on the config's product, not on the product argument, then
                    // re-enters through addHorizontalItemToCart.
                    hpHorizontalProductWidgetConfig.product?.requiredQty = alternateProductSuggestion.product?.availableQty!!
                    hpCartErrorVM.addHorizontalItemToCart(hpHorizontalProductWidgetConfig, itemConfigList)
                }
            } ?: run {
                // Reached when parsing yields null or no alternateProductSuggestion; the raw error
                // is emitted.
                hpCartErrorVM.errorEvent.m(cartRes.error)
                // Fallback: come back to ADD state with existing product data
                itemConfigList.filterIsInstance<HPTelviDorWidgetConfig>().forEach { section ->
                    section.categoryList?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.productId == product.productId }?.forEach { item ->
                            item.addToCartState = HPHorizontalProductWidgetConfig.createAddToCartState(false, item)
                            // Unlike the other branches, tiles keep their current product here.
                            item.errorNudge = hpHorizontalProductWidgetConfig.errorNudge
                        }
                }
                // Emits the config's product, which can differ from the tile products.
                hpCartErrorVM.productDetailEvent.m(hpHorizontalProductWidgetConfig?.product)
            }
        }
    }
}
