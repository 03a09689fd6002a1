/*
 * Renders one previous order as a card half the screen wide, showing day, date, amount and item
 * count, and reports taps back through the config's owner. bindConfig sets the card size and 4 dp
 * margins, then fills the text views from config.order. It also installs two listeners that pass
 * the same config to handleHorizontalAction with different action strings, one for reordering and
 * one for opening the order.
 */
package app.prevorder

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CardSummaryBinding
import app.elsavo.utilities.DialogHelper
import app.widgets.ConfigWidget

class PrevOrderWidget(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle), ConfigWidget<PrevOrderWidgetConfig> {

    private val binding: CardSummaryBinding by lazy {
        CardSummaryBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        addView(binding.cardView)
    }

    override fun bindConfig(config: PrevOrderWidgetConfig) {
        // For example, a 1080 px wide screen gives 540 px, and toInt drops any fraction.
        val width = (DialogHelper.getScreenWidth(context) * 0.5f).toInt()
        layoutParams = LayoutParams(width, LayoutParams.WRAP_CONTENT).apply {
            marginStart = DialogHelper.dpToPx(context, 4f)
            marginEnd = DialogHelper.dpToPx(context, 4f)
            topMargin = DialogHelper.dpToPx(context, 4f)
            bottomMargin = DialogHelper.dpToPx(context, 4f)
        }
        binding.apply {
            tvDayPurchase.text = config.order?.dayStr
            tvDate.text = config.order?.dateStr
            // When order is null, each template part prints as the text null, giving "null |
            // null".
            tvAmountItems.text = "${config.order?.amountStr} | ${config.order?.itemStr}"
            iconText.setOnClickListener(ReorderClickListener(config))
            cardView.setOnClickListener(OrderClickListener(config))
        }
    }

    /**
     * Keeps the config captured at bind time; when owner is null, the tap does nothing.
     */
    private class ReorderClickListener(private val config: PrevOrderWidgetConfig) : View.OnClickListener {
        override fun onClick(v: View?) {
            config.owner?.handleHorizontalAction("action_reorder_click", config)
        }
    }

    private class OrderClickListener(private val config: PrevOrderWidgetConfig) : View.OnClickListener {
        override fun onClick(v: View?) {
            config.owner?.handleHorizontalAction("action_order_click", config)
        }
    }
}
