package com.elsavo.app.v2.widgets.ordersuccessheader

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 76 of HPWidgetAdapter: shows HPOrderSuccessHeaderWidgetConfig's orderDetails.title, orderDetails.subtitle, orderDetails.helpText, title.
 */
class OrderSuccessHeaderWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<HPOrderSuccessHeaderWidgetConfig> {

    private val orderDetailsTitle: TextView
    private val orderDetailsSubtitle: TextView
    private val orderDetailsHelpText: TextView
    private val title: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.order_success_header_widget, this, true)
        orderDetailsTitle = findViewById(R.id.orderDetailsTitle)
        orderDetailsSubtitle = findViewById(R.id.orderDetailsSubtitle)
        orderDetailsHelpText = findViewById(R.id.orderDetailsHelpText)
        title = findViewById(R.id.title)
    }

    override fun bind(config: HPOrderSuccessHeaderWidgetConfig) {
        orderDetailsTitle.text = config.orderDetails?.title
        orderDetailsTitle.isVisible = !orderDetailsTitle.text.isNullOrBlank()
        orderDetailsSubtitle.text = config.orderDetails?.subtitle
        orderDetailsSubtitle.isVisible = !orderDetailsSubtitle.text.isNullOrBlank()
        orderDetailsHelpText.text = config.orderDetails?.helpText
        orderDetailsHelpText.isVisible = !orderDetailsHelpText.text.isNullOrBlank()
        title.text = config.title
        title.isVisible = !title.text.isNullOrBlank()
    }
}
