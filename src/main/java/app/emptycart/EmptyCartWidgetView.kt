/*
 * Shows an icon-and-text layout whose icon click hands the action "action_empty_cart_click" to the
 * owner of the bound config.
 */
package app.emptycart

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.IconTextContainerBinding
import app.widgets.ConfigWidget

class EmptyCartWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<EmptyCartConfig> {

    /**
     * Inflated without attaching to the parent; the init block adds the root itself.
     */
    private val binding by lazy {
        IconTextContainerBinding.inflate(LayoutInflater.from(context), this, false)
    }


    override fun bindConfig(config: EmptyCartConfig) {
        // Each bind replaces the previous listener, so clicks always refer to the most recent
        // config.
        binding.iconView.setOnClickListener(ClickListener(config))
    }

    private class ClickListener(private val config: EmptyCartConfig) : OnClickListener {
        override fun onClick(v: View?) {
            // A null owner turns the click into a no-op.
            config.owner?.handleHorizontalAction("action_empty_cart_click", config)
        }
    }

    /**
     * Initializers run in declaration order, so the binding delegate already exists here, and its
     * first access triggers inflation while the view is being constructed.
     */
    init {
        val params = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        layoutParams = params
        addView(binding.root) // Add the root view of the binding to this ConstraintLayout
    }

}
