package com.elsavo.app.v2.cart

import com.elsavo.app.hpuikit.molecule.HPAddToCartViewV2
import com.elsavo.app.hpuikit.utilities.BundleUtils
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import kotlinx.coroutines.delay

private object NoOpTwoArgAction : Function2<Any?, Any?, Unit> {
    override fun invoke(p1: Any?, p2: Any?) {}
}

/**
 * Finds the horizontal item for baseProduct, shows it as loading, sends the cart update, then
 * applies either the returned product or the error suggestion to every item with the same id.
 */
private suspend fun HPCartVM.horizontalAddToCart(
    currentList: List<HPWidgetConfig>,
    widget: HPHorizontalProductWidgetConfig,
    baseProduct: ProductV2
) {
    val parentWidget = currentList
        .filterIsInstance<HPTelviDorWidgetConfig>()
        .find { it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.any { it.product?.id == baseProduct.id } == true }
    // Returns before any delay, state change or request when no horizontal products widget holds
    // this product.
    val product = parentWidget?.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()?.find { it.product?.id == baseProduct.id } ?: return

    val currentProduct = product.product ?: return

    // Only a quantity confirmed from the input box skips the 800 ms wait before anything changes.
    if (widget.action !is HPAddToCartViewV2.Action.INPUT_BOX_DONE) {
        delay(800)
    }

    // Mark every matching item as loading while the cart update runs
    currentList.filterIsInstance<HPTelviDorWidgetConfig>()
        .forEach {
            it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                ?.filter { it.product?.id == baseProduct.id }
                ?.forEach {
                    it.product = baseProduct
                    it.state = HPHorizontalProductWidgetConfig.createState(isLoading = true, it)
                    it.suggestions = widget.suggestions
                }

            // Every horizontal products widget is pushed, including ones with no matching item.
            horizontalProductObserver.accept(it)
        }

    // Read before the request, so the clamp check below compares against the limit the product had
    // before the update; throws if quantity or its value is null.
    val maxAllowedQuantity = baseProduct.quantity?.value!!

    val selectedQuantity = baseProduct.cartQuantity!!
    // A quantity below 1 sends no quantity and no product JSON; otherwise both are sent.
    val response = if (selectedQuantity < 1) {
        repository.updateCart(
            baseProduct.id,
            widget.sourceKey,
            true,
            null,
            null,
            widget.maxQty,
            widget.minQty,
            null,
            widget.sourceRail
        )
    } else {
        repository.updateCartWithJson(
            selectedQuantity,
            baseProduct.id,
            widget.sourceKey,
            true,
            null,
            null,
            widget.maxQty,
            widget.minQty,
            null,
            widget.sourceRail,
            baseProduct.toJson()
        )
    }

    val result = response.data

    if (result?.data != null) {
        val productV2 = result.data?.product
        // Falls back to 999 when the current product has no limit
        productV2?.quantityLimit = currentProduct.maxQuantity ?: 999

        currentList.filterIsInstance<HPTelviDorWidgetConfig>()
            .forEach {
                it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                    ?.filter { it.product?.id == baseProduct.id }
                    ?.forEach {
                        it.product = productV2
                        it.state = HPHorizontalProductWidgetConfig.createState(isLoading = false, it)
                        it.suggestions = widget.suggestions
                    }
            }

        // Without a cart in the response, the count falls back to 0 and the local cart list is
        // emptied.
        result.data?.cart?.let { onCartResponse(it, result.data?.discount) } ?: run {
            val count = result.data?.cartCount ?: 0
            UserSession.currentResponse?.cartCount = count
            cartCountLiveData.postValue(count)
            cartItemsList.clear()
            cartItems.postValue(cartItemsList)
            checkoutStatusEvent.postValue(null)
        }
        delay(300)
        productLiveData.postValue(productV2)
    } else {
        val errorJson = response.error?.error?.errorBody
        val responseData = interactor.parseUpdateError(errorJson)
        val errorProduct = responseData?.suggestion

        // A blank message is treated as a plain failure, and the widget's own product is posted
        // back.
        if (errorProduct?.errorMessage.isNullOrBlank()) {
            errorLiveData.postValue(response.error)

            // Clear the loading state of every matching item
            currentList.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach {
                    it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.id == baseProduct.id }
                        ?.forEach { it.state = HPHorizontalProductWidgetConfig.createState(isLoading = false, it) }
                }

            productLiveData.postValue(widget.product)
        } else {
            widget.suggestions = errorProduct?.suggestions
            // Falls back to the product that was sent when the error carries none.
            var filteredProduct = (errorProduct?.product) ?: baseProduct
            currentList.filterIsInstance<HPTelviDorWidgetConfig>()
                .forEach {
                    it.items?.filterIsInstance<HPHorizontalProductWidgetConfig>()
                        ?.filter { it.product?.id == baseProduct.id }
                        ?.forEach {
                            it.product = filteredProduct
                            it.state = HPHorizontalProductWidgetConfig.createState(isLoading = false, it)
                            it.suggestions = widget.suggestions
                        }
                }

            delay(100)

            productLiveData.postValue(errorProduct?.product)
            val newQuantity = errorProduct?.product?.maxQuantity
            val selectedQty = selectedQuantity
            // Clamp the widget's quantity when the selection exceeds the new maximum
            if (newQuantity != null
                && selectedQty > newQuantity
                && maxAllowedQuantity != newQuantity
            ) {
                delay(100)

                widget.product?.cartQuantity = errorProduct?.product?.maxQuantity!!

                updateHorizontalProductWidget(widget, currentList)
            }

            if (!errorProduct?.errorMessage.isNullOrBlank()) {
                delay(100)
                redirectionLiveData.postValue(
                    RedirectionController.RedirectionParams(
                        type = "CART_ERROR",
                        arguments = BundleUtils.toBundle(
                            BundleUtils.mapOfPairs(
                                "intent_error_products" to arrayListOf(errorProduct),
                                "intent_product_source_key" to "MODAL_CART",
                                "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
                            )
                        ),
                        sourceKeys = arrayOf("cart")
                    )
                )
            }
        }
    }
}
