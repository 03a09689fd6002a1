package com.elsavo.app.v2.widgets.hpdeliveryslot

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.isVisible
import com.elsavo.app.R
import com.elsavo.app.v2.widgets.BindableWidget

/**
 * View type 82 of HPWidgetAdapter: shows GarreLiaSlotWidgetConfig's deliveryCharge.label, deliveryCharge.value, deliveryCharge.valueV2, deliveryCharge.tooltipValue.
 */
class GarreLiaSlotWidget @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr), BindableWidget<GarreLiaSlotWidgetConfig> {

    private val deliveryChargeLabel: TextView
    private val deliveryChargeValue: TextView
    private val deliveryChargeValueV2: TextView
    private val deliveryChargeTooltipValue: TextView

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.garre_lia_slot_widget, this, true)
        deliveryChargeLabel = findViewById(R.id.deliveryChargeLabel)
        deliveryChargeValue = findViewById(R.id.deliveryChargeValue)
        deliveryChargeValueV2 = findViewById(R.id.deliveryChargeValueV2)
        deliveryChargeTooltipValue = findViewById(R.id.deliveryChargeTooltipValue)
    }

    override fun bind(config: GarreLiaSlotWidgetConfig) {
        deliveryChargeLabel.text = config.deliveryCharge?.label
        deliveryChargeLabel.isVisible = !deliveryChargeLabel.text.isNullOrBlank()
        deliveryChargeValue.text = config.deliveryCharge?.value
        deliveryChargeValue.isVisible = !deliveryChargeValue.text.isNullOrBlank()
        deliveryChargeValueV2.text = config.deliveryCharge?.valueV2
        deliveryChargeValueV2.isVisible = !deliveryChargeValueV2.text.isNullOrBlank()
        deliveryChargeTooltipValue.text = config.deliveryCharge?.tooltipValue
        deliveryChargeTooltipValue.isVisible = !deliveryChargeTooltipValue.text.isNullOrBlank()
    }
}
