package app.notificationsetting

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SwitchRowBinding
import app.widgets.ConfigWidget

class NotificationSettingItemWidget constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<NotificationSettingItemWidgetConfig> {

    /**
     * Inflated without attaching; init adds the root itself, once.
     */
    private val binding by lazy {
        SwitchRowBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
        // The row's layout also holds the print-invoice row's label, switch and nudge (SelteTroWidget).
        listOf(binding.rowIcon, binding.printHardInvoiceSwitch, binding.toggleNudgeHpiv).forEach { it.visibility = GONE }
    }

    override fun bindConfig(config: NotificationSettingItemWidgetConfig) {
        // With a null group the view keeps its previous texts, switch state and listener.
        config.notificationGroup?.let { group ->
            binding.titleHtv.text = group.groupName
            binding.subtitleHtv.text = group.description
            // Detach the old listener so that setting the state does not report a toggle.
            binding.notificationSc.setOnCheckedChangeListener(null)
            // Posting defers the state change and new listener until after this bind returns.
            binding.notificationSc.post(BindRunnable(binding, config))
        }
    }
}
