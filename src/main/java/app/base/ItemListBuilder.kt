/*
 * Turns a rail's metadata and product list into widget configs for display. createSection wraps
 * the horizontal product cards from createItemList in a TelviDorConfig, while createPageGroup
 * builds product cards sized from the screen width into a TelteVioWidgetConfig. Both card builders
 * change each ProductV2 in place: a missing availableQty becomes 999 and requiredQty is reset to
 * 0. Each card gets the view model as its owner and its list position as sort order. deepCopy
 * converts a JSON object into CartUpdateErrorData through Gson.
 */
package app.base

import app.teltevio.FbtProductWidgetConfig
import app.horizontalproduct.HorizontalProductWidgetConfig
import app.telvidor.TelviDorConfig
import app.elsavo.utilities.DialogHelper
import app.elsavo.utilities.SignedInUserStore
import app.widgets.BaseConfig
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import app.model2.CartUpdateErrorData
import app.model2.ProductV2
import app.model2.RailMeta
import com.google.gson.JsonObject as TrackingParams
import widgets.TelteVioWidgetConfig

open class ItemListBuilder(scope: CoroutineScope? = null) {

    var title: String? = null
    open val name: String? = null
    open val tags: List<String>? = null

    fun createSection(
        meta: RailMeta?,
        products: List<ProductV2>?,
        viewModel: BaseViewModel<*, *>
    ): TelviDorConfig? {
        // Returns null when meta or products is null, or when the list is empty, so callers get no
        // section at all rather than an empty one.
        if (meta != null && products != null && products.isNotEmpty()) {
            val maxTilesInLine = meta.multilineSupport?.maxTilesInLine
            // Example: maxTilesInLine 4 with 5 products makes the section multiline; with 4
            // products, or with no multiline support, it stays single-line.
            val isMultiline =
                maxTilesInLine != null && products.size > maxTilesInLine

            val delegateInstance = TelviDorConfig(
                headerText = meta.heading,
                subHeaderText = meta.description,
                iconUrl = meta.iconPath,
                seeAllCta = meta.seeAllCTA,
                categoryList = createItemList(meta = meta, products = products, viewModel),
                isMultiline = isMultiline
            )
            delegateInstance.setOwner(viewModel)

            return delegateInstance
        }
        return null
    }

    fun createPageGroup(
        meta: RailMeta?,
        products: List<ProductV2>?,
        viewModel: BaseViewModel<*, *>
    ): TelteVioWidgetConfig? {
        if (meta != null && products != null && products.isNotEmpty()) {

            // The products are changed in place before they are wrapped, so the caller's ProductV2
            // objects keep the defaulted availableQty and the zeroed requiredQty.
            val items = products
                .mapIndexed { index, product ->

                    product.availableQty =
                        product.availableQty ?: 999
                    product.requiredQty = 0

                    val dialogWidth = DialogHelper.getScreenWidth(viewModel.getApplication())
                    // Example: a screen width of 1080 gives cards 810 wide, with any fractional
                    // part truncated.
                    val cardWidth = (dialogWidth * 0.75).toInt()
                    val label = SignedInUserStore
                        .signedInUser
                        ?.outlet?.ctaText

                    // index is one-based for display, while setSortOrder below keeps the
                    // zero-based position.
                    val delegateInstance = FbtProductWidgetConfig(
                        product = product,
                        launchingSoonText = label,
                        index = index + 1,
                        width = cardWidth,
                        source = meta.source,
                        referenceId = meta.referenceId,
                        referenceType = meta.referenceType
                    )
                    delegateInstance.setOwner(viewModel)
                    delegateInstance.setSortOrder(index)
                    delegateInstance.addToCartState =
                        FbtProductWidgetConfig.createAddToCartState(
                            false,
                            delegateInstance
                        )

                    delegateInstance
                }
                .toList()

            return TelteVioWidgetConfig(
                meta.heading,
                meta.iconPath,
                items
            ).apply {
                setOwner(viewModel)
            }
        }
        return null
    }

    /**
     * Serialises the JSON object to a string and parses that string back as CartUpdateErrorData,
     * giving a new object; any exception during conversion yields null.
     */
    fun deepCopy(oldSource: TrackingParams?): CartUpdateErrorData? {
        return try {
            val gson = Gson()
            val jsonString = gson.toJson(oldSource)
            gson.fromJson(jsonString, CartUpdateErrorData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    companion object {}

    /**
     * Unlike the other builders, this one accepts a null meta and passes null source and reference
     * fields. It returns null only when products is null, and an empty list gives an empty result.
     */
    fun createItemList(
        meta: RailMeta?,
        products: List<ProductV2>?,
        viewModel: BaseViewModel<*, *>,
    ): List<BaseConfig>? =
        products
            ?.mapIndexed { index, product ->
                product.availableQty =
                    product.availableQty ?: 999
                product.requiredQty = 0
                val label: String? = SignedInUserStore
                    .signedInUser
                    ?.outlet?.ctaText

                val delegateInstance = HorizontalProductWidgetConfig(
                    product = product,
                    launchingSoonText = label,
                    index = index + 1,
                    source = meta?.source,
                    referenceId = meta?.referenceId,
                    referenceType = meta?.referenceType
                )
                delegateInstance.setOwner(viewModel)
                delegateInstance.setSortOrder(index)
                // Each card starts with an add-to-cart status built from false and the card
                // itself.
                delegateInstance.addToCartStatus =
                    HorizontalProductWidgetConfig.buildAddToCartStatus(
                        false,
                        delegateInstance
                    )

                delegateInstance
            }
            ?.toList()

}
