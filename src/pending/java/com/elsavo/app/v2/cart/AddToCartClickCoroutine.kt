/*
 * Runs one stepper-driven add-to-cart request for a cart product inside HPCartVM. It first applies
 * the requested stepper state to the local cart list and posts the subtotal and checkout status,
 * then calls the repository and reconciles the UI with the response. A successful response either
 * rebuilds the cart through applyCartDataFor or, when it carries no cart, empties the local list.
 * A failure with an alternate suggestion resets the stepper from the suggested product, calls
 * onCartItemUpdate and posts a CART_ERROR redirect. Any other failure publishes the error and
 * restores the stepper to the product's own quantity.
 */
package com.elsavo.app.v2.cart

import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.HPUrlBuilder
import com.elsavo.app.v2.beans.Cart
import com.elsavo.app.v2.beans.CartDiscount
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.HPUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.utilities.cloneList
import com.elsavo.app.v2.widgets.hpcartitem.HPCartItemWidgetConfig
import kotlinx.coroutines.delay

internal suspend fun HPCartVM.addToCartClickCoroutine(config: HPCartItemWidgetConfig) {
    val product = config.cartProduct ?: return
    val productId = product.id ?: return
    // Cancels any earlier job tracked for this product id; this function never stores a job in
    // jobsByProductId itself.
    jobsByProductId[productId]?.cancel()

    val cartInteractor = interactor as HPCartInteractor
    val cartRepository = repository
    val currentCartItems = getCartItemsList()

    val cartProduct = cartInteractor.findCartProduct(productId, currentCartItems) ?: return
    val cartProductId = cartProduct.id

    val currentStepperState = cartInteractor.getStepperState(cartProductId!!, currentCartItems)

    // Returns early when the stepper already shows the requested state, so no request is sent.
    if (config.addingToCartStatus == currentStepperState) return

    // The non-null assertions throw if the product lacks a quantity value or cartQuantity;
    // elsavoWeight is read only by shouldWaitForTyping.
    val elsavoWeight = product.quantity?.value!!
    val maxCartQuantity = product.cartQuantity!!

    // The local list, subtotal and checkout status are updated before the network call, so the UI
    // reflects the new state while the request runs.
    cartInteractor.updateStepper(cartProductId, cartProduct, config.addingToCartStatus, config.errorMessage,
        currentCartItems)

    cartItemsLiveData.value = HPUtils.formatOnlySubTotalAmount(currentCartItems)

    checkoutStatusEvent.value = cartInteractor.buildCheckoutStatus(true, currentCartItems,
            cartInteractor.checkoutMode)


    // A cartQuantity of 1 or more sends that quantity and the extras through addToCart; 0 or less
    // goes through addToCartSimple, which sends no quantity.
    val response = if (maxCartQuantity >= 1) {
        cartRepository.addToCart(
                config.cartProduct?.cartQuantity!!,
                config.cartProduct?.id!!, "CART", true, null,
                null, null, null, null, config.inputType, config.cartProduct?.extras)
    } else {
        cartRepository.addToCartSimple(
                config.cartProduct?.id!!,
                "CART", true, null, null, null, null, null, config.inputType)
    }

    // A null body or a null data field sends control to the failure branch.
    val data = (response.body as CartUpdatePOJO?)?.data

    if (data == null) {
        val errorDetails = response.error?.error?.details
        val parsedUpdateError = cartInteractor.parseUpdateError(errorDetails)
        val alternateProductSuggestion = parsedUpdateError?.alternate
        // Only a suggestion with a non-blank message takes the redirect path; anything else falls
        // through to the plain error path.
        if (alternateProductSuggestion?.message.isNullOrBlank().not()) {
            config.errorMessage = null
            val maxQuantity = alternateProductSuggestion?.product?.maxQuantity ?: 0
            // For example, a suggested max of 3 with cartQuantity 5 gives current 3 and Count(3,
            // 3, 0). With no suggested product, current is 0 and availableAmount is 999, so the
            // state is Add. A suggested max of 0 gives Disabled(0).
            val current = minOf(maxQuantity, maxCartQuantity)
            val availableAmount = alternateProductSuggestion?.product?.maxQuantity ?: 999

            val stepperState = when {
                current > 0 -> HPStepperView.State.Count(
                        current,
                        availableAmount, 0)
                availableAmount > 0 -> HPStepperView.State.Add
                else -> HPStepperView.State.Disabled(current)
            }

            cartInteractor.updateStepper(cartProductId, alternateProductSuggestion?.product,
                    stepperState,
                    config.errorMessage, currentCartItems)
            cartItemsLiveData.value = HPUtils.formatOnlySubTotalAmount(currentCartItems)
            checkoutStatusEvent.value = cartInteractor.buildCheckoutStatus(false, currentCartItems,
                    cartInteractor.checkoutMode)

            delay(100L)
            cartProductLiveData.value = alternateProductSuggestion?.product
            // True only when a suggested max exists, is below cartQuantity and differs from the
            // quantity value. For example, max 3, cartQuantity 5 and quantity 4 add one more 100
            // ms delay.
            val shouldWaitForTyping = alternateProductSuggestion?.product?.maxQuantity.let {
                it != null && maxCartQuantity > it && elsavoWeight != it
            }
            if (shouldWaitForTyping) {
                delay(100L)
            }
            // The cap is written into the product before config is passed to onCartItemUpdate.
            config.cartProduct?.maxQuantity = availableAmount

            onCartItemUpdate(config)

            delay(100L)
            val urlParams = HPUrlBuilder.withParams(
                    "intent_error_products" to arrayListOf(alternateProductSuggestion),
                    "intent_product_source_key" to "MODAL_CART",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_CART"
            )
            redirectLiveData.value =
                    RedirectionController.RedirectionParams("CART_ERROR", HPUrlBuilder.toUrl(urlParams),
                        arrayOf<Any>("cart"))

        } else {
            errorLiveData.value = response.error
            // Restores the stepper to the product's current quantity value, undoing the change
            // made before the request.
            val stepperState = HPStepperView.State.Count(config.cartProduct?.quantity?.value, 0, 0)
            cartInteractor.updateStepper(cartProductId, config.cartProduct, stepperState,
                    config.errorMessage, currentCartItems)
            cartItemsLiveData.value = HPUtils.formatOnlySubTotalAmount(currentCartItems)
            cartProductLiveData.value = config.cartProduct
            checkoutStatusEvent.value = cartInteractor.buildCheckoutStatus(false, currentCartItems,
                    cartInteractor.checkoutMode)
        }
    } else {
        val cart: Cart? = data.cart
        val discount: CartDiscount? = data.discount
        if (cart != null) {
            applyCartDataFor(cart, discount)
        } else {
            // When the response carries no cart, the count defaults to 0, the local list is
            // cleared and a cloned copy is posted.
            val cartCount = data.cartCount ?: 0
            UserSession.getSignedInUser()?.cartCount = cartCount
            cartCountLiveData.value = cartCount
            getCartItemsList().clear()
            cartItemsLiveData.value = cloneList(getCartItemsList())
            checkoutStatusEvent.value = null
        }

        discountTitleLiveData.value = discount?.title
        discountAmountLiveData.value = discount?.amount
        // The product update and the toast are posted 300 ms after the discount values.
        delay(300L)

        cartProductLiveData.value = data.product
        data.message?.let {
            toastLiveData.value = HPToastPOJO(it)
        }
    }
}
