/*
 * Shows one sort-order option as a clickable header. bindConfig sets the view's margins, text,
 * enabled state and separator from the config. It then installs a listener that passes clicks on
 * unselected options to the config's owner as "action_filter_order_click". The selected option
 * cannot trigger that action again.
 */
package app.filterorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.SectionHeaderBinding3
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget

class FilterOrderWidget(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<FilterOrderWidgetConfig> {
    /**
     * The binding is inflated without attaching to this view. The init block then adds its root by
     * hand, and that first access inflates it at construction time.
     */
    private val binding by lazy { SectionHeaderBinding3.inflate(LayoutInflater.from(context), this, false) }

    init {

        addView(binding.root)
    }

    override fun bindConfig(item: FilterOrderWidgetConfig) {
        val frameLayoutLayoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.WRAP_CONTENT, ConstraintLayout.LayoutParams.WRAP_CONTENT).apply {
            // Only the option whose sort order is 0 gets a start inset. For example, sort order 0
            // gives 6 dp converted to pixels, and any other value gives 0.
            marginStart = DialogHelper.dpToPx(context, if (item.getSortOrder() == 0) 6f else 0f)
            marginEnd = DialogHelper.dpToPx(context, 0f)
            topMargin = DialogHelper.dpToPx(context, 0f)
            bottomMargin = DialogHelper.dpToPx(context, 0f)
        }
        // Layout params are replaced on every bind, so a later config with a different sort order
        // also resets the margin.
        layoutParams = frameLayoutLayoutParams
        binding.run {
            textTv.text = item.getKeyValue()?.value
            // A selected option shows disabled text and a visible separator. INVISIBLE keeps the
            // separator's space, so the height stays the same whichever option is selected.
            textTv.isEnabled = !item.isSelected()
            textSeparator.visibility = if (item.isSelected()) View.VISIBLE else View.INVISIBLE
        }
        // A new listener is set on each bind so that it captures the item currently shown.
        setOnClickListener(ClickListener(item))
    }

    private class ClickListener(val item: FilterOrderWidgetConfig) : OnClickListener {
        override fun onClick(v: View?) {
            // Clicks on the selected option are ignored. With no owner, the safe call does
            // nothing.
            if (item.isSelected().not())
                item.getOwner()?.handleHorizontalAction("action_filter_order_click", item)
        }
    }
}
