/*
 * Sends a listing card's stepper change to the cart and reconciles the listing with the server
 * result. invoke returns early if the product is no longer in vm.listingWidgets or its stepper
 * status already matches the config. Otherwise it waits 750 ms and calls addToCart, which deletes
 * or adds and passes the response to handleResponse. That method either applies an
 * alternate-suggestion error state or copies display fields onto the returned product, sets the
 * stepper status and moves or removes the rail widget. It then publishes discount, cart count and
 * summary LiveData, all from state the view model holds in its mutable listingWidgets list, which
 * is edited in place and republished as a copy.
 */
package com.elsavo.app.v2.listing

import com.google.gson.reflect.TypeToken
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.utilities.ExtrasUtils
import com.elsavo.app.v2.beans.AlternateProductSuggestion
import com.elsavo.app.v2.beans.CartUpdatePOJO
import com.elsavo.app.v2.beans.ProductPOJOV2
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.utilities.CartDiscountStore
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetConfig
import com.elsavo.network.ApiServiceProvider
import com.elsavo.network.HPNetworkUtil
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.delay

/**
 * One instance per click: config is the tapped card, and its product carries the target
 * requiredQty and the current cart quantity.
 */
class HandleAddToCartClickCoroutine(
    private val config: HPListingProductWidgetConfig,
    private val vm: HPListingVM
) {

    suspend operator fun invoke() {
        val product = config.product
        // A product missing from the listing, for example after a refresh, ends the call silently
        // with no request.
        val existingProduct = (vm.interactor as HPListingInteractor).findProductById(
            product?.productId!!,
            vm.listingWidgets
        ) ?: return
        // Nothing to sync when the stepper already shows the listing's state
        if (config.addingToCartStatus
            == (vm.interactor as HPListingInteractor).getStepperStatus(
                existingProduct.productId!!,
                vm.listingWidgets
            )
        )
            return

        // The 750 ms pause happens once, before the request; the stepper status is not checked
        // again after it.
        delay(750)
        addToCart(product!!, existingProduct)
    }

    private suspend fun addToCart(product: ProductV2, existingProduct: ProductV2) {
        // cartQty is the quantity before the change and requiredQty the target; a null in either
        // throws before any request is made.
        val cartQty = product.quantity?.cartQuantity!!
        val requiredQty = product.requiredQty!!

        val (referenceId, referenceType) = (vm.interactor as HPListingInteractor).getReferenceIdAndType()

        // Zero or a negative target deletes the line, so stepping 1 down to 0 calls
        // deleteFromCartV2 rather than adding quantity 0.
        val response = if (requiredQty < 1) {
            vm.repository.deleteFromCartV2(
                config.product?.productId!!,
                vm.sourceName,
                guestId = referenceId,
                guestType = referenceType,
                pageNo = config.getPageNo(),
                globalIndex = config.getIndex(),
                createdfrom = config.getInputType(),
                imagePath = config.product?.imagePath
            )
        } else {
            vm.repository.addToCartV2(
                config.product?.requiredQty!!,
                config.product?.productId!!,
                vm.sourceName,
                guestId = referenceId,
                guestType = referenceType,
                pageNo = config.getPageNo(),
                globalIndex = config.getIndex(),
                createdfrom = config.getInputType(),
                trackingData = config.product?.trackingData,
                imagePath = config.product?.imagePath
            )
        }
        handleResponse(product, existingProduct, cartQty, requiredQty, response)
    }

    /**
     * cartQty and requiredQty are the values read before the request, so later comparisons use the
     * pre-request cart state.
     */
    private suspend fun handleResponse(
        product: ProductV2,
        existingProduct: ProductV2,
        cartQty: Int,
        requiredQty: Int,
        response: HPResponse<CartUpdatePOJO?>
    ) {
        // The cart payload sits two levels deep; when it is null the call counts as failed and
        // only the error branch runs.
        val errorResponse = response.response?.response
        if (errorResponse == null) {
            val errorData = (vm.interactor as HPListingInteractor).computeCartUpdateError(
                response.error?.error?.errorData
            )

            val data = errorData?.alternateProductSuggestion

            // Without a description or popup action there is no suggestion to show: the error is
            // emitted, the listing is republished unchanged and the detail event gets the tapped
            // product back.
            if (data?.issueDescription.isNullOrBlank() && data?.popupAction?.actionType == null) {

                vm.errorEvent.value = response.error
                vm.listingLiveData.value = HeaderUtils.copyList(vm.listingWidgets)
                vm.productDetailEvent.value = config.product

                return
            }
            config.errorMessage = data?.issueHeading


            // If the suggestion has availableQty 3 and requiredQty is 5, maxStock is 3, giving
            // Stepper(count 3, limit 3). If availableQty is 0, limit is 0 and the status is
            // OutOfStock(0). If there is no suggested product, stock is 0 and limit is 999, giving
            // MaxReached.
            val stock = data?.product?.availableQty ?: 0
            val maxStock = minOf(stock, requiredQty)

            val limit = data?.product?.availableQty ?: 999

            val stepperStatus =
                if (maxStock > 0)
                    HPStepperView.AddingToCartStatus.Stepper(
                        count = maxStock,
                        limit = limit,
                        currentQty = 0
                    )
                else if (limit > 0) {
                    HPStepperView.AddingToCartStatus.MaxReached
                } else {
                    HPStepperView.AddingToCartStatus.OutOfStock(maxStock)
                }

            // The suggested product replaces the card, so it takes the listing card's presentation
            // fields to keep the card's look.
            data?.product?.let {
                it.setBottomCTA(existingProduct.bottomCTA)
                it.setCardHeaderInfo(existingProduct.cardHeaderInfo)
                it.setBackgroundColor(existingProduct.backgroundColor)
                it.setTag(existingProduct.tag)
                it.setRailMeta(existingProduct.railMeta)
                it.setSimilarItemsCTA(existingProduct.quantityInUnits)
                it.setSearchQuery(existingProduct.searchQuery)
            }

            (vm.interactor as HPListingInteractor).updateAddingToCartStatus(
                existingProduct.productId,
                data?.product,
                stepperStatus,
                config.errorMessage,
                vm.listingWidgets
            )

            vm.listingLiveData.value = HeaderUtils.copyList(vm.listingWidgets)
            vm.productDetailEvent.value = data?.product


            // A popup action takes precedence; the description-based error redirect is used only
            // when no action type is present.
            if (data?.popupAction?.actionType != null) {
                vm.redirect(data.popupAction)
            } else if (data?.issueDescription?.isNotBlank() == true) {
                // The redirect is posted 100 ms after the listing and detail events above.
                delay(100)
                addErrorRedirect(data)
            }


            return
        }

        // On success the returned product replaces the listing's copy, keeping its UI-only fields
        // and the expanded state of its attributes; a missing availableQty gives a limit of 999.
        var newProduct = response.response?.response?.product
        newProduct?.let { card ->
            card.quantityLimit = card.availableQty ?: 999
            card.bottomCTA = existingProduct.bottomCTA
            card.cardHeaderInfo = existingProduct.cardHeaderInfo
            card.backgroundColor = existingProduct.backgroundColor
            card.offerExclusionText = existingProduct.offerExclusionText
            card.tag = existingProduct.tag
            card.railMeta = existingProduct.railMeta
            card.similarItemsCTA = existingProduct.quantityInUnits
            card.searchQuery = existingProduct.searchQuery
            card.ingredientListMeta = existingProduct.ingredientListMeta

            card.productAttribute?.setIsExpanded(existingProduct.productAttribute?.getIsExpanded())
        }

        // A success response without a product or availableQty throws here.
        val newMaxStock = newProduct?.availableQty!!

        // A requiredQty of 2 with 10 in stock gives Stepper(count 2, limit 10). A target of 0
        // gives MaxReached when stock remains, otherwise OutOfStock(0).
        val stepperStatus =
            if (requiredQty > 0) {
                HPStepperView.AddingToCartStatus.Stepper(
                    count = requiredQty,
                    limit = newMaxStock,
                    currentQty = 0
                )
            } else if (newMaxStock > 0)
                HPStepperView.AddingToCartStatus.MaxReached
            else
                HPStepperView.AddingToCartStatus.OutOfStock(requiredQty)

        (vm.interactor as HPListingInteractor).updateAddingToCartStatus(
            existingProduct.productId,
            newProduct,
            stepperStatus,
            config.errorMessage,
            vm.listingWidgets
        )


        // Both searches return -1 when nothing matches; only the first rail widget in the list is
        // considered.
        var productConfigInListingIndex = vm.listingWidgets.indexOfFirst {
            it is HPListingProductWidgetConfig && it.product?.productId == product.productId
        }

        var fbtWidgetIndex = vm.listingWidgets.indexOfFirst {
            it is HPTelviDorWidgetConfig
        }

        val refreshListing: Boolean
        // The rail sits directly under this product. Dropping the quantity to 0 removes it, and
        // index fbtWidgetIndex - 1 is then this product, whose rail flag is cleared. Otherwise the
        // rail stays.
        if (productConfigInListingIndex + 1 == fbtWidgetIndex) {
            if (requiredQty == 0) {
                vm.listingWidgets.removeAt(fbtWidgetIndex)

                (vm.listingWidgets[fbtWidgetIndex - 1] as? HPListingProductWidgetConfig)?.setIsFBTEnabledProduct(
                    false
                )
            }
            refreshListing = true
        } else {
            // A rail is fetched only when the quantity grew and the listing product has a rail
            // description.
            val hasRail = requiredQty > cartQty &&
                    existingProduct.railMeta?.description?.isNotEmpty() == true
            // A new rail replaces the one shown under another product
            if (fbtWidgetIndex != -1 && hasRail) {
                vm.listingWidgets.removeAt(fbtWidgetIndex)

                (vm.listingWidgets[fbtWidgetIndex - 1] as? HPListingProductWidgetConfig)?.setIsFBTEnabledProduct(
                    false
                )
            }
            // Republished before fetchRail so the removal of the old rail shows while the new one
            // loads.
            vm.listingLiveData.value =
                HeaderUtils.copyList(vm.listingWidgets)
            refreshListing = false

            val railMeta = existingProduct.railMeta
            val source = railMeta?.description
            if (requiredQty > cartQty && railMeta != null && !source.isNullOrBlank()) {
                // The rail description is a path appended to the base URL.
                val sourceCode =
                    NetworkConstants.Endpoints.getBaseUrl() + railMeta.description

                fetchRail(
                    railMeta = railMeta,
                    sourceCode = sourceCode,
                    productConfigInListingIndex = productConfigInListingIndex,
                    fbtWidgetIndex = fbtWidgetIndex
                )
            }
        }

        if (refreshListing) {
            vm.listingLiveData.value =
                HeaderUtils.copyList(vm.listingWidgets)
        }

        // The cart discount updates both the shared store and the cached discount response. The
        // additional discount below updates only the cached response, and each one opens its popup
        // page when present.
        CartDiscountStore.updateDiscount(errorResponse.cartDiscount?.discountValue)
        (vm.interactor as HPListingInteractor).getCartDiscountResponse()?.update(errorResponse.cartDiscount)
        errorResponse.cartDiscount?.popupPage?.let { vm.showDiscountPage(it) }
        vm.discountBannerLiveData.value = errorResponse.cartDiscount?.bannerPage
        vm.discountFooterLiveData.value = errorResponse.cartDiscount?.footerPage

        (vm.interactor as HPListingInteractor).getCartDiscountResponse()?.update(errorResponse.additionalDiscount)
        errorResponse.additionalDiscount?.popupPage?.let { vm.showDiscountPage(it) }
        vm.additionalDiscountBannerLiveData.value = errorResponse.additionalDiscount?.bannerPage
        vm.additionalDiscountFooterLiveData.value = errorResponse.additionalDiscount?.footerPage

        // The count is written to the view model, the signed-in session and the LiveData so all
        // three agree.
        errorResponse.cartCount?.let {
            val count = it.toInt()
            vm.updateCartCount(UserSession.signedInUser?.userId, count)
            UserSession.signedInUser?.cartCount = count
            vm.cartCountLiveData.value = count
        }

        vm.productDetailEvent.value = newProduct
        vm.cartSummaryLiveData.value = errorResponse.cartSummary
        vm.cartNoticeLiveData.value = errorResponse.cartNotice
    }

    /**
     * Runs only after the listing has been republished. Builds an HPResponse by hand: parsed body
     * on success, an HPError with mapped message, URL and status code on an HTTP error, and a
     * mapped exception error if the call throws.
     */
    private suspend fun fetchRail(
        railMeta: RailMeta,
        sourceCode: String,
        productConfigInListingIndex: Int,
        fbtWidgetIndex: Int
    ) {
        val railResponse: HPResponse<ProductPOJOV2> = try {
            val result = ApiServiceProvider.getService().get(
                sourceCode,
                hashMapOf<String, Any>(),
                hashMapOf<String, String>()
            )
            if (result.isSuccessful) {
                // The body is serialized and parsed again to turn it into ProductPOJOV2; a parse
                // failure yields a null response rather than an exception.
                val json = HPNetworkUtil.gson.toJson(result.body())
                val parsed: ProductPOJOV2? = try {
                    HPNetworkUtil.gson.fromJson<ProductPOJOV2>(
                        json,
                        object : TypeToken<ProductPOJOV2>() {}.type
                    )
                } catch (e: Exception) {
                    e.printStackTrace()
                    null
                }
                HPResponse(parsed, null, HeaderUtils.toMap(result.headers()))
            } else {
                val errorJson =
                    if (result.errorBody() != null) result.errorBody()!!.string() else null
                val error = errorJson?.let { HPNetworkUtil.gson.fromJson(it, HPError::class.java) }
                    ?: HPError()
                error.message = NetworkErrorMapper.messageForCode(result.code())
                error.url = sourceCode
                error.statusCode = result.code()
                HPResponse(null, error, HeaderUtils.toMap(result.headers()))
            }
        } catch (e: Exception) {
            HPResponse(null, NetworkErrorMapper.fromException(sourceCode, e), null)
        }

        // Any failure leaves productRail null; it is passed on to getProductRequestConfig all the
        // same.
        val productRail = railResponse.response?.response?.products

        delay(250)

        // If an earlier rail above this product was removed, the product moved up one slot: with
        // the rail at 2 and the product at 5, the product is now at 4.
        val i = if (fbtWidgetIndex != -1 && fbtWidgetIndex < productConfigInListingIndex)
            productConfigInListingIndex - 1
        else
            productConfigInListingIndex

        val fbtProductRailConfig =
            (vm.interactor as HPListingInteractor).getProductRequestConfig(
                railMeta,
                productRail,
                i,
                vm
            )
        // A rail is inserted only when the built config has products. It goes directly below the
        // product, which is then flagged as having a rail.
        if (fbtProductRailConfig?.products.isNullOrEmpty() == false) {
            var i = productConfigInListingIndex
            if (fbtWidgetIndex != -1 && fbtWidgetIndex < productConfigInListingIndex) {
                i--
            }
            vm.listingWidgets.add(
                i + 1,
                fbtProductRailConfig!!
            )

            (vm.listingWidgets[i] as? HPListingProductWidgetConfig)?.setIsFBTEnabledProduct(
                true
            )
            vm.listingLiveData.value = HeaderUtils.copyList(vm.listingWidgets)
        }
    }

    /**
     * Sends the suggestion as a one-item list with its source keys to the CART_ERROR redirection;
     * a null suggestion throws.
     */
    private fun addErrorRedirect(data: AlternateProductSuggestion?) {
        vm.redirectionEvent.value = RedirectionController.RedirectionAction2(
            "CART_ERROR",
            ExtrasUtils.serialize(
                ExtrasUtils.extrasOf(
                    "intent_error_products" to arrayListOf(data!!),
                    "intent_product_source_key" to "MODAL_LISTING",
                    "intent_alternate_rail_source_key" to "ALTERNATE_RAIL_LISTING"
                )
            ),
            arrayOf<Any>(vm.sourceScreen),
        )
    }
}
