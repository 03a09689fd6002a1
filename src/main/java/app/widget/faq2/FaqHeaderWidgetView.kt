/*
 * Shows a FAQ header above a phone number and an email address. Both contacts are clickable. The
 * view inflates its text layout once, and on each bind it fills the texts and forwards each
 * contact tap to the config's owner with its own action key.
 */
package app.widget.faq2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.TextPairBinding
import app.widgets.ConfigWidget

class FaqHeaderWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
): ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<HPFaqHeaderWidgetConfig> {

    private val binding by lazy {
        TextPairBinding.inflate(LayoutInflater.from(context), this, false)
    }

    /**
     * Full-width, wrap-height params are set once at construction. The banner view, by contrast,
     * recomputes its params on every bind.
     */
    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: HPFaqHeaderWidgetConfig) {
        binding.tvPhone.text = config.phone
        binding.tvEmail.text = config.email
        // A null header shows empty text.
        binding.tvHeader.setText(config.header)

        // Each bind replaces the earlier listeners, so a reused view never fires actions for a
        // stale config.
        binding.tvPhone.setOnClickListener {
            config.getOwner()?.handleHorizontalAction("action_phone_click", config)
        }
        binding.tvEmail.setOnClickListener {
            config.getOwner()?.handleHorizontalAction("action_email_click", config)
        }
    }
}
