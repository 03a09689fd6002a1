/*
 * Inflates a four-text layout and binds the config's deliveryCharge into it. The label, value,
 * valueV2 and tooltipValue each go to their own TextView through setTextOrGone.
 */
package com.elsavo.app.v2.widgets.hpdeliveryslot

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
    /**
     * This view holds the tooltip's value as plain text, and bind attaches no tooltip or click
     * behaviour to it.
     */
    private val deliveryChargeTooltipValue: TextView

    init {
        orientation = VERTICAL
        // This must come before the lookups below, which search this view's children and would
        // find nothing before the layout is attached.
        LayoutInflater.from(context).inflate(R.layout.garre_lia_slot_widget, this, true)
        deliveryChargeLabel = findViewById(R.id.deliveryChargeLabel)
        deliveryChargeValue = findViewById(R.id.deliveryChargeValue)
        deliveryChargeValueV2 = findViewById(R.id.deliveryChargeValueV2)
        deliveryChargeTooltipValue = findViewById(R.id.deliveryChargeTooltipValue)
    }

    /**
     * The four views are set independently from the same deliveryCharge, so value and valueV2 can
     * both show at once. A null deliveryCharge sends null to all four.
     */
    override fun bind(config: GarreLiaSlotWidgetConfig) {
        deliveryChargeLabel.setTextOrGone(config.deliveryCharge?.label)
        deliveryChargeValue.setTextOrGone(config.deliveryCharge?.value)
        deliveryChargeValueV2.setTextOrGone(config.deliveryCharge?.valueV2)
        deliveryChargeTooltipValue.setTextOrGone(config.deliveryCharge?.tooltipValue)
    }
}
