package com.elsavo.app.v2.base

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.elsavo.app.hpuikit.utilities.HPMap
import com.elsavo.app.v2.beans.CartUpdateErrorData
import com.elsavo.app.v2.beans.EndPointData
import com.elsavo.app.v2.beans.MarginsParams
import com.elsavo.app.v2.beans.ProductV2
import com.elsavo.app.v2.beans.RailMeta
import com.elsavo.app.v2.utilities.HeaderUtils
import com.elsavo.app.v2.utilities.ResponseParser
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproducts.HPTelviDorWidgetConfig
import com.elsavo.network.HPNetworkUtil
import kotlinx.coroutines.n0

open class BaseHPInteractor(appCoroutineScope: n0? = null) {
    private var showDiscount = false

    private var multiQuantity = false

    private var pageId: String? = null

    companion object

    private var label: String? = null

    open fun getLabel(): String? {
        return label
    }

    /**
     * Round-trips the element through a JSON string. Any parse failure yields null instead of
     * throwing.
     */
    fun parseCartUpdateError(errorBody: JsonElement?): CartUpdateErrorData? {
        return try {
            val json = HPNetworkUtil.getGson().toJson(errorBody)
            HPNetworkUtil.getGson().fromJson(json, CartUpdateErrorData::class.java)
        } catch (e: Exception) {
            null
        }
    }

    fun buildProductsWidgetConfig(
        rail: RailMeta?,
        products: List<ProductV2>?,
        posCount: Int,
        viewModel: BaseHPVM<*, *>
    ): HPTelviDorWidgetConfig? {
        // Keeps only products whose isInStock is exactly true; a null flag counts as out of stock.
        val productsOfV2 = products?.filter {
            it.isInStock == true
        }?.let {
            ArrayList(
                it
            )
        }
        // These three calls must run before the configs below are built, because each config
        // copies offerCount, showDiscount and multiQuantity. They also run when the method then
        // returns null, so the getters reflect the last filtered list.
        productsOfV2?.let { computeOfferCount(it) }
        productsOfV2?.let { computeTagTextPresent(it) }
        productsOfV2?.let { checkMultiQuantity(it) }
        if (rail == null || productsOfV2 == null || productsOfV2.isEmpty()) return null
        val productItems = ArrayList<HPHorizontalProductWidgetConfig>(productsOfV2.size)
        productsOfV2.forEachIndexed { index, product ->
            product.availableQty = product.availableQty ?: 999
            product.requiredQty = 0
            productItems += HPHorizontalProductWidgetConfig(
                product,
                null,
                UserSession.fetchDetails?.outletDetails?.ctaText,
                null,
                1,
                position = index + 1,
                itemWidth = (ScreenUtils.getScreenWidth(viewModel.getApplication()) * 0.43f).toInt(),
                source = rail.source,
                referenceId = rail.referenceId,
                referenceType = rail.referenceType,
                offerCount = offerCount,
                isTagTextPresent = showDiscount,
                isMultiQuantity = multiQuantity
            ).apply {
                this.vm = viewModel
                sortOrder = index
                cartHandler = HPHorizontalProductWidgetConfig.getCartHandler(
                    false,
                    this
                )
                impression = product.impressionTrackingData?.toImpressionData()
                componentType = ResponseParser.ScreenType.SingleComponent.value
                badgeCount = posCount
                this.tag = ResponseParser.SourceType.Listing.value
            }
        }
        return HPTelviDorWidgetConfig(
            heading = rail.heading,
            seeAllText = rail.seeAllText,
            products = productItems.toList(),
            showDivider = false,
            isNested = true,
            headerPadding = HeaderUtils.dpToPx(4F)
        ).apply {
            sortOrder = posCount
            impression = rail.impressionTrackingData?.toImpressionData()
            this.vm = viewModel
            this.tag = ResponseParser.SourceType.Listing.value
            componentType = ResponseParser.ScreenType.Rail.value
        }
    }

    private var offerCount: Int = -1

    fun getOfferCount(): Int {
        return offerCount
    }

    fun buildProductWidgets(
        rail: RailMeta? = null,
        products: List<ProductV2>?,
        posCount: Int,
        tag: String?,
        viewModel: BaseHPVM<*, *>,
        padding: MarginsParams? = null,
        paddingNudgeBlock: String? = null
    ): List<HPWidgetConfig>? {
        val productsOfV2 = products?.filter {
            it.isInStock == true
        }?.let {
            ArrayList(
                it
            )
        }
        productsOfV2?.let { computeOfferCount(it) }
        productsOfV2?.let { computeTagTextPresent(it) }
        productsOfV2?.let { checkMultiQuantity(it) }
        // Returns null only when products is null. If every product is out of stock, the result is
        // an empty list.
        if (productsOfV2 == null) return null
        return productsOfV2.let { items ->
            items.mapIndexed { index, product ->
                product.availableQty = product.availableQty ?: 999
                product.requiredQty = 0
                HPHorizontalProductWidgetConfig(
                    product,
                    null,
                    UserSession.fetchDetails?.outletDetails?.ctaText,
                    null,
                    1,
                    position = index + 1,
                    itemWidth = (ScreenUtils.getScreenWidth(viewModel.getApplication()) * 0.43f).toInt(),
                    source = rail?.source ?: paddingNudgeBlock,
                    referenceId = rail?.referenceId,
                    referenceType = rail?.referenceType,
                    offerCount = offerCount,
                    isTagTextPresent = showDiscount,
                    isMultiQuantity = multiQuantity,
                    padding = padding
                ).apply {
                    this.vm = viewModel
                    sortOrder = index
                    cartHandler = HPHorizontalProductWidgetConfig.getCartHandler(
                        false,
                        this
                    )
                    impression = product.impressionTrackingData?.toImpressionData()
                    this.tag = tag
                    badgeCount = posCount
                }
            }.toList()
        }
    }

    fun buildRailConfig(
        rail: RailMeta?, products: List<ProductV2>?, railId: String?,
        firstVisibleItemPosition: Int, tag: String?, viewModel: BaseHPVM<*, *>
    ): HPTelviDorWidgetConfig? {

        if (rail == null || products.isNullOrEmpty()) return null

        return HPTelviDorWidgetConfig(
            heading = rail.heading,
            description = rail.description,
            seeAllText = rail.seeAllText,
            cta = rail.seeAllCTA,
            products = buildProductWidgets(rail, products, firstVisibleItemPosition, tag, viewModel),
            showSeeAll = rail.multilineSupport?.maxTilesInLine?.let { it < products.size }
                ?: false,
            showDivider = false,
            headerPadding = HeaderUtils.dpToPx(16F),
            railId = railId,
            margin = HeaderUtils.dpToPx(16F),
            contentPadding = HeaderUtils.dpToPx(8F)).apply {
            componentType = ResponseParser.ScreenType.Rail.value
            sortOrder = firstVisibleItemPosition
            impression = rail.impressionTrackingData?.toImpressionData()
            this.vm = viewModel
            this.tag = tag
        }
    }

    private var names: List<String>? = null

    open fun getNames(): List<String>? {
        return names
    }

    fun getPageId(): String? {
        return pageId
    }

    fun isMultiQuantity() = multiQuantity

    fun isTagTextPresent() = showDiscount

    /**
     * Does nothing when endPointData is null. When its body is null, the result holds only the
     * postData entries.
     */
    fun mergeDataIntoJson(endPointData: EndPointData?, postData: HPMap?) {
        val rootData =
            endPointData?.body?.let {
                HeaderUtils.toJsonObject(it)
            }

        // Create new JSON object
        val merged = JsonObject()

        // Copy original data
        if (rootData != null) {
            for (key in rootData.keySet()) {
                val value = rootData.get(key)
                when {
                    // Booleans and nested values fall through to the else branch and are added
                    // unchanged.
                    value.isJsonPrimitive && value.asJsonPrimitive.isString ->
                        merged.addProperty(key, value.asString)

                    value.isJsonPrimitive && value.asJsonPrimitive.isNumber ->
                        merged.addProperty(key, value.asNumber)

                    else ->
                        merged.add(key, value)
                }
            }
        }

        // Copy map data
        postData?.map?.forEach { (key, value) ->
            when (value) {
                is String -> merged.addProperty(key, value)
                is Number -> merged.addProperty(key, value)
                is Boolean -> merged.addProperty(key, value)
                is Char -> merged.addProperty(key, value)
                else -> merged.add(key, Gson().toJsonTree(value))
            }
        }

        // Replace endPointData body with merged JSON
        endPointData?.body = merged
    }

    fun setPageId(pageId: String?) {
        this.pageId = pageId
    }

    fun checkMultiQuantity(products: List<ProductV2>) {
        // Reset first so a flag left over from an earlier list cannot stick. It becomes true when
        // any product's minimum order quantity is above 1.
        multiQuantity = false
        products.forEach { product ->
            product.quantity?.minimumOrderQuantity?.let { min ->
                if (min > 1) multiQuantity = true
            }
        }
    }

    /**
     * Leaves offerCount at the largest offer list size found, counting only sizes 0, 1 and 2; a
     * missing list counts as 0. Sizes [1, 3, 0] give 1, and an empty list, or one where every
     * product has more than two offers, leaves it at -1.
     */
    fun computeOfferCount(products: List<ProductV2>) {
        offerCount = -1
        products.forEach { product ->
            if (product.offersV3.isNullOrEmpty() && offerCount < 0) offerCount = 0
            if (product.offersV3?.size == 0 && offerCount < 0) offerCount = 0
            if (product.offersV3?.size == 1 && offerCount < 1) offerCount = 1
            if (product.offersV3?.size == 2 && offerCount < 2) offerCount = 2
        }
    }

    fun computeTagTextPresent(products: List<ProductV2>) {
        // True when at least one product has non-blank top nudge text.
        showDiscount = false
        products.forEach { product ->
            if (!product.topNudgeInfo?.text.isNullOrBlank()) showDiscount = true
        }
    }

}
