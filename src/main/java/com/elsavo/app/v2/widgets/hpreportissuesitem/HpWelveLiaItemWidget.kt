package com.elsavo.app.v2.widgets.hpreportissuesitem

import android.content.Context
import android.util.AttributeSet
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.ReportedProductWidget

/**
 * View type 86 of HPWidgetAdapter: shows HPWelveLiaItemWidgetConfig's product.imagePath, product.categoryName, product.productName, product.issueNudgeMessage.
 */
class HpWelveLiaItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ReportedProductWidget<HPWelveLiaItemWidgetConfig>(context, attrs, defStyleAttr, { it.product })
