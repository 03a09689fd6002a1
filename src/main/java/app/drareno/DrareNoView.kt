/*
 * Row view that shows a config's call-to-action as one styled element and passes taps to the
 * config's owner. The inflated layout is added once at construction, and each bindConfig restyles
 * it and swaps in a click listener that holds the new config.
 */
package app.drareno

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.RootItemBinding
import app.text.hapticFeedback
import app.widgets.ConfigWidget

class DrareNoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<HPCTAWidgetConfig> {
    private class CtaClickListener(
        private val config: HPCTAWidgetConfig
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            view.hapticFeedback()
            // With no owner, a tap only gives haptic feedback.
            config.owner?.handleHorizontalAction("ACTION_CTA_CLICK", config)
        }
    }

    private val binding by lazy {
        // Inflates without attaching, so the init block adds the root itself.
        RootItemBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        )
        addView(binding.root)
    }

    override fun bindConfig(config: HPCTAWidgetConfig) = binding.run {
        val cta = config.cta
        icon.applyStyle(
            text = cta?.text,
            textColor = cta?.textColor,
            backgroundColor = cta?.bgColor,
            startDrawableUrl = cta?.imageUrl,
            radiusTopLeft = 4f,
            radiusBottomLeft = 4f,
            radiusTopRight = 4f,
            radiusBottomRight = 4f
        )
        // Each bind sets a new listener that replaces the old one, so taps report the latest
        // config.
        rootLayout.setOnClickListener(CtaClickListener(config))
        Unit
    }

}
