/*
 * Shows a product's image, category, name and nudge message, and under them a vertical list of
 * issue images drawn by a nested HPWidgetAdapter. The adapter and layout manager are set once in
 * init. Each bind refills the product views and submits the config's list to that same adapter.
 */
package com.elsavo.app.v2.widgets.hpreportissuesticketproduct

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * View type 92 of HPWidgetAdapter: shows HPWelveLiaTicketProductWidgetConfig's product.imagePath, product.categoryName, product.productName, product.issueNudgeMessage, issueImageConfigList.
 */
class HpWelveLiaTicketProductWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWelveLiaTicketProductWidgetConfig> {

    private val productImagePath: ImageView
    private val productCategoryName: TextView
    private val productProductName: TextView
    private val productIssueNudgeMessage: TextView
    private val issueImageConfigList: RecyclerView
    /**
     * One adapter per widget, kept for its lifetime, so every bind reuses it rather than building
     * a new one.
     */
    private val issueImageConfigListAdapter = HPWidgetAdapter()

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_welve_lia_ticket_product_widget, this, true)
        productImagePath = findViewById(R.id.productImagePath)
        productCategoryName = findViewById(R.id.productCategoryName)
        productProductName = findViewById(R.id.productProductName)
        productIssueNudgeMessage = findViewById(R.id.productIssueNudgeMessage)
        issueImageConfigList = findViewById(R.id.issueImageConfigList)
        // Vertical, so the images stack under the product inside this widget's own vertical
        // layout.
        issueImageConfigList.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        issueImageConfigList.adapter = issueImageConfigListAdapter
    }

    override fun bind(config: HPWelveLiaTicketProductWidgetConfig) {
        // Visible only for a non-blank imagePath; a null product also hides it.
        productImagePath.isVisible = !config.product?.imagePath.isNullOrBlank()
        // Called even when the view is hidden, so this load replaces any earlier request Glide has
        // for the view.
        Glide.with(this).load(config.product?.imagePath).into(productImagePath)
        productCategoryName.setTextOrGone(config.product?.categoryName)
        productProductName.setTextOrGone(config.product?.productName)
        productIssueNudgeMessage.setTextOrGone(config.product?.issueNudgeMessage)
        // A null product doesn't stop this line; the list comes straight from the config.
        issueImageConfigListAdapter.submitList(config.issueImageConfigList)
    }
}
