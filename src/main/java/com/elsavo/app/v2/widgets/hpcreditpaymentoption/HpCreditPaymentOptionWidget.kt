package com.elsavo.app.v2.widgets.hpcreditpaymentoption

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.TextView
import app.elsavo.utilities.formatPrice
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.ui.atomiclib.utils.dp

/**
 * View type 126 of HPWidgetAdapter: one amount the credit bill can be paid with, its title by a
 * radio that shows isSelected and its amount; a tap picks it in the list's view model.
 */
class HpCreditPaymentOptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditPaymentOptionWidgetConfig> {

    private val paymentOptionTitle: RadioButton
    private val paymentOptionAmount: TextView

    init {
        orientation = HORIZONTAL
        // The whole width of the list, so that the amount stands at the row's end.
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        setPadding(16.dp, 0, 16.dp, 0)
        LayoutInflater.from(context).inflate(R.layout.hp_credit_payment_option_widget, this, true)
        paymentOptionTitle = findViewById(R.id.paymentOptionTitle)
        paymentOptionAmount = findViewById(R.id.paymentOptionAmount)
    }

    override fun bind(config: HPCreditPaymentOptionWidgetConfig) {
        paymentOptionTitle.text = config.paymentOption?.title
        paymentOptionTitle.isChecked = config.isSelected == true
        paymentOptionAmount.text = config.paymentOption?.amount?.let { "₹" + it.formatPrice() }
        setOnClickListener { config.vm?.handleWidgetAction("action_item_selected", config) }
    }
}
