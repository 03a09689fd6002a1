package com.elsavo.app.v2.widgets.hpreportissuessummaryitem

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.beans.ProductDetailsForOrder

/**
 * A reported order item's image, category, name and issue nudge: the view of HpWelveLiaItemWidget
 * (named by HPWidgetAdapter), naming where its config keeps the product.
 */
abstract class ReportedProductWidget<C>(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
    private val productOf: (C) -> ProductDetailsForOrder?
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<C> {

    private val productImagePath: ImageView
    private val productCategoryName: TextView
    private val productProductName: TextView
    private val productIssueNudgeMessage: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_welve_lia_summary_item_widget, this, true)
        productImagePath = findViewById(R.id.productImagePath)
        productCategoryName = findViewById(R.id.productCategoryName)
        productProductName = findViewById(R.id.productProductName)
        productIssueNudgeMessage = findViewById(R.id.productIssueNudgeMessage)
    }

    override fun bind(config: C) {
        productImagePath.isVisible = !productOf(config)?.imagePath.isNullOrBlank()
        Glide.with(this).load(productOf(config)?.imagePath).into(productImagePath)
        productCategoryName.setTextOrGone(productOf(config)?.categoryName)
        productProductName.setTextOrGone(productOf(config)?.productName)
        productIssueNudgeMessage.setTextOrGone(productOf(config)?.issueNudgeMessage)
    }
}
