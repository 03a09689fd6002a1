package com.elsavo.app.v2.widgets.hpreportissuesitem

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import com.elsavo.app.v2.widgets.hpreportissuessummaryitem.ReportedProductWidget

/**
 * View type 86 of HPWidgetAdapter: shows HPWelveLiaItemWidgetConfig's product.imagePath, product.categoryName, product.productName, product.issueNudgeMessage,
 * and the tick that picks an item to report (shown where isCbVisible); the tick is kept in the
 * config's isChecked, which the issue report's Proceed reads.
 */
class HpWelveLiaItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ReportedProductWidget<HPWelveLiaItemWidgetConfig>(context, attrs, defStyleAttr, { it.product }) {

    private val selectCb = AppCompatCheckBox(context).apply { text = "Report this item" }

    init {
        addView(selectCb)
    }

    override fun bind(config: HPWelveLiaItemWidgetConfig) {
        super.bind(config)
        selectCb.setOnCheckedChangeListener(null)
        selectCb.isChecked = config.isChecked == true
        selectCb.isVisible = config.isCbVisible == true
        selectCb.setOnCheckedChangeListener { _, checked -> config.isChecked = checked }
    }
}
