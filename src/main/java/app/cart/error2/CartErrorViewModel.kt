/*
 * Holds the error cart screen's state and turns the first product suggestion into widget configs
 * for an item list. buildRawConfigBundle takes the head of the error list and builds two things:
 * one error item config, with a stepper state based on stock, and a titled horizontal rail from
 * the given products. It returns these configs together with the states for the accept and remove
 * buttons. The find and update helpers later locate that error config by product id, to read or
 * change its stepper state, product and message. The header getter reads the head of
 * errorProducts, so removeFirstErrorProduct moves the header on to the next suggestion.
 */
package app.cart.error2

import app.base.BaseViewModel
import app.base.ItemListBuilder
import app.cart.error.HPCartItemErrorWidgetConfig as CartItemErrorWidgetConfig
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.TelviDorConfig
import app.elsavo.utilities.SignedInUserStore
import app.model2.AlternateProductSuggestion
import app.model2.ProductV2
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.hpuikit.molecule.HPStepperView.StepperState
import kotlinx.coroutines.CoroutineScope
import shimmer.ShimmerWidgetConfig

class CartErrorViewModel(
    scope: CoroutineScope
) : ItemListBuilder(scope) {

    var errorProducts: MutableList<AlternateProductSuggestion>? = null

    var products: MutableList<ProductV2>? = null

    var errorText: String? = null

    var productsTitle: String? = null

    var errorFlag: Boolean? = null

    /**
     * Removes the head only when the list is non-null and non-empty, so a null or empty list is
     * left as it is.
     */
    fun removeFirstErrorProduct(errorProducts: MutableList<AlternateProductSuggestion>?) {
        if ((errorProducts?.size ?: 0) > 0) {
            errorProducts?.removeAt(0)
        }
    }

    /**
     * Scans in order and skips anything that is not an error item config. Returns the stepper
     * state of the first config whose product id equals pid. Returns null when nothing matches, or
     * when the cart product or its id is null.
     */
    fun findStepperStatus(pid: Int, currentRawConfigs: List<BaseConfig>): HPStepperView.StepperState? {
        currentRawConfigs.forEach {dAB ->
            if(dAB !is CartItemErrorWidgetConfig) {
                return@forEach
            }

            val pidGrabbed: Int? = dAB.cartProduct?.productId ?: null
            if(pidGrabbed != null && pidGrabbed == pid) {
                return dAB.addingToCartStatus
            }
        }
        return null
    }

    /**
     * Uses the same match rule as findStepperStatus. Only the first matching config changes: its
     * status, its product (which may become null) and its error message (set to rail) are
     * replaced, then the method returns. If nothing matches, the list is untouched.
     */
    fun updateStepperStatus(
        productId: Int,
        products2: ProductV2?,
        statusUpdate: HPStepperView.StepperState,
        rail: String?,
        currentRawConfigs: List<BaseConfig>
    ) {
        currentRawConfigs.forEach {dAB ->
            if(dAB !is CartItemErrorWidgetConfig) {
                return@forEach
            }

            val pidGrabbed: Int? = dAB.cartProduct?.productId ?: null
            if(pidGrabbed != null && pidGrabbed == productId) {
                dAB.addingToCartStatus = statusUpdate
                dAB.cartProduct = products2
                dAB.errorMessage = rail
                return
            }
        }
    }

    /**
     * Returns the first error item config whatever its product id, or null if the list has none.
     */
    fun findFirstRawConfig(currentRawConfigs: List<BaseConfig>): CartItemErrorWidgetConfig? {
        currentRawConfigs.forEach {dAB ->
            if(dAB is CartItemErrorWidgetConfig) {
                return dAB
            }
        }
        return null
    }

    /**
     * Recomputed on each read from the head of errorProducts. It is null when that list is null or
     * empty; otherwise either text may still be null.
     */
    val header: HeaderPOJO?
        get() {
            val offsetConsidered = 0
            return if ((errorProducts?.size ?: 0) > 0) {
                HeaderPOJO(
                    errorProducts?.get(offsetConsidered)?.issueHeading,
                    errorProducts?.get(offsetConsidered)?.issueDescription
                )
            } else null
        }

    /**
     * Two enabled shimmer placeholders, for use before real configs exist.
     */
    fun createDefaultRawConfigs(): List<BaseConfig> {
        return listOf(
            // Shimmer placeholders
            ShimmerWidgetConfig().apply {
                enabled = true
            },
            ShimmerWidgetConfig().apply {
                enabled = true
            }
        )
    }

    /**
     * Only the first element of errorProductsIn is handled, because the loop body ends with break.
     * An empty list returns no configs and null accept and remove states.
     */
    fun buildRawConfigBundle(
        errorProductsIn: MutableList<AlternateProductSuggestion>,
        productsIn: MutableList<ProductV2>?,
        baseHPVM: BaseViewModel<*, *>
    ): RawConfigPOJO {
        val rawConfigs = mutableListOf<BaseConfig>()

        // Peek a single product
        var acceptStatus: HPCartAcceptItemView.AcceptStatus? = null
        var removeStatus: HPCartRemoveItemView.RemoveItemStatus? = null

        for (errorProduct in errorProductsIn) {
            // Missing stock or cart quantity counts as 0, so a product with null availableQty gets
            // a disabled stepper.
            val qtyAvail = errorProduct.product?.availableQty ?: 0
            val existingQty = errorProduct.product?.quantity?.cartQuantity ?: 0

            val stepperStatus: StepperState

            // Example: availableQty 5 and cartQuantity 2 give Ready(2, 5, 0) and a Ready accept
            // state. availableQty 0 gives Disabled(0) and no accept state. Remove is idle in both
            // cases.
            if (qtyAvail == 0) {
                stepperStatus = StepperState.Disabled(0)
                acceptStatus = null
                removeStatus = HPCartRemoveItemView.RemoveItemStatus.RemoveItemIdle
            } else {
                stepperStatus = StepperState.Ready(existingQty, qtyAvail, 0)
                acceptStatus = HPCartAcceptItemView.AcceptStatus.Ready
                removeStatus = HPCartRemoveItemView.RemoveItemStatus.RemoveItemIdle
            }

            // Create CartItemErrorConfig for the current error product
            errorProduct.product?.let {product ->
                product.availableQty = product.availableQty ?: 999// Default to 999 when missing
                product.requiredQty = 0// Min it to 0

                // The stepper state was chosen above from the stock value as read, before the 999
                // default was written into the product.
                val pS = stepperStatus
                val errorConfig = CartItemErrorWidgetConfig(
                    cartProduct = product
                ).apply {
                    addingToCartStatus = pS
                    owner = baseHPVM
                    // This equals the config's position in rawConfigs, which is 0 here because it
                    // is added first.
                    sortOrder = rawConfigs.size
                    errorMessage = null
                }
                rawConfigs.add(errorConfig)
            }

            // A card rail for the given products
            productsIn?.let {railProducts ->
                val railConfigs = railProducts.mapIndexed { index, railProduct ->
                    railProduct.availableQty = railProduct.availableQty ?: 999// Default to 999 when missing
                    railProduct.requiredQty = 0// Min it to 0
                    // The widget index counts from 1, while sortOrder below counts from 0.
                    HorizontalProductWidgetConfig(
                        product = railProduct,
                        launchingSoonText =
                            SignedInUserStore.signedInUser?.outlet?.ctaText,
                        pageNo = 1,
                        index = index + 1,
                        source = productsTitle
                    ).apply {
                        owner = baseHPVM
                        sortOrder = index
                        addToCartStatus = HorizontalProductWidgetConfig.buildAddToCartStatus(false, this)
                    }
                }.toList()

                // A null or empty product list adds no rail. The rail heading comes from the error
                // suggestion, while productsTitle is passed as each card's source.
                if (railConfigs.isNotEmpty()) {
                    rawConfigs.add(
                        TelviDorConfig(errorProduct.railHeading, null, null, null, railConfigs).apply {
                            owner = baseHPVM
                        }
                    )
                }
            }

            // Only the first error product is used
            break
        }

        // Both states reflect only the single product processed above.
        return RawConfigPOJO(
            rawConfigs,
            acceptStatus,
            removeStatus
        )
    }

    data class RawConfigPOJO(
        val rawConfigs: List<BaseConfig>,
        val acceptItemStatus: HPCartAcceptItemView.AcceptStatus?,
        val removeItemStatus: HPCartRemoveItemView.RemoveItemStatus?
    )

    data class HeaderPOJO(
        val headerText: String? = null,
        val subHeaderText: String? = null,
    )
}
