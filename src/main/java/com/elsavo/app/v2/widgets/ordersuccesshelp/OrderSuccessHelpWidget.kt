/*
 * Shows the three texts of the config's help info in a vertical LinearLayout inflated once at
 * construction. Here bind sets each text and then its visibility itself, without setTextOrGone,
 * reading getHelpInfo() once per bind.
 */
package com.elsavo.app.v2.widgets.ordersuccesshelp

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 78 of HPWidgetAdapter: shows HPOrderSuccessHelpWidgetConfig's help info (the order's
 * help text, and the phone number and email of the current config response).
 */
class OrderSuccessHelpWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderSuccessHelpWidgetConfig> {

    private val title: TextView
    private val phoneNo: TextView
    private val email: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.order_success_help_widget, this, true)
        title = findViewById(R.id.title)
        phoneNo = findViewById(R.id.phoneNo)
        email = findViewById(R.id.email)
    }

    override fun bind(config: HPOrderSuccessHelpWidgetConfig) {
        // Read once, so all three views show the same help info.
        val helpInfo = config.getHelpInfo()
        title.text = helpInfo.title
        // The text is set before this check, so a blank value such as "" still replaces the old
        // text while the view is hidden.
        title.isVisible = !helpInfo.title.isNullOrBlank()
        phoneNo.text = helpInfo.phoneNo
        phoneNo.isVisible = !helpInfo.phoneNo.isNullOrBlank()
        email.text = helpInfo.email
        email.isVisible = !helpInfo.email.isNullOrBlank()
    }
}
