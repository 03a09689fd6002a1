/*
 * Inflates a three-text layout and, on every bind, copies one transaction's heading, sub-heading
 * and value text into it, each through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpcredittransaction

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget
import com.zomato.ui.atomiclib.utils.setTextOrGone

/**
 * View type 122 of HPWidgetAdapter: shows HPCreditTransactionWidgetConfig's transaction.heading,
 * transaction.subHeading and transaction.valueText.
 */
class HpCreditTransactionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditTransactionWidgetConfig> {

    private val transactionHeading: TextView
    private val transactionSubHeading: TextView
    private val transactionValue: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_credit_transaction_widget, this, true)
        // These three lookups follow inflation. An id the layout lacks fails the non-null
        // assignment, and the constructor throws.
        transactionHeading = findViewById(R.id.transactionHeading)
        transactionSubHeading = findViewById(R.id.transactionSubHeading)
        transactionValue = findViewById(R.id.transactionValue)
    }

    /**
     * Each view is set independently, so a transaction with only a heading still shows that
     * heading. A config whose transaction is null passes null to all three.
     */
    override fun bind(config: HPCreditTransactionWidgetConfig) {
        transactionHeading.setTextOrGone(config.transaction?.heading)
        transactionSubHeading.setTextOrGone(config.transaction?.subHeading)
        transactionValue.setTextOrGone(config.transaction?.valueText)
    }
}
