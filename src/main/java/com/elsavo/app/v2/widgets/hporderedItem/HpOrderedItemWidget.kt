/*
 * Renders one ordered product: its image, name and any issue nudge message from cartProduct, plus
 * quantity, price and a message from productInfo. bind uses the ordered quantity and price when
 * they are present and falls back to the delivered ones, putting each label before its value.
 * Every text is recomputed on each bind, so a reused view carries nothing over from a previous
 * item.
 */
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
 * View type 17 of HPWidgetAdapter: shows HPOrderedItemWidgetConfig's cartProduct.imagePath, cartProduct.productName, cartProduct.issueNudgeMessage,
 * productInfo's ordered quantity and price (each label with its value) and productMsgCTA.text; the
 * list names the category above its items.
 */
class HpOrderedItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderedItemWidgetConfig> {

    private val cartProductImagePath: ImageView
    private val productInfoQty: TextView
    private val productInfoPrice: TextView
    private val cartProductProductName: TextView
    private val cartProductIssueNudgeMessage: TextView
    private val productInfoProductMsg: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_ordered_item_widget, this, true)
        cartProductImagePath = findViewById(R.id.cartProductImagePath)
        productInfoQty = findViewById(R.id.productInfoQty)
        productInfoPrice = findViewById(R.id.productInfoPrice)
        cartProductProductName = findViewById(R.id.cartProductProductName)
        cartProductIssueNudgeMessage = findViewById(R.id.cartProductIssueNudgeMessage)
        productInfoProductMsg = findViewById(R.id.productInfoProductMsg)
    }

    override fun bind(config: HPOrderedItemWidgetConfig) {
        cartProductImagePath.isVisible = !config.cartProduct?.imagePath.isNullOrBlank()
        Glide.with(this).load(config.cartProduct?.imagePath).into(cartProductImagePath)
        cartProductProductName.setTextOrGone(config.cartProduct?.productName)
        // productInfo is used without a null check, so its type is non-null and only its CTAs may
        // be missing.
        val info = config.productInfo
        // What was ordered: productInfo puts it in the ordered CTAs beside a short delivery, else in the delivered ones.
        productInfoQty.setTextOrGone((info.qtyOrderedCTA ?: info.qtyDeliveredCTA)?.text?.let { "${info.qtyLabelCTA?.text} $it" })
        // Same rule for price: priceOrderedCTA wins whenever it is non-null, even if its text is
        // null.
        productInfoPrice.setTextOrGone((info.priceOrderedCTA ?: info.priceDeliveredCTA)?.text?.let { "${info.priceLabelCTA?.text} $it" })
        cartProductIssueNudgeMessage.setTextOrGone(config.cartProduct?.issueNudgeMessage)
        // Read from productInfo, not cartProduct, unlike the name and nudge message above.
        productInfoProductMsg.setTextOrGone(info.productMsgCTA?.text)
    }
}
