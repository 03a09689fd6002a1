package com.elsavo.app.v2.widgets.hpreportissuessummaryitem

import android.content.Context
import android.util.AttributeSet

/**
 * View type 88 of HPWidgetAdapter: shows HPWelveLiaSummaryItemWidgetConfig's product.imagePath, product.categoryName, product.productName, product.issueNudgeMessage.
 */
class HpWelveLiaSummaryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ReportedProductWidget<HPWelveLiaSummaryItemWidgetConfig>(context, attrs, defStyleAttr, { it.product })
