package com.elsavo.app.v2.widgets.hpcheckoutpaymentItem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 5 of HPWidgetAdapter: shows HPCheckoutPaymentItemWidgetConfig's paymentOption.amountString, paymentOption.heading, paymentOption.message, paymentOption.nudge.title.
 */
class HpCheckoutPaymentItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCheckoutPaymentItemWidgetConfig> {

    private val paymentOptionAmountString: TextView
    private val paymentOptionHeading: TextView
    private val paymentOptionMessage: TextView
    private val paymentOptionNudgeTitle: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_checkout_payment_item_widget, this, true)
        paymentOptionAmountString = findViewById(R.id.paymentOptionAmountString)
        paymentOptionHeading = findViewById(R.id.paymentOptionHeading)
        paymentOptionMessage = findViewById(R.id.paymentOptionMessage)
        paymentOptionNudgeTitle = findViewById(R.id.paymentOptionNudgeTitle)
    }

    override fun bind(config: HPCheckoutPaymentItemWidgetConfig) {
        paymentOptionAmountString.text = config.paymentOption?.amountString
        paymentOptionAmountString.isVisible = !paymentOptionAmountString.text.isNullOrBlank()
        paymentOptionHeading.text = config.paymentOption?.heading
        paymentOptionHeading.isVisible = !paymentOptionHeading.text.isNullOrBlank()
        paymentOptionMessage.text = config.paymentOption?.message
        paymentOptionMessage.isVisible = !paymentOptionMessage.text.isNullOrBlank()
        paymentOptionNudgeTitle.text = config.paymentOption?.nudge?.title
        paymentOptionNudgeTitle.isVisible = !paymentOptionNudgeTitle.text.isNullOrBlank()
    }
}
