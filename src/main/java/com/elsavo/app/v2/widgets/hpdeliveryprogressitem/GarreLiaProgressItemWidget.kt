package com.elsavo.app.v2.widgets.hpdeliveryprogressitem

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 67 of HPWidgetAdapter: shows GarreLiaStatusWidgetConfig's deliveryStatus.status, activeStyle.deliveryStatus.status.
 */
class GarreLiaProgressItemWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<GarreLiaStatusWidgetConfig> {

    private val deliveryStatusStatus: TextView
    private val activeStyleDeliveryStatusStatus: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.garre_lia_progress_item_widget, this, true)
        deliveryStatusStatus = findViewById(R.id.deliveryStatusStatus)
        activeStyleDeliveryStatusStatus = findViewById(R.id.activeStyleDeliveryStatusStatus)
    }

    override fun bind(config: GarreLiaStatusWidgetConfig) {
        deliveryStatusStatus.text = config.deliveryStatus?.status
        deliveryStatusStatus.isVisible = !deliveryStatusStatus.text.isNullOrBlank()
        activeStyleDeliveryStatusStatus.text = config.activeStyle?.deliveryStatus?.status
        activeStyleDeliveryStatusStatus.isVisible = !activeStyleDeliveryStatusStatus.text.isNullOrBlank()
    }
}
