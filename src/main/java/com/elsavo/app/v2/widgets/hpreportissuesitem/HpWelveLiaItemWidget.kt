/*
 * Shows a reported product's image, category, name and nudge message, plus a checkbox built in
 * code. Bind copies the config's tick into the box, then writes each later tap back into that same
 * config object. The config, not the view, keeps the tick across rebinds.
 */
package com.elsavo.app.v2.widgets.hpreportissuesitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatCheckBox
import androidx.core.view.isVisible
import com.bumptech.glide.Glide
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.ui.atomiclib.utils.setTextOrGone

/**
 * View type 86 of HPWidgetAdapter: shows HPWelveLiaItemWidgetConfig's product.imagePath, product.categoryName, product.productName, product.issueNudgeMessage,
 * and the tick that picks an item to report (shown where isCbVisible); the tick is kept in the
 * config's isChecked, which the issue report's Proceed reads.
 */
class HpWelveLiaItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWelveLiaItemWidgetConfig> {

    private val productImagePath: ImageView
    private val productCategoryName: TextView
    private val productProductName: TextView
    private val productIssueNudgeMessage: TextView
    /**
     * Made in code, not in the layout; addView in init puts it after the inflated children, so in
     * this vertical layout it sits last.
     */
    private val selectCb = AppCompatCheckBox(context).apply { text = "Report this item" }

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_welve_lia_summary_item_widget, this, true)
        productImagePath = findViewById(R.id.productImagePath)
        productCategoryName = findViewById(R.id.productCategoryName)
        productProductName = findViewById(R.id.productProductName)
        productIssueNudgeMessage = findViewById(R.id.productIssueNudgeMessage)
        addView(selectCb)
    }

    override fun bind(config: HPWelveLiaItemWidgetConfig) {
        productImagePath.isVisible = !config.product?.imagePath.isNullOrBlank()
        Glide.with(this).load(config.product?.imagePath).into(productImagePath)
        productCategoryName.setTextOrGone(config.product?.categoryName)
        productProductName.setTextOrGone(config.product?.productName)
        productIssueNudgeMessage.setTextOrGone(config.product?.issueNudgeMessage)
        // Dropped first so that setting isChecked below doesn't fire an earlier bind's listener,
        // which would write this state into a previously bound config.
        selectCb.setOnCheckedChangeListener(null)
        // Null counts as unchecked, and a null isCbVisible below hides the box.
        selectCb.isChecked = config.isChecked == true
        selectCb.isVisible = config.isCbVisible == true
        selectCb.setOnCheckedChangeListener { _, checked -> config.isChecked = checked }
    }
}
