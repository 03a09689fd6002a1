/*
 * Inflates a layout into this vertical LinearLayout and looks up its two error TextViews once, at
 * construction. Each bind then passes the config's two messages to setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpcreditcustompaymentoption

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
 * View type 127 of HPWidgetAdapter: shows HPCreditCustomPaymentOptionWidgetConfig's minPaymentValueError, maxPaymentValueError.
 */
class HpCreditCustomPaymentOptionWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditCustomPaymentOptionWidgetConfig> {

    private val minPaymentValueError: TextView
    private val maxPaymentValueError: TextView

    init {
        orientation = VERTICAL
        // Inflating with this as the root and attachToRoot true adds the layout's views as
        // children here. That must happen before the findViewById calls below, and an id absent
        // from the layout makes the non-null assignment throw at construction.
        LayoutInflater.from(context).inflate(R.layout.hp_credit_custom_payment_option_widget, this, true)
        minPaymentValueError = findViewById(R.id.minPaymentValueError)
        maxPaymentValueError = findViewById(R.id.maxPaymentValueError)
    }

    override fun bind(config: HPCreditCustomPaymentOptionWidgetConfig) {
        // The two messages are set independently, so both errors can show at once.
        minPaymentValueError.setTextOrGone(config.minPaymentValueError)
        maxPaymentValueError.setTextOrGone(config.maxPaymentValueError)
    }
}
