/*
 * Shows four facts of one order from its config: number, order status, payment status and target
 * delivery date. The constructor inflates the layout into this vertical LinearLayout and looks up
 * the four text views once; each bind sets all four from config.order through setTextOrGone, so
 * rebinding a reused view replaces every value.
 */
package com.elsavo.app.v2.widgets.hpwalletorderdetail

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 47 of HPWidgetAdapter: shows HPWalletOrderDetailWidgetConfig's order.orderNo, order.orderStatus, order.paymentStatus, order.targetDeliveryDate.
 */
class HpWalletOrderDetailWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPWalletOrderDetailWidgetConfig> {

    private val orderOrderNo: TextView
    private val orderOrderStatus: TextView
    private val orderPaymentStatus: TextView
    private val orderTargetDeliveryDate: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_wallet_order_detail_widget, this, true)
        orderOrderNo = findViewById(R.id.orderOrderNo)
        orderOrderStatus = findViewById(R.id.orderOrderStatus)
        orderPaymentStatus = findViewById(R.id.orderPaymentStatus)
        // All four lookups come after the inflate, when the layout's views are children of this
        // one.
        orderTargetDeliveryDate = findViewById(R.id.orderTargetDeliveryDate)
    }

    override fun bind(config: HPWalletOrderDetailWidgetConfig) {
        // When order is null, each of the four calls gets null.
        orderOrderNo.setTextOrGone(config.order?.orderNo)
        orderOrderStatus.setTextOrGone(config.order?.orderStatus)
        orderPaymentStatus.setTextOrGone(config.order?.paymentStatus)
        orderTargetDeliveryDate.setTextOrGone(config.order?.targetDeliveryDate)
    }
}
