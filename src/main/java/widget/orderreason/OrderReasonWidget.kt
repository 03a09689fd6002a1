/*
 * A chip-style view that shows one order reason inside a flexbox list and reports taps to its
 * config's owner. bindConfig takes layout params, text, font, enabled state and padding from the
 * config, then installs a click listener that holds that config. On a tap, the listener sends a
 * copy of the config with isSelected flipped to the owner's handleHorizontalAction under
 * "action_filter_order_click"; the listener itself does not change this view.
 */
package widget.orderreason

import android.content.Context
import android.util.AttributeSet
import android.view.HapticFeedbackConstants
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.databinding.TitleBinding
import app.elsavo.utilities.DialogHelper
import app.resources.FontIds
import app.widgets.ConfigWidget
import com.google.android.flexbox.FlexboxLayoutManager

internal class OrderReasonWidget constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<OrderReasonWidgetConfig> {

    /**
     * Inflated with attachToParent false, so init has to add the root as a child itself.
     */
    private val binding: TitleBinding by lazy { TitleBinding.inflate(LayoutInflater.from(context), this, false) }

    init {
        addView(binding.root)
    }

    override fun bindConfig(config: OrderReasonWidgetConfig) {
        // Each reason sizes to its text, with 4dp on every side inside the flexbox.
        layoutParams = FlexboxLayoutManager.LayoutParams(FlexboxLayoutManager.LayoutParams.WRAP_CONTENT, FlexboxLayoutManager.LayoutParams.WRAP_CONTENT).apply {
            setMarginStart(DialogHelper.dpToPx(context, 4.0f))
            setMarginEnd(DialogHelper.dpToPx(context, 4.0f))
            topMargin = DialogHelper.dpToPx(context, 4.0f)
            bottomMargin = DialogHelper.dpToPx(context, 4.0f)
        }

        binding.textTv.text = config.orderReason?.reason

        binding.textTv.typeface =
            ResourcesCompat.getFont(context, if (config.isSelected) FontIds.selected else FontIds.unselected)

        // Enabled is the inverse of selection: isSelected true gives isEnabled false on both the
        // root and the text.
        binding.root.isEnabled = !config.isSelected
        binding.textTv.isEnabled = !config.isSelected
        val startPaddingHorizontal = DialogHelper.dpToPx(context, 8.0f)
        val startPaddingVertical = DialogHelper.dpToPx(context, 6.0f)
        // Selected reasons get 26dp of end padding instead of 8dp, which is 18dp more room at the
        // end than the other sides.
        val endPadding = DialogHelper.dpToPx(context, if (config.isSelected) 26.0f else 8.0f)
        val bottomPadding = DialogHelper.dpToPx(context, 6.0f)
        binding.root.setPadding(
            startPaddingHorizontal,
            startPaddingVertical,
            endPadding,
            bottomPadding
        )

        // A new listener is built on every bind, so it always holds the config from the latest
        // bindConfig call.
        setOnClickListener(OrderReasonClickListener(config))
    }

    private class OrderReasonClickListener(private val config: OrderReasonWidgetConfig) : OnClickListener {
        override fun onClick(view: View) {
            view.performHapticFeedback(HapticFeedbackConstants.VIRTUAL_KEY)

            // The action carries a copy with the selection toggled
            config.owner
                ?.handleHorizontalAction("action_filter_order_click", (config.asConfig() as OrderReasonWidgetConfig).apply {
                    // The flip acts on the copy made by asConfig, so the config held by this
                    // listener keeps its old isSelected value.
                    isSelected = !isSelected
                })
        }
    }

}
