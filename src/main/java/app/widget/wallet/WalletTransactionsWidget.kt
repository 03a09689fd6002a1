/*
 * Renders one wallet transaction row from a WalletTransactionsWidgetConfig. The layout is inflated
 * once when the view is built, and each bindConfig call copies fields of config.wallet into the
 * binding's views. Each optional part is shown only when its string is non-null and non-empty, and
 * set to GONE otherwise: closing balance, order button, reference, subtext, status badge, used
 * amount and expiry. Several of these parts write the date view's bottom padding, so the order of
 * the sections in bindConfig decides the final padding. Color strings go through Color.parseColor,
 * which throws IllegalArgumentException on text it cannot parse.
 */
package app.widget.wallet

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.ProductCardBinding3
import app.text.onClickListener
import app.widgets.ConfigWidget

class WalletTransactionsWidget @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr),
    ConfigWidget<WalletTransactionsWidgetConfig> {

    /**
     * Inflated with attachToRoot false so that init can add the root itself; init reads this
     * value, so the binding exists before any bindConfig call.
     */
    private val bindingLazy: ProductCardBinding3 by lazy {
        ProductCardBinding3.inflate(LayoutInflater.from(context), this, false)
    }

    init {
        layoutParams = LayoutParams(
            LayoutParams.MATCH_PARENT,
            LayoutParams.WRAP_CONTENT
        )

        val binding = bindingLazy
        addView(binding.root)
    }

    override fun bindConfig(config: WalletTransactionsWidgetConfig) {
        val binding = bindingLazy

        val wallet = config.wallet

        // With a null wallet, all three texts are set to null, which leaves the views empty.
        binding.tvCreditType.text = wallet?.walletHeading
        binding.tvDate.text = wallet?.createdAtString
        binding.tvCreditAmount.text = wallet?.amountString

        // Set text color
        wallet?.amountTextColor?.takeIf { it.isNotEmpty() }?.let {
            // Only a non-empty color string is applied; a null or empty one leaves the amount's
            // current text color unchanged.
            binding.tvCreditAmount.setTextColor(Color.parseColor(it))
        }

        // Closing balance display
        val closingBalance = wallet?.closingBalanceString
        // Each optional view is set in both branches, so binding the same widget again does not
        // keep the previous entry's visibility.
        if (!closingBalance.isNullOrEmpty()) {
            binding.tvBalance.visibility = View.VISIBLE
            binding.tvBalance.text = closingBalance
        } else {
            binding.tvBalance.visibility = View.GONE
        }

        // Order Button
        val orderText = wallet?.orderCTA?.text
        if (!orderText.isNullOrEmpty()) {
            binding.tvOrderDetails.visibility = View.VISIBLE
            binding.tvOrderDetails.text = orderText
        } else {
            binding.tvOrderDetails.visibility = View.GONE
        }
        // The listener is attached even when the button is GONE; a click sends action_order_click
        // with orderCTA, which may be null, to config.owner, and nothing happens when owner is
        // null.
        binding.tvOrderDetails.onClickListener {
            config.owner?.handleHorizontalAction("action_order_click", wallet?.orderCTA)
        }

        // Reference text
        val referenceText = wallet?.walletReferenceText
        if (!referenceText.isNullOrEmpty()) {
            binding.tvOrderNo.visibility = View.VISIBLE
            binding.tvOrderNo.text = referenceText
            // The reference, status and expiry sections all write tvDate's bottom padding, and the
            // last one that runs wins. With all three present it ends at 10, with only a reference
            // at 0, and with none of them it stays at 50.
            binding.tvDate.setPadding(0, 0, 0, 0)
        } else {
            binding.tvOrderNo.visibility = View.GONE
            binding.tvDate.setPadding(0, 0, 0, 50)
        }

        // Subtext
        val subtext = wallet?.walletSubtext
        if (!subtext.isNullOrEmpty()) {
            binding.tvSubText.visibility = View.VISIBLE
            binding.tvSubText.text = subtext
        } else {
            binding.tvSubText.visibility = View.GONE
        }

        // Status badge
        val status = wallet?.walletStatus
        if (!status.isNullOrEmpty()) {
            binding.cvStatus.visibility = View.VISIBLE
            binding.tvStatus.text = status
            wallet?.statusTextColor?.takeIf { it.isNotEmpty() }?.let {
                binding.tvStatus.setTextColor(Color.parseColor(it))
            }
            wallet?.statusBgColor?.takeIf { it.isNotEmpty() }?.let {
                binding.cvStatus.setCardBackgroundColor(Color.parseColor(it))
            }
            binding.tvDate.setPadding(0, 0, 0, 0)
        } else {
            binding.cvStatus.visibility = View.GONE
        }

        // Used amount
        val usedAmountString = wallet?.usedAmountString
        if (!usedAmountString.isNullOrEmpty()) {
            binding.cvUsedAmount.visibility = View.VISIBLE
            binding.tvUsedAmount.text = usedAmountString
            wallet?.usedAmountTextColor?.takeIf { it.isNotEmpty() }?.let {
                binding.tvUsedAmount.setTextColor(Color.parseColor(it))
            }
            wallet?.usedAmountBgColor?.takeIf { it.isNotEmpty() }?.let {
                binding.cvUsedAmount.setCardBackgroundColor(Color.parseColor(it))
            }
        } else {
            binding.cvUsedAmount.visibility = View.GONE
        }

        // Expiry
        val expiryString = wallet?.expiryString
        if (!expiryString.isNullOrEmpty()) {
            binding.tvExpiry.visibility = View.VISIBLE
            binding.tvExpiry.text = expiryString
            binding.tvDate.setPadding(0, 0, 0, 10)
        } else {
            binding.tvExpiry.visibility = View.GONE
        }

        // Expired Handler
        if (wallet?.isExpired == true) {
            binding.ivExpiredImage.visibility = View.VISIBLE
            binding.rootLayout.setBackgroundColor(Color.parseColor("#F5F5F5"))
        } else {
            binding.ivExpiredImage.visibility = View.GONE
            binding.rootLayout.setBackgroundColor(Color.parseColor("#FDFDFD"))
        }
    }
}
