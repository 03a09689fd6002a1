package app.listing.viewmodel

import app.base.BaseViewModel as BaseBuilder
import app.base.ItemListBuilder
import app.teltevio.FbtProductWidgetConfig
import app.filtersub.FilterSubTalreTixConfig
import app.model2.CategoryV2
import app.model2.ProductV2
import app.model2.SubCategory
import app.cyvilix.HPListingProductWidgetConfig as CyviLixConfig
import app.widget.filter.FilterTalreTixConfig
import app.widgets.BaseConfig
import com.elsavo.app.hpuikit.molecule.HPStepperView
import kotlinx.coroutines.CoroutineScope
import shimmer.ShimmerWidgetConfig
import unnamed.ProductRequestConfig
import widgets.TelteVioWidgetConfig

/**
 * Builder that converts category and [ProductV2] data into [BaseConfig] items
 * for display in the product listing.
 *
 * **Responsibilities:**
 * - [buildProductConfigs] / [buildCategoryConfigs]: maps raw data to [BaseConfig] objects
 * - [updateProductInConfigs] / [updateCartItem]: patches individual items after cart mutations
 * - [buildSkeletonList] / [buildSingleSkeletonList]: returns shimmer placeholders
 * - [getProductRequestConfig]: builds the configuration for requesting a product
 *
 * @param scope Coroutine scope forwarded to [ItemListBuilder].
 */
open class ProductConfigBuilder(scope: CoroutineScope) : ItemListBuilder(scope) {

    /** Current search query. */
    var searchQuery: String? = null
    /** Name of the product the user wants to request. */
    var addProductQuery: String? = null

    /**
     * Converts [categoryList] into category configs and, for the selected category,
     * its sub-categories into sub-category configs, and returns them as a [Pair]
     * of (category configs, sub-category configs).
     *
     * @param categoryList      List of categories.
     * @param selectedCategory  The currently selected category (may be null).
     * @param selectedSubCategory Currently selected sub-category (may be null).
     * @param baseHPVM          Owner set on every created config.
     * @return [Pair] of category configs and sub-category configs.
     */
    fun buildCategoryConfigs(
        categoryList: List<CategoryV2>,
        selectedCategory: CategoryV2?,
        selectedSubCategory: SubCategory?,
        baseHPVM: BaseBuilder<*, *>
    ): Pair<List<BaseConfig>, List<BaseConfig>> {
        val categoryConfigList = mutableListOf<BaseConfig>()
        val subCategoryConfigList = mutableListOf<BaseConfig>()

        for (item in categoryList) {
            // Matched by id, so a different instance with the same id is still selected.
            val isSelected = selectedCategory?.id == item.id
            val config = FilterTalreTixConfig(
                category = item,
                selected = isSelected
            ).apply {
                // sortOrder is the position within this list (0, 1, 2, ...), taken before the add.
                sortOrder = categoryConfigList.size
                owner = baseHPVM
            }
            categoryConfigList.add(config)

            // Only build sub-category configs for the selected top-level category.
            if (isSelected && !item.subCategoryList.isNullOrEmpty()) {
                for (subCategory in item.subCategoryList ?: ArrayList()) {
                    val config = FilterSubTalreTixConfig(
                        subCategory = subCategory,
                        isSelected = selectedSubCategory?.id == subCategory.id
                    ).apply {
                        // Numbered separately from categories, starting again at 0.
                        sortOrder = subCategoryConfigList.size
                        owner = baseHPVM
                    }
                    subCategoryConfigList.add(config)
                }
            }
        }
        return Pair(categoryConfigList, subCategoryConfigList)
    }

    /**
     * Finds the [HPStepperView.StepperState] for a given [productId] in the current config list.
     *
     * @param productId     The product to look up.
     * @param rawConfigList The current list of configs in the adapter.
     * @return The stepper state, or null if the product is not in the list.
     */
    fun findStatusByProductId(productId: Int, rawConfigList: List<BaseConfig>): HPStepperView.StepperState? {
        // The first match wins. Only CyviLixConfig items are searched, so products inside
        // FBT widgets are never found here.
        for(item in rawConfigList){
            if(item is CyviLixConfig && item.product?.productId == productId)
                return item.addingToCartStatus
        }
        return null
    }

    /**
     * Finds a [ProductV2] by [productId] inside the current adapter config list.
     *
     * @param productId     Product ID to match.
     * @param rawConfigList Current list of [BaseConfig] items in the adapter.
     * @return The matching [ProductV2], or null if not found.
     */
    fun findProductByProductId(productId: Int, rawConfigList: List<BaseConfig>): ProductV2? {
        for(item in rawConfigList){
            if(item is CyviLixConfig && item.product?.productId == productId)
                return item.product
        }
        return null
    }

    /**
     * Patches the cart state of the first matching product in the adapter list.
     *
     * @param productId          The product to update.
     * @param product            The [ProductV2] to set (may be null).
     * @param addingToCartStatus The new stepper state to apply.
     * @param message            Error message to set, or null.
     * @param rawConfigList      Current adapter config list to patch.
     */
    fun updateCartItem(productId: Int, product: ProductV2?, addingToCartStatus: HPStepperView.StepperState, message: String?, rawConfigList: List<BaseConfig>) {
        for (item in rawConfigList) {
            if(item is CyviLixConfig && item.product?.productId == productId){
                // Only the first matching stepper config is patched. Further duplicates and FBT
                // entries keep their old state, unlike in updateProductInConfigs.
                item.addingToCartStatus = addingToCartStatus
                // Passing null clears the product, so later lookups by productId no longer find
                // this config.
                item.product = product
                item.errorMessage = message
                break
            }
        }
    }

    /**
     * Replaces a [ProductV2] in both standalone stepper configs and FBT product configs,
     * and recomputes the stepper / add-to-cart state of the patched items.
     *
     * @param updatedProduct The [ProductV2] with the current state.
     * @param rawConfigList  Current adapter config list to patch in-place.
     */
    fun updateProductInConfigs(updatedProduct: ProductV2, rawConfigList: List<BaseConfig>) {
        // Items are mutated in place and the list itself is unchanged. Every matching config is
        // patched, not only the first.
        for (item in rawConfigList) {
            if (item is CyviLixConfig && item.product?.productId == updatedProduct.productId) {
                item.product = updatedProduct
                val quantity = item.product?.quantity?.cartQuantity ?: 0
                val availableQty = item.product?.availableQty ?: 999
                // For example, cartQuantity 3 gives Ready, cartQuantity 0 with 5 available gives
                // Idle, and 0 with 0 available gives Disabled(0). A missing availableQty counts as
                // 999, so such a product is never Disabled here.
                item.addingToCartStatus = if (quantity > 0) {
                    HPStepperView.StepperState.Ready(quantity, availableQty, 0)
                } else if (availableQty > 0) {
                    HPStepperView.StepperState.Idle
                } else {
                    HPStepperView.StepperState.Disabled(quantity)
                }
            }
            // Also update matching items inside FBT product widgets.
            else if (item is TelteVioWidgetConfig) {
                val productList = item.productList
                if (productList != null) {
                    val fbtItems = productList.filterIsInstance<FbtProductWidgetConfig>()
                    // Every matching entry in every FBT widget is updated.
                    for (fbtProduct in fbtItems.filter { it.product?.productId == updatedProduct.productId }) {
                        fbtProduct.product = updatedProduct
                        // Resolved after the product is assigned, so the state reflects the
                        // updated product.
                        fbtProduct.addToCartState = FbtProductWidgetConfig.createAddToCartState(false, fbtProduct)

                    }
                }
            }
        }
    }

    /**
     * Maps a list of [ProductV2] items to [CyviLixConfig] objects for the adapter.
     *
     * Each product's available quantity defaults to 999 when missing and its required
     * quantity is reset to 0. Each config wraps the product alongside computed display fields:
     * - [pageNo]: the page number the product belongs to
     * - [index]: 1-based display position (offset by [indexOffset] for paginated responses)
     * - [addingToCartStatus]: initial stepper state based on the product's cart quantity
     *
     * @param products    Products to map (null-safe).
     * @param pageNo      Current page number.
     * @param indexOffset Number of products already loaded before this page.
     * @param baseHPVM    Owner set on every created config.
     * @return List of fully configured [BaseConfig] instances ready for the adapter.
     */
    open fun buildProductConfigs(products: List<ProductV2>?, pageNo: Int, indexOffset: Int, baseHPVM: BaseBuilder<*, *>): List<BaseConfig> {
        val productResponseList = mutableListOf<BaseConfig>()
        (products?.withIndex() ?: ArrayList<IndexedValue<ProductV2>>()).forEach {
            val index = it.index
            val product = it.value
            // These two assignments change the caller's ProductV2 objects, not copies.
            product.availableQty = if (product.availableQty != null) product.availableQty else 999
            product.requiredQty = 0
            val config = CyviLixConfig(product).apply {
                owner = baseHPVM
                // sortOrder restarts at 0 on each page, while index runs across pages. With
                // indexOffset 20, the second product gets sortOrder 1 and index 22.
                sortOrder = index
                this.pageNo =pageNo
                this.index = indexOffset + index + 1
                val qty = product.quantity?.cartQuantity ?: 0
                // There is no Disabled branch here. A cart quantity of 0 gives Idle even when
                // availableQty is 0.
                this.addingToCartStatus =  if (qty > 0) {
                    HPStepperView.StepperState.Ready(qty)
                }else{
                    HPStepperView.StepperState.Idle
                }
            }
            productResponseList.add(config)
        }
        return productResponseList
    }

    /**
     * Returns a list with a single shimmer placeholder item.
     *
     * @return One [ShimmerWidgetConfig] wrapped in a list.
     */
    fun buildSingleSkeletonList(): List<BaseConfig> {
        val loading = ShimmerWidgetConfig().apply {
            enabled = true
        }
        return listOf(loading)
    }

    /**
     * Returns a list of five shimmer placeholder items.
     *
     * @return Five [ShimmerWidgetConfig] items.
     */
    fun buildSkeletonList(): List<BaseConfig> {
        val loading1 = ShimmerWidgetConfig().apply {
            enabled = true
        }
        val loading2 = ShimmerWidgetConfig().apply {
            enabled = true
        }
        val loading3 = ShimmerWidgetConfig().apply {
            enabled = true
        }
        val loading4 = ShimmerWidgetConfig().apply {
            enabled = true
        }
        val loading5 = ShimmerWidgetConfig().apply {
            enabled = true
        }
        // Five separate instances, each a distinct adapter item.
        return listOf(loading1, loading2, loading3, loading4, loading5)
    }

    /**
     * Creates a [ProductRequestConfig] whose texts depend on whether [searchQuery] is blank.
     *
     * @param searchQuery    The text the user searched for (null-safe).
     * @param baseHPVM       Owner set on the created config (may be null).
     */
    fun getProductRequestConfig(
        searchQuery: String? = null,
        baseHPVM: BaseBuilder<*, *>?
    ): ProductRequestConfig {
        // The parameter hides the searchQuery property, which is not read here. "milk" gives
        // "Can’t find "milk"?" and "Request this product". Null or blank gives "Looking for
        // something else?" and "Request a product".
        val nameOfProduct = if (searchQuery.isNullOrBlank().not()) {
            "Can’t find \"$searchQuery\"?"
        } else {
            "Looking for something else?"
        }
        val buttonText = "Request ${if (searchQuery.isNullOrBlank()) "a" else "this"} product"
        return ProductRequestConfig(
            nameOfProduct, "Tell us and we’ll add it to the shop", buttonText
        ).apply {
            // The owner may be null here, unlike in the other builders.
            owner = baseHPVM
        }
    }
}
