package com.elsavo.app.v2.widgets.hpcreditheader

import android.content.Context
import com.zomato.ui.atomiclib.utils.setTextOrGone
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 124 of HPWidgetAdapter: shows HPCreditHeaderWidgetConfig's creditResponse.creditInfo: the limit, the
 * credit left and the credit used, each after its sub-heading (the empty cycle's info is the no-transactions widget's),
 * then the bill (billingInfo), whose CTA hands its action to the credit screen as the payment dues' CTA.
 */
class HpCreditHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditHeaderWidgetConfig> {

    private val creditLimitText: TextView
    private val creditLeftText: TextView
    private val usedCreditLimitText: TextView
    private val billingInfoText: TextView
    private val payDuesCta: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_credit_header_widget, this, true)
        creditLimitText = findViewById(R.id.creditLimitText)
        creditLeftText = findViewById(R.id.creditLeftText)
        usedCreditLimitText = findViewById(R.id.usedCreditLimitText)
        billingInfoText = findViewById(R.id.billingInfoText)
        payDuesCta = findViewById(R.id.payDuesCta)
    }

    override fun bind(config: HPCreditHeaderWidgetConfig) {
        val info = config.creditResponse?.creditInfo
        creditLimitText.setTextOrGone(line(info?.totalCreditLimitSubHeading, info?.totalCreditLimit))
        creditLeftText.setTextOrGone(line(info?.creditLeftSubHeading, info?.creditLeft))
        usedCreditLimitText.setTextOrGone(line(info?.usedCreditLimitSubHeading, info?.usedCreditLimit))
        val bill = config.creditResponse?.billingInfo
        billingInfoText.setTextOrGone(line(bill?.heading, bill?.subHeading))
        payDuesCta.setTextOrGone(bill?.cta?.text)
        payDuesCta.setOnClickListener { config.vm?.handleWidgetAction("action_credit_header_payment_dues_cta_click", bill?.cta?.action) }
    }

    /** "Credit limit: ₹50,000"; a value without its sub-heading stands alone, and no value shows nothing. */
    private fun line(heading: String?, value: String?): String? = when {
        value.isNullOrBlank() -> null
        heading.isNullOrBlank() -> value
        else -> "$heading: $value"
    }
}
