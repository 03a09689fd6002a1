package com.elsavo.app.v2.widgets.hporderhistoryitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 93 of HPWidgetAdapter: shows HPOrderHistoryItemWidgetConfig's order.creationDatetime, order.invoiceNumber, order.paymentStatus, order.status.
 */
class HpOrderHistoryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderHistoryItemWidgetConfig> {

    private val orderCreationDatetime: TextView
    private val orderInvoiceNumber: TextView
    private val orderPaymentStatus: TextView
    private val orderStatus: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_order_history_item_widget, this, true)
        orderCreationDatetime = findViewById(R.id.orderCreationDatetime)
        orderInvoiceNumber = findViewById(R.id.orderInvoiceNumber)
        orderPaymentStatus = findViewById(R.id.orderPaymentStatus)
        orderStatus = findViewById(R.id.orderStatus)
    }

    override fun bind(config: HPOrderHistoryItemWidgetConfig) {
        orderCreationDatetime.text = config.order?.creationDatetime
        orderCreationDatetime.isVisible = !orderCreationDatetime.text.isNullOrBlank()
        orderInvoiceNumber.text = config.order?.invoiceNumber
        orderInvoiceNumber.isVisible = !orderInvoiceNumber.text.isNullOrBlank()
        orderPaymentStatus.text = config.order?.paymentStatus
        orderPaymentStatus.isVisible = !orderPaymentStatus.text.isNullOrBlank()
        orderStatus.text = config.order?.status
        orderStatus.isVisible = !orderStatus.text.isNullOrBlank()
    }
}
