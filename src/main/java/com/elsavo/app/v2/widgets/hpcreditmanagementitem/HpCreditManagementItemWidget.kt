/*
 * Inflates one layout, keeps its single TextView, and on every bind writes the config's credit
 * message into it through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpcreditmanagementitem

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
 * View type 38 of HPWidgetAdapter: shows HPCreditManagementWidgetConfig's credit.creditMessage.
 */
class HpCreditManagementItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPCreditManagementWidgetConfig> {

    private val creditCreditMessage: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.hp_credit_management_item_widget, this, true)
        // This lookup has to follow inflation, since before it this view has no children to
        // search.
        creditCreditMessage = findViewById(R.id.creditCreditMessage)
    }

    override fun bind(config: HPCreditManagementWidgetConfig) {
        // Because of the safe call on credit, a config without it hands null to setTextOrGone, the
        // same as a missing message.
        creditCreditMessage.setTextOrGone(config.credit?.creditMessage)
    }
}
