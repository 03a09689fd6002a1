/*
 * Shows a payment-due block: optional header media and three styled text views. The constructor
 * gives the widget full width and wrap-content height, then adds the lazily inflated binding.
 * bindConfig hides the header when there is no icon value and otherwise sets it as the header's
 * background. It then applies the header, order id and description strings to the three views.
 */
package app.widget.payment

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.MediaItemBinding
import app.text.visibilityOf
import app.widgets.ConfigWidget

class PaymentDueAmountWidget(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<PaymentDueAmountWidgetConfig> {

  private val binding by lazy { MediaItemBinding.inflate(LayoutInflater.from(context), this, false) }

  init {
    layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    addView(binding.root)
  }

  override fun bindConfig(config: PaymentDueAmountWidgetConfig) {
    val iconUrl = config.dueAmountIcon
    // Visibility is set on every bind, so rebinding with a null icon hides any image left from an
    // earlier bind.
    binding.headerHmv.visibility = visibilityOf(iconUrl != null)
    iconUrl?.let {
      binding.headerHmv.setMediaBackgroundImage(it)
    }

    binding.iconView.applyStyle(config.dueAmountHeader)
    binding.leadingIcon.applyStyle(config.orderIDStr)
    binding.trailingIcon.applyStyle(config.dueAmountDescription)
  }
}
