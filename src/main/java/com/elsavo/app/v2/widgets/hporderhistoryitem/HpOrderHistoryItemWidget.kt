/*
 * Binds one order-history row: a payment-error image and four order strings from
 * HPOrderHistoryItemWidgetConfig, shown in views that init inflates and looks up once. The
 * constructor creates the views and bind only writes values into them. A view that HPWidgetAdapter
 * reuses can therefore be bound again with another config.
 */
package com.elsavo.app.v2.widgets.hporderhistoryitem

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
 * View type 93 of HPWidgetAdapter: shows HPOrderHistoryItemWidgetConfig's paymentErrorMsgCTA.imageText, order.creationDatetime, order.invoiceNumber, order.orderNo, order.paymentStatus.
 */
class HpOrderHistoryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderHistoryItemWidgetConfig> {

    private val paymentErrorMsgCTAImageText: ImageView
    private val orderCreationDatetime: TextView
    private val orderInvoiceNumber: TextView
    private val orderOrderNo: TextView
    private val orderPaymentStatus: TextView

    init {
        orientation = VERTICAL
        // Inflating with attachToRoot true places the layout under this LinearLayout, so the
        // lookups below find its children and must come after this call.
        LayoutInflater.from(context).inflate(R.layout.hp_order_history_item_widget, this, true)
        paymentErrorMsgCTAImageText = findViewById(R.id.paymentErrorMsgCTAImageText)
        orderCreationDatetime = findViewById(R.id.orderCreationDatetime)
        orderInvoiceNumber = findViewById(R.id.orderInvoiceNumber)
        orderOrderNo = findViewById(R.id.orderOrderNo)
        orderPaymentStatus = findViewById(R.id.orderPaymentStatus)
    }

    override fun bind(config: HPOrderHistoryItemWidgetConfig) {
        // The image shows only when imageText is non-null and not blank; null, an empty string or
        // spaces hide it. The value is read through buildOrderHistoryInfo rather than straight off
        // the config.
        paymentErrorMsgCTAImageText.isVisible = !config.buildOrderHistoryInfo().paymentErrorMsgCTA?.imageText.isNullOrBlank()
        Glide.with(this).load(config.buildOrderHistoryInfo().paymentErrorMsgCTA?.imageText).into(paymentErrorMsgCTAImageText)
        orderCreationDatetime.setTextOrGone(config.order?.creationDatetime)
        orderInvoiceNumber.setTextOrGone(config.order?.invoiceNumber)
        orderOrderNo.setTextOrGone(config.order?.orderNo)
        orderPaymentStatus.setTextOrGone(config.order?.paymentStatus)
    }
}
