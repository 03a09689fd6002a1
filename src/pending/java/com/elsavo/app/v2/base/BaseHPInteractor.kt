package com.elsavo.app.v2.base

import com.elsavo.app.v2.beans.HPFilterRailWidget1Data
import com.elsavo.app.v2.beans.HPWidgetProductRailType1Data
import com.elsavo.app.v2.utilities.ScreenUtils
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpfilterrail.HpFilterRailItemWidgetConfig
import com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetConfig

// Builds filter-rail and product-rail widget configs from beans and runs the
// product checks they depend on.
open class BaseHPInteractor {

    companion object

    /**
     * These fields are kept on the instance between calls, so each config uses whatever values
     * they held when it was built.
     */
    private var names: List<String>? = null
    private var offerCount: Int = -1
    private var showDiscount: Boolean = false
    private var label: String? = null
    private var pageId: String? = null
    private var multiQuantity: Boolean = false

    private fun getFilterRailConfigs(
        widgetData: HPFilterRailWidget1Data?,
        widgetPosition: Int,
        tag: String?,
        vm: BaseHPVM<*, *>?,
    ): List<HPWidgetConfig>? = widgetData?.sections?.mapIndexed { index, item ->
        HpFilterRailItemWidgetConfig(
            data = item,
            selectedConfig = widgetData.selectedConfig,
            unSelectedConfig = widgetData.unSelectedConfig,
            totalCount = index + 1
        ).apply {
            this.vm = vm
            // sortOrder starts at 0, while totalCount starts at 1.
            this.sortOrder = index
            this.badgeCount = widgetPosition
            this.tag = tag
            this.impression = item.impressionTrackingData?.toImpressionData()
        }
    }?.toMutableList()

    private fun getProductRailConfigs(
        widgetData: HPWidgetProductRailType1Data?,
        origin: String?,
        departmentId: String?,
        subCategoryId: String?,
        tag: String?,
        vm: BaseHPVM<*, *>?,
        badgeCount: Int,
    ): List<HPWidgetConfig>? {
        // Without a view model there is no application to measure the screen width from.
        vm ?: return null
        // Only products with isInStock == true are kept, so a null stock flag counts as out of
        // stock. An empty result gives an empty list, not null.
        val products = widgetData?.products?.filter { it.isInStock == true }
        // These checks run before the mapping below, which reads offerCount, showDiscount and
        // multiQuantity for every card.
        products?.let { computeOfferCount(it) }
        products?.let { computeTagTextPresent(it) }
        products?.let { checkMultiQuantity(it) }

        return products?.mapIndexed { index, product ->
            product.apply {
                // Fall back to 999 when no available quantity is set
                this.availableQty = this.availableQty ?: 999
                // This writes to the product bean itself, not to a copy.
                this.requiredQty = 0
            }
            // The card size is truncated to an Int, so a 1080 px wide screen gives 464 px (1080 ×
            // 0.43 = 464.4).
            HPHorizontalProductWidgetConfig(
                data = product,
                quantity = 1,
                totalCount = index + 1,
                // Each card takes 43% of the screen width
                size = (ScreenUtils.getScreenWidth(vm.application) * 0.43f).toInt(),
                priceShowTagPresent = showDiscount,
                origin = origin,
                departmentId = departmentId,
                subCategoryId = subCategoryId,
                multiQuantity = multiQuantity,
                offerCount = offerCount,
                ctaText = UserSession.getSignedInUserResponse()?.outletDetails?.ctaText,
                productCardMarginConfig = widgetData?.productCardMarginConfig
            ).apply {
                this.vm = vm
                this.sortOrder = index
                this.badgeCount = badgeCount
                this.rvPaddingConfig =
                    HPHorizontalProductWidgetConfig.buildRvPaddingConfig(showSeeAllCTA = false, this)
                this.impression = product.impressionTrackingData?.toImpressionData()
                this.tag = tag
            }
        }?.toMutableList()
    }

}
