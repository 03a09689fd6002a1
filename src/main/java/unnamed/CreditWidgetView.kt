/*
 * A row view that shows the credit figures of a CreditWidgetConfig. bindConfig hands the config to
 * setView, which fills in the amounts, or hides the details block when there is no credit.
 */
package unnamed

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.R
import app.core.WApplication
import app.databinding.InfoRowBinding
import app.elsavo.utilities.formatPrice
import app.widgets.ConfigWidget

class CreditWidgetView(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<CreditWidgetConfig> {

    /**
     * Inflated without attaching and then added by init, so the first access happens during
     * construction.
     */
    private val binding by lazy {
        InfoRowBinding.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        addView(binding.root)
    }

    private fun setView(config: CreditWidgetConfig) = with(binding) {
        val rupee = WApplication.instance.resources.getString(R.string.rupee_symbol)

        config.getCredit()?.let {

            viewCreditDetails.visibility = View.VISIBLE

            // A missing amount shows no text, not the symbol before "null".
            fun withRupee(amount: Double?) = amount?.let { a -> "$rupee${a.formatPrice()}" }.orEmpty()
            val totalLimit = withRupee(it.totalCreditLimit)
            val usedLimit = withRupee(it.usedCreditLimit)
            // The available balance is taken from totalAmount.
            val balanceLimit = withRupee(it.totalAmount)

            tvTotalCreditLimit.text = totalLimit
            tvCreditLimitUsed.text = usedLimit
            tvAvailableBalance.text = balanceLimit

        } ?: run {
            // Only the visibility changes, so texts from an earlier bind stay in the hidden views.
            viewCreditDetails.visibility = View.GONE
        }
    }

    override fun bindConfig(config: CreditWidgetConfig) {
        setView(config)
    }
}
