/*
 * Shows a payment-failure card with an optional header image and up to three text lines. Each part
 * is hidden when its value is missing. The card fills the parent's width and wraps its height.
 * Each bind sets visibility again for every part.
 */
package app.paymentfailed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MediaCardBinding2
import app.text.visibilityOf
import app.widgets.ConfigWidget

class PaymentFailedWidget(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<PaymentFailedWidgetConfig> {
    private val binding by lazy { MediaCardBinding2.inflate(LayoutInflater.from(context), this, false) }

    init {
        // Full width and content height are set once at construction. bindConfig leaves them
        // unchanged.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    override fun bindConfig(item: PaymentFailedWidgetConfig) {
        binding.run {
            // The header's visibility follows whether an icon is present. The image is set only
            // for a non-null icon, so a null icon hides the view without clearing it.
            headerHmv.visibility = visibilityOf(item.getIcon() != null)
            item.getIcon()?.let { icon -> headerHmv.setMediaBackgroundImage(icon) }
            // Each text line is hidden when its value is null, empty or whitespace only. For
            // example, "  " counts as blank.
            actionIcon.applyStyle(item.getTitleText(), visible = !item.getTitleText().isNullOrBlank())
            primaryIcon.applyStyle(item.getSubtitle1Text(), visible = !item.getSubtitle1Text().isNullOrBlank())
            secondaryIcon.applyStyle(item.getSubtitle2Text(), visible = !item.getSubtitle2Text().isNullOrBlank())
        }
    }
}
