/*
 * Shows one outlet as a selectable row. bindConfig stores the config, then sets the radio state,
 * texts and visibility from its outlet. It reports "action_outlet_check" with the config to the
 * owner when the radio becomes checked or when the row is tapped. The checked-change listener
 * reads the stored config, so the config is assigned before the listener is reattached.
 */
package app.elnedor

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RadioOptionBinding
import app.utilities.ViewUtils
import app.widgets.ConfigWidget

class ElneDorItemWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<ElneDorItemWidgetConfig> {
    
    private val bindingHolder: RadioOptionBinding by lazy {
        RadioOptionBinding.inflate(LayoutInflater.from(context), this, false)
    }
    
    private var config: ElneDorItemWidgetConfig? = null
    
    /**
     * -1 and -2 are MATCH_PARENT and WRAP_CONTENT: full width, content height.
     */
    init {
        layoutParams = LayoutParams(
            -1,
            -2
        )
        addView(bindingHolder.root)
    }
    
    private val onCheckedChangeListener =
        CompoundButton.OnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                config?.owner?.handleHorizontalAction("action_outlet_check", config)
            }
        }
    
    override fun bindConfig(config: ElneDorItemWidgetConfig) {
        this.config = config
        with(bindingHolder) {
            // The listener is detached while isChecked is restored from the config, so rebinding
            // does not fire a selection action; a null isSelected counts as unchecked.
            outletRb.setOnCheckedChangeListener(null)
            outletRb.isChecked = config.isSelected == true
            outletRb.setOnCheckedChangeListener(onCheckedChangeListener)
            // Inactive outlets keep their row layout but hide the radio button
            outletRb.visibility = config.outlet?.status.let {
                if (it == "Inactive") View.INVISIBLE else View.VISIBLE
            }
            
            outletNameHtv.text = config.outlet?.outletName
            outletAddressHtv.text = config.outlet?.address
            outletStatusHitv.text = config.outlet?.statusText
            // The status line is hidden when the status text is null, empty or only whitespace.
            outletStatusHitv.visibility = ViewUtils.toVisibility(!config.outlet?.statusText.isNullOrBlank())
            outletDeliverySlotHitv.text = config.outlet?.deliveryTimeSlot
            
            setOnClickListener { config.owner?.handleHorizontalAction("action_outlet_check", config) }
        }
    }

}
