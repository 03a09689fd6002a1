/*
 * Shows a labelled switch row for WhatsApp order updates and keeps the bound config's status in
 * step with the switch. bindConfig stores the config, styles the label and sets the switch without
 * counting it as a user change. A user toggle then writes the new value into config.status and
 * sends it to the config's owner.
 */
package whatsappstatus

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.CompoundButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.databinding.SwitchRowBinding3
import app.text.hapticFeedback
import app.text.isCheckedProgrammatically
import app.text.setCheckedProgrammatically
import app.elsavo.utilities.scaleFloatToInt
import app.widgets.ConfigWidget

class WhatsappNotificationStatusWidget constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0) :
        ConstraintLayout(context, attrs, defStyle), ConfigWidget<HPWhatsappNotificationStatusWidgetConfig> {
    private var config: HPWhatsappNotificationStatusWidgetConfig? = null
    private val binding by lazy {
        SwitchRowBinding3.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    /**
     * Changes made through setCheckedProgrammatically are skipped here. As a result, binding does
     * not trigger haptics, overwrite the status or send an action; only a user toggle does.
     */
    private val changeListener = CompoundButton.OnCheckedChangeListener { buttonView, isChecked ->
        buttonView.let { view ->
            if (!view.isCheckedProgrammatically) {
                view.hapticFeedback()
                config?.status = isChecked
                config?.owner?.handleHorizontalAction("ACTION_WHATS_APP_NOTIFICATION_STATUS_CHANGE", isChecked)
            }
        }
    }

    override fun bindConfig(config: HPWhatsappNotificationStatusWidgetConfig) {
        this.config = config
        // applyStyle scales the text size from sp itself; the drawable height is in pixels.
        binding.iconView.applyStyle(
                "Send me order updates on Whatsapp",
                startDrawableRes = R.drawable.ic_whatsapp,
                textSize = 20f,
                heightPx = 20f.scaleFloatToInt()
        )
        // The listener is attached before the switch is set, and the programmatic check above
        // keeps that set from being treated as a user toggle.
        binding.switchControl.setOnCheckedChangeListener(changeListener)
        // Only true turns the switch on; a null status shows as off, just like false.
        binding.switchControl.setCheckedProgrammatically(config.status == true)
    }
}
