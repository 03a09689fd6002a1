package com.elsavo.app.v2.widgets.hporderedItem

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
 * View type 17 of HPWidgetAdapter: shows HPOrderedItemWidgetConfig's cartProduct.imagePath, cartProduct.categoryName, cartProduct.productName, cartProduct.issueNudgeMessage, productInfo.productMsgCTA.text.
 */
class HpOrderedItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderedItemWidgetConfig> {

    private val cartProductImagePath: ImageView
    private val cartProductCategoryName: TextView
    private val cartProductProductName: TextView
    private val cartProductIssueNudgeMessage: TextView
    private val productInfoProductMsg: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_ordered_item_widget, this, true)
        cartProductImagePath = findViewById(R.id.cartProductImagePath)
        cartProductCategoryName = findViewById(R.id.cartProductCategoryName)
        cartProductProductName = findViewById(R.id.cartProductProductName)
        cartProductIssueNudgeMessage = findViewById(R.id.cartProductIssueNudgeMessage)
        productInfoProductMsg = findViewById(R.id.productInfoProductMsg)
    }

    override fun bind(config: HPOrderedItemWidgetConfig) {
        cartProductImagePath.isVisible = !config.cartProduct?.imagePath.isNullOrBlank()
        Glide.with(this).load(config.cartProduct?.imagePath).into(cartProductImagePath)
        cartProductCategoryName.setTextOrGone(config.cartProduct?.categoryName)
        cartProductProductName.setTextOrGone(config.cartProduct?.productName)
        cartProductIssueNudgeMessage.setTextOrGone(config.cartProduct?.issueNudgeMessage)
        productInfoProductMsg.setTextOrGone(config.productInfo.productMsgCTA?.text)
    }
}
