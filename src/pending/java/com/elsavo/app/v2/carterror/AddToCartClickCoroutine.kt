/*
 * Handles an add-to-cart click on a cart-error item by syncing its quantity with the cart and
 * refreshing the error widgets. It pairs the item's own cart product with the product from the
 * widget that findErrorConfig returns, and returns early if either is missing or the stepper
 * status is unchanged. After a 750 ms delay it calls deleteFromCartV2 when the required quantity
 * is below 1, otherwise addToCartV2. A non-null response rebuilds the stepper and cart count, and
 * a null one goes to error handling. It assumes vm.interactor is an HPCartErrorInteractor.
 */
package com.elsavo.app.v2.carterror

import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import kotlinx.coroutines.delay

internal suspend fun AddToCartClickCoroutine(cartProductItem: HPCartItemErrorWidgetConfig, vm : HPCartErrorVM) {

    val obviTia = cartProductItem.cartProduct

    // The product ID, tracking data and cart params all come from this widget's product, not from
    // cartProductItem.
    val pojo = (vm.interactor as HPCartErrorInteractor).findErrorConfig(vm.widgets)?.cartProduct

    if (pojo == null || obviTia == null) {
        return
    }

    val errorID = pojo.productId!!

    val addingToCartStatus = (vm.interactor as HPCartErrorInteractor).findStepperStatus(
        errorID,
        vm.widgets
    )!!

    // Returns when the item's status equals the status found for errorID.
    if (cartProductItem.addingToCartStatus == addingToCartStatus) {
        return
    }

    // previousQty is used only by handleUpdateError in the failure branch.
    val previousQty = obviTia.quantity?.cartQuantity!!
    val currentQty = obviTia.requiredQty!!

    if (vm.removeStatus != null) {
        // Disabled goes to the remove and accept timer widgets here, and both outcome branches
        // hand back vm.removeStatus and vm.acceptStatus.
        vm.timerWidgetRemoveStatus.m(HPCartRemoveItemView.State.Disabled)
    }

    if (vm.acceptStatus != null) {
        vm.timerWidgetAcceptStatus.m(HPCartAcceptItemView.State.Disabled)
    }

    delay(750)

    // For example, requiredQty 0 calls deleteFromCartV2, and requiredQty 3 calls addToCartV2 with
    // 3.
    val response = if (currentQty < 1)
        vm.repository.deleteFromCartV2(
            errorID, (vm.interactor as HPCartErrorInteractor).errorMessage,
            className = cartProductItem.inputType,
            offeringSource = pojo.cartParams
        )
    else
        vm.repository.addToCartV2(
            currentQty,
            errorID,
            (vm.interactor as HPCartErrorInteractor).errorMessage,
            className = cartProductItem.inputType,
            trackingData = pojo.trackingData,
            offeringSource = pojo.cartParams
        )


    val cartResponse = (response.data as CartUpdatePOJO?)?.response

    if (cartResponse != null) {
        val newProductQty = cartResponse.product
        // The response product takes the widget product's availableQty, or 999 if that is null;
        // the !! below throws if the response has no product.
        newProductQty?.availableQty = pojo.availableQty ?: 999
        val availableQty = newProductQty?.availableQty!!

        // For example, currentQty 2 with availableQty 5 gives Stepper(2, 5, 0); a quantity of 0 or
        // less gives MaxReached while stock remains, and OutOfStock otherwise.
        val stepperStatus = if (currentQty > 0) {
            HPStepperView.AddingToCartStatus.Stepper(
                currentQty,
                availableQty,
                0
            )

        } else if (availableQty > 0) {
            HPStepperView.AddingToCartStatus.MaxReached
        } else {
            HPStepperView.AddingToCartStatus.OutOfStock(pReqQty = currentQty)
        }

        (vm.interactor as HPCartErrorInteractor)
            .updateStepper(
                errorID,
                newProductQty,
                stepperStatus,
                cartProductItem.errorMessage,
                vm.widgets
            )

        vm.widgetsLiveData.m(HeaderUtils.copyList(vm.widgets))
        if (vm.removeStatus != null) {
            vm.timerWidgetRemoveStatus.m(vm.removeStatus)
        }
        if (vm.acceptStatus != null) {
            vm.timerWidgetAcceptStatus.m(vm.acceptStatus)
        }

        cartResponse.cartCount?.let {
            val newCartCount = it.toInt()
            // onCartCountUpdated gets the old count before the next line overwrites it.
            vm.onCartCountUpdated(UserSession.signedInUser?.cartProductsCount, newCartCount)
            UserSession.signedInUser?.cartProductsCount =
                newCartCount
            vm.updateCart.m(newCartCount)
        }
        vm.cartProductEvent.m(newProductQty)

    } else {
        cartProductItem.errorMessage = null
        if (vm.removeStatus != null) {
            vm.timerWidgetRemoveStatus.m(vm.removeStatus)
        }
        if (vm.acceptStatus != null) {
            vm.timerWidgetAcceptStatus.m(vm.acceptStatus)
        }
        val error =
            vm.interactor.parseCartUpdateError(
                response.error?.error?.data
            )

        when {
            // Only an alternate-product suggestion retries: the callback waits 100 ms, sets
            // requiredQty to the returned quantity and re-runs addItemToCartAction.
            error?.alternateProductSuggestion != null -> {
                vm.handleUpdateError(
                    response.error,
                    previousQty,
                    pojo,
                    currentQty
                ) { updatedQty ->
                    delay(100)
                    cartProductItem.cartProduct?.requiredQty = updatedQty
                    vm.addItemToCartAction(cartProductItem)
                }
            }

            else -> {
                vm.cartErrorEvent.m(response.error)
                vm.cartProductEvent.m(cartProductItem.cartProduct)
            }
        }
    }
}
