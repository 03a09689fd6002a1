package com.elsavo.app.v2.widgets.hpreportissuessummaryitem

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import app.jaltetro.WelveLiaSummaryItemWidget
import app.jaltetro.WelveLiaSummaryItemWidgetConfig
import app.model2.ProductDetailsForOrder
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.android.zcommons.utils.GsonProvider

/**
 * View type 88 of HPWidgetAdapter: a reported item on the issue summary, shown by the report's
 * summary row WelveLiaSummaryItemWidget (name, issue quantity, reason, photos and comment, price),
 * with HPWelveLiaSummaryItemWidgetConfig's product read into the row's product type.
 */
class HpWelveLiaSummaryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), BindableWidget<HPWelveLiaSummaryItemWidgetConfig> {

    private val row = WelveLiaSummaryItemWidget(context).also { addView(it) }

    override fun bind(config: HPWelveLiaSummaryItemWidgetConfig) {
        val gson = GsonProvider.gson
        row.bindConfig(WelveLiaSummaryItemWidgetConfig(gson.fromJson(gson.toJson(config.product), ProductDetailsForOrder::class.java)))
    }
}
