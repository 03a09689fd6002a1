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

/**
 * View type 88 of HPWidgetAdapter: shows HPWelveLiaSummaryItemWidgetConfig's product.imagePath, product.categoryName, product.productName, product.issueNudgeMessage.
 */
class HpWelveLiaSummaryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWelveLiaSummaryItemWidgetConfig> {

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

    override fun bind(config: HPWelveLiaSummaryItemWidgetConfig) {
        productImagePath.isVisible = !config.product?.imagePath.isNullOrBlank()
        Glide.with(this).load(config.product?.imagePath).into(productImagePath)
        productCategoryName.setTextOrGone(config.product?.categoryName)
        productProductName.setTextOrGone(config.product?.productName)
        productIssueNudgeMessage.setTextOrGone(config.product?.issueNudgeMessage)
    }
}
