package com.elsavo.app.v2.widgets.ordersuccessdeliveryitem

import android.content.Context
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
 * View type 77 of HPWidgetAdapter: shows HPOrderSuccessDeliveryItemWidgetConfig's headerIconURL, splitOrder.delivery.date, splitOrder.delivery.title, splitOrder.orderNumber, splitOrder.paymentStatus.text.
 */
class OrderSuccessDeliveryItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderSuccessDeliveryItemWidgetConfig> {

    private val headerIconURL: ImageView
    private val splitOrderDeliveryDate: TextView
    private val splitOrderDeliveryTitle: TextView
    private val splitOrderOrderNumber: TextView
    private val splitOrderPaymentStatusText: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.order_success_delivery_item_widget, this, true)
        headerIconURL = findViewById(R.id.headerIconURL)
        splitOrderDeliveryDate = findViewById(R.id.splitOrderDeliveryDate)
        splitOrderDeliveryTitle = findViewById(R.id.splitOrderDeliveryTitle)
        splitOrderOrderNumber = findViewById(R.id.splitOrderOrderNumber)
        splitOrderPaymentStatusText = findViewById(R.id.splitOrderPaymentStatusText)
    }

    override fun bind(config: HPOrderSuccessDeliveryItemWidgetConfig) {
        headerIconURL.isVisible = !config.headerIconURL.isNullOrBlank()
        Glide.with(this).load(config.headerIconURL).into(headerIconURL)
        splitOrderDeliveryDate.text = config.splitOrder?.delivery?.date
        splitOrderDeliveryDate.isVisible = !splitOrderDeliveryDate.text.isNullOrBlank()
        splitOrderDeliveryTitle.text = config.splitOrder?.delivery?.title
        splitOrderDeliveryTitle.isVisible = !splitOrderDeliveryTitle.text.isNullOrBlank()
        splitOrderOrderNumber.text = config.splitOrder?.orderNumber
        splitOrderOrderNumber.isVisible = !splitOrderOrderNumber.text.isNullOrBlank()
        splitOrderPaymentStatusText.text = config.splitOrder?.paymentStatus?.text
        splitOrderPaymentStatusText.isVisible = !splitOrderPaymentStatusText.text.isNullOrBlank()
    }
}
