/*
 * Builds and edits the widget list of a cart error screen that shows one problem product at a
 * time, taken from the front of alternateSuggestions. buildHeader and buildRawConfigs read the
 * first suggestion. buildRawConfigs chooses a stepper or out-of-stock state for that product, sets
 * the visibility of the accept and remove buttons, and appends a rail of in-stock alternates.
 * removeFirstSuggestion moves on to the next suggestion. updateStepper, findStepperStatus and
 * findErrorConfig search the list returned by buildRawConfigs for the error item, and the state
 * fields at the bottom hold the inputs that the builders read.
 */
package com.elsavo.app.v2.carterror

import android.app.Application
import com.elsavo.app.hpuikit.molecule.HPCartAcceptItemView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.elsavo.app.v2.base.BaseHPInteractor
import com.elsavo.app.v2.base.BaseHPVM
import com.elsavo.app.v2.beans.AlternateProductSuggestion
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcartitemerror.HPCartItemErrorWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.app.v2.widgets.hpshimmer.HPShimmerWidgetConfig
import kotlinx.coroutines.CoroutineScope

class HPCartErrorInteractor(scope: CoroutineScope) : BaseHPInteractor(scope) {

    // ---------- POJOs ----------

    class HeaderPOJO(
        val headerText: String? = null,
        val subHeaderText: String? = null
    ) {
        /**
         * Equality compares both texts, so two headers built from the same suggestion are equal.
         * hashCode combines the same two fields with multiplier 31 and uses 0 for a null.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is HeaderPOJO) return false
            if (headerText != other.headerText) return false
            if (subHeaderText != other.subHeaderText) return false
            return true
        }

        override fun hashCode(): Int {
            var result = headerText?.hashCode() ?: 0
            result = 31 * result + (subHeaderText?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "HeaderPOJO(headerText=$headerText, subHeaderText=$subHeaderText)"
        }
    }

    class RawConfigPOJO(
        val rawConfigs: List<HPWidgetConfig>,
        val acceptItemStatus: HPCartAcceptItemView.AcceptItemStatus?,
        val removeItemStatus: HPCartRemoveItemView.RemoveItemStatus?
    ) {
        /**
         * rawConfigs is compared as a list, element by element, so equality also depends on how
         * each HPWidgetConfig defines equals.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is RawConfigPOJO) return false
            if (rawConfigs != other.rawConfigs) return false
            if (acceptItemStatus != other.acceptItemStatus) return false
            if (removeItemStatus != other.removeItemStatus) return false
            return true
        }

        /**
         * Example: if both statuses are null, the hash is 31 * 31 * rawConfigs.hashCode().
         */
        override fun hashCode(): Int {
            var result = rawConfigs.hashCode()
            result = 31 * result + (acceptItemStatus?.hashCode() ?: 0)
            result = 31 * result + (removeItemStatus?.hashCode() ?: 0)
            return result
        }

        override fun toString(): String {
            return "RawConfigPOJO(rawConfigs=$rawConfigs, acceptItemStatus=$acceptItemStatus, removeItemStatus=$removeItemStatus)"
        }
    }

    // ---------- Business Logic ----------

    /**
     * Header and sub-header of the first error suggestion, or null when there is none.
     */
    fun buildHeader() = alternateSuggestions?.takeIf { it.isNotEmpty() }?.let {
        // Indexing at 0 is safe because takeIf has already turned an empty list into null.
        HeaderPOJO(it[0].issueHeading, it[0].issueDescription)
    }

    /**
     * Two placeholder configs, each marked clickable, shown while real data loads.
     */
    fun createShimmerConfigs(): List<HPWidgetConfig> {
        return listOf(
            HPShimmerWidgetConfig().apply { clickable = true },
            HPShimmerWidgetConfig().apply { clickable = true }
        )
    }

    /**
     * Builds the error item config for the first suggestion and, when in-stock alternates
     * exist, a rail of those alternates.
     */
    fun buildRawConfigs(
        errorProducts: List<AlternateProductSuggestion>,
        products: List<ProductV2>?,
        baseHPVM: BaseHPVM<*, *>
    ): RawConfigPOJO {
        // acceptStatus and removeStatus stay null when errorProducts is empty, and the returned
        // configs list is then empty too.
        val configs = mutableListOf<HPWidgetConfig>()
        var acceptStatus: HPCartAcceptItemView.AcceptItemStatus? = null
        var removeStatus: HPCartRemoveItemView.RemoveItemStatus? = null

        // Only the first suggestion is used, and its product must not be null because the non-null
        // assertion throws on null.
        errorProducts.firstOrNull()?.let { suggestion ->
            val errorProduct = suggestion.product!!

            // Defaults for missing values: 0 available, 0 in the cart, and a minimum order of 1.
            val availableQty = errorProduct.availableQty ?: 0
            val cartQty = errorProduct.quantity?.cartQuantity ?: 0
            val moq = errorProduct.quantity?.minimumOrderQuantity ?: 1

            val addingToCartStatus: HPStepperView.AddingToCartStatus
            // Example: 3 available with a minimum of 5 gives OutOfStock(0) and shows only the
            // remove button. 10 available with a minimum of 5 and 2 in the cart gives Stepper(2,
            // 10, 0) and shows both accept and remove.
            if (availableQty == 0 || availableQty < moq) {
                addingToCartStatus = HPStepperView.AddingToCartStatus.OutOfStock(0)
                removeStatus = HPCartRemoveItemView.RemoveItemStatus.Visible
            } else {
                addingToCartStatus = HPStepperView.AddingToCartStatus.Stepper(
                    cartQty,
                    availableQty,
                    0
                )
                acceptStatus = HPCartAcceptItemView.AcceptItemStatus.Visible
                removeStatus = HPCartRemoveItemView.RemoveItemStatus.Visible
            }

            // Main error config
            errorProduct.availableQty = errorProduct.availableQty ?: 999
            // The stock state above is computed before this line, so a null availableQty still
            // counts as 0 there even though the product now holds 999. The product object is
            // changed in place.
            errorProduct.requiredQty = 0

            val errorConfig = HPCartItemErrorWidgetConfig(
                cartProduct = errorProduct,
                enableOpenPdpPage = errorProducts.getOrNull(0)?.isEnabledForOpenPdpPage
            ).apply {
                this.addingToCartStatus = addingToCartStatus
                this.vm = baseHPVM
                // configs is still empty at this point, so the error item always gets sortOrder 0
                // and sits first in the list.
                this.sortOrder = configs.size
                errorMessage = null
            }
            configs.add(errorConfig)

            // Build alternate in-stock products rail
            val inStockAlternate = products?.filter { it.isInStock == true }?.toMutableList()

            // MultiQty meta computation
            inStockAlternate?.let { inStockAlternateMaster ->
                computeOfferCount(inStockAlternateMaster)
                // These calls run on the in-stock list before the cards are built, and each card
                // then takes offerCount, isTagTextPresent and isMultiQuantity as they stand after
                // the calls.
                computeTagTextPresent(inStockAlternateMaster)
                checkMultiQuantity(inStockAlternateMaster)
            }

            val alternateConfigs = inStockAlternate
                ?.mapIndexed { index, product ->
                    product.availableQty = product.availableQty ?: 999
                    // Each alternate is changed in place with the same 999 and 0 defaults used for
                    // the error product.
                    product.requiredQty = 0
                    // itemPosition counts from 1 while sortOrder counts from 0. Card width is 43%
                    // of the screen width, so a 1080 px screen gives 464 px.
                    HPHorizontalProductWidgetConfig(
                        product = product,
                        buttonText = UserSession.getCachedUser()?.outletDetails?.ctaText,
                        railPosition = 1,
                        itemPosition = index + 1,
                        customCardWidth = (ScreenUtils.getScreenWidth(baseHPVM.getApplication<Application>()) * 0.43f).toInt(),
                        sourceTag = sourceTag,
                        productOfferCount = offerCount,
                        isTagTextPresent = isTagTextPresent,
                        isMultiQuantity = isMultiQuantity
                    ).apply {
                        this.vm = baseHPVM
                        sortOrder = index
                        hScrollExpansionStatus = HPHorizontalProductWidgetConfig.getHScrollExpansionStatus(false, this)
                    }
                }

            // Build horizontal products rail if alternate products exist
            if (!alternateConfigs.isNullOrEmpty()) {
                // The rail is added only when at least one alternate is in stock, so null products
                // or all out-of-stock products leave just the error item.
                val railConfig = HPTelviDorWidgetConfig(
                    items = alternateConfigs,
                    targetText = suggestion.railHeading
                ).apply {
                    this.vm = baseHPVM
                }
                configs.add(railConfig)
            }
        }

        return RawConfigPOJO(configs, acceptStatus, removeStatus)
    }

    /**
     * Remove the first error suggestion from the list.
     */
    fun removeFirstSuggestion(alternateSuggestions: MutableList<AlternateProductSuggestion>?) {
        // Does nothing for null or empty. Because the list is changed in place, passing the
        // alternateSuggestions field moves buildHeader on to the next suggestion.
        if (!alternateSuggestions.isNullOrEmpty()) {
            alternateSuggestions.removeAt(0)
        }
    }

    /**
     * Find and update the stepper status for a specific product in the raw configs list.
     */
    fun updateStepper(
        productId: Int,
        product: ProductV2?,
        stepperStatus: HPStepperView.AddingToCartStatus,
        errorMessage: String?,
        rawConfigList: List<HPWidgetConfig>
    ) {
        // Only the first error item whose product id matches is updated. If a null product is
        // passed, later lookups by product id skip this item.
        for (config in rawConfigList) {
            if (config is HPCartItemErrorWidgetConfig) {
                val cartProduct = config.cartProduct ?: continue
                if (cartProduct.productId == productId) {
                    config.addingToCartStatus = stepperStatus
                    config.cartProduct = product
                    config.errorMessage = errorMessage
                    break
                }
            }
        }
    }

    /**
     * Find the stepper status for a product in the raw configs list.
     */
    fun findStepperStatus(productId: Int, rawConfigList: List<HPWidgetConfig>): HPStepperView.AddingToCartStatus? {
        // Returns null when no error item holds a product with this id.
        for (config in rawConfigList) {
            if (config is HPCartItemErrorWidgetConfig) {
                val cartProduct = config.cartProduct ?: continue
                if (cartProduct.productId == productId) {
                    return config.addingToCartStatus
                }
            }
        }
        return null
    }

    /**
     * Find the error config from the raw configs list.
     */
    fun findErrorConfig(rawConfigList: List<HPWidgetConfig>): HPCartItemErrorWidgetConfig? {
        // Returns the first error item regardless of product, which is index 0 in a list built by
        // buildRawConfigs.
        for (config in rawConfigList) {
            if (config is HPCartItemErrorWidgetConfig) {
                return config
            }
        }
        return null
    }

    // ---------- State ----------

    var alternateSuggestions: MutableList<AlternateProductSuggestion>? = null
    var products: MutableList<ProductV2>? = null
    var errorMessage: String? = null
    /**
     * Passed as the source tag of every alternate card that buildRawConfigs creates.
     */
    var sourceTag: String? = null
    var showBanner: Boolean? = null
}
