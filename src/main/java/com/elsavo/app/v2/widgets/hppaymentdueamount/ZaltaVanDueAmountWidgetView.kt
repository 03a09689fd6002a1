/*
 * A ConstraintLayout that inflates the payment-due layout into itself and shows the values of a
 * ZaltaVanDueAmountWidgetConfig. Each bind call overwrites the icon and all three texts, so a
 * recycled view shows nothing from its earlier config.
 */
package com.elsavo.app.v2.widgets.hppaymentdueamount

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.databinding.PaymentDueAmountWidgetBinding
import com.zomato.ui.atomiclib.utils.ViewUtils2
import com.elsavo.app.v2.widgets.BindableWidget

class ZaltaVanDueAmountWidgetView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), BindableWidget<ZaltaVanDueAmountWidgetConfig> {

    private var config: ZaltaVanDueAmountWidgetConfig? = null

    /**
     * The lazy delegate is created here, before the init block runs, so the first use of binding
     * in init works; moving init above this line would make that access fail.
     */
    private val binding by lazy { inflateBinding(context, this) }

    init {
        layoutParams = ConstraintLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Inflation happens on this first access, and the inflated root is added here because
        // inflateBinding does not attach it.
        addView(binding.root)
    }

    override fun bind(config: ZaltaVanDueAmountWidgetConfig) {
        this.config = config
        
        // Set icon visibility and image
        binding.iconView.visibility = ViewUtils2.toVisibility(config.getDueAmountIcon() != null)
        // The image is set only when an icon id is present; otherwise the view is just hidden and
        // keeps whatever image it had.
        config.getDueAmountIcon()?.let { iconResId ->
            binding.iconView.setMediaBackgroundImage(iconResId)
        }
        
        // Bind text views
        binding.headerText.bindText(config.getDueAmountHeader(), true)
        binding.orderIdText.bindText(config.getOrderIDStr(), true)
        binding.descriptionText.bindText(config.getDueAmountDescription(), true)
    }

    companion object {
        /**
         * Inflates with the view as parent for layout parameters but with attachToParent false,
         * leaving the addView in init as the single place the root is attached.
         */
        private fun inflateBinding(context: Context, view: ZaltaVanDueAmountWidgetView): PaymentDueAmountWidgetBinding{
            val inflater = LayoutInflater.from(context)
            return PaymentDueAmountWidgetBinding.inflate(
                inflater,
                view,
                false
            )
        }
    }
}
