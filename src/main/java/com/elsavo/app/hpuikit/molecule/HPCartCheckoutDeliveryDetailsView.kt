/*
 * Shows the checkout total bar: title, tax note, amount, call-to-action label, and optional left
 * and right icon texts, all taken from a DeliveryDetailsState. setStatus stores the state and
 * fills every field the same way for each of the three states. The states differ only in whether
 * the call to action is enabled and whether the progress indicator shows. A tap passes the stored
 * state to onStatusUpdate, and the view starts in Idle with an amount of "-".
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.elsavo.app.hpuikit.atom.HPIconTextView
import app.ui.binding.ProductCardBinding2

class HPCartCheckoutDeliveryDetailsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * None of the three subclasses passes title, tncText or ctaLabel, so these always hold the
     * default texts; only amount, leftText, rightText and icon vary.
     */
    sealed class DeliveryDetailsState(
        val title: String? = "Total",
        val tncText: String? = "(Inc. of taxes)",
        val amount: String,
        val ctaLabel: String? = "Continue to Payment",
        val leftText: String? = null,
        val rightText: String? = null,
        val icon: String? = null
    ) {
        class Loading(
            amount: String,
            leftText: String?,
            rightText: String?,
            icon: String?
        ) : DeliveryDetailsState(amount = amount, leftText = leftText, rightText = rightText, icon = icon)

        class Ready(
            amount: String,
            leftText: String?,
            rightText: String?,
            icon: String?
        ) : DeliveryDetailsState(amount = amount, leftText = leftText, rightText = rightText, icon = icon)

        class Idle(
            amount: String,
            leftText: String?,
            rightText: String?,
            icon: String?
        ) : DeliveryDetailsState(amount = amount, leftText = leftText, rightText = rightText, icon = icon)
    }

    var onStatusUpdate: ((DeliveryDetailsState) -> Unit)? = null

    /**
     * Assigning this directly changes no views; setStatus both stores the state and redraws.
     */
    var currentStatus: DeliveryDetailsState? = null

    private val binding: ProductCardBinding2 by lazy {
        ProductCardBinding2.inflate(LayoutInflater.from(context), this, true)
    }

    init {
        binding.ctaWrapperCl.setOnClickListener {
            // Taps get here only in Ready, because Loading and Idle disable the container. Nothing
            // is sent while currentStatus is null.
            currentStatus?.let { onStatusUpdate?.invoke(it) }
        }
        // currentStatus is still null here, so the starting amount falls back to "-" and both icon
        // texts are passed as not visible.
        setStatus(DeliveryDetailsState.Idle(currentStatus?.amount ?: "-", null, null, null))
    }

    fun setStatus(status: DeliveryDetailsState) {
        currentStatus = status
        when (status) {
            is DeliveryDetailsState.Loading -> {
                // The call to action is disabled during loading, so a second tap cannot send the
                // state again while the progress indicator shows.
                binding.ctaWrapperCl.isEnabled = false
                binding.checkoutProgress.visibility = VISIBLE
                val leftIcon: HPIconTextView = binding.leftIcon
                // The left text is marked visible only when it is non-empty, so a null or empty
                // leftText hides it.
                leftIcon.applyStyle(status.leftText, isVisible = !status.leftText.isNullOrEmpty())
                // Converts 24 dp to whole pixels, truncating any fraction; at a density of 2.625
                // this gives 63, and at 1.5 it gives 36.
                val iconSizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    context.resources.displayMetrics
                ).toInt()
                val rightIcon: HPIconTextView = binding.rightIcon
                // Visibility follows rightText only, so an icon with no text stays hidden. The
                // same size is passed for iconWidth and iconHeight.
                rightIcon.applyStyle(
                    text = status.rightText,
                    endIconUrl = status.icon,
                    isVisible = !status.rightText.isNullOrEmpty(),
                    iconWidth = iconSizePx,
                    iconHeight = iconSizePx,
                    applyIconSize = true
                )
                // Every call rewrites these texts, so a later state fully replaces the strings of
                // the earlier one.
                binding.totalHtv.text = status.title
                binding.tncTv.text = status.tncText
                binding.amountHtv.text = status.amount
                binding.checkoutHtv.text = status.ctaLabel
            }

            is DeliveryDetailsState.Ready -> {
                // Only Ready enables the call to action and hides the progress indicator.
                binding.ctaWrapperCl.isEnabled = true
                binding.checkoutProgress.visibility = GONE
                val leftIcon: HPIconTextView = binding.leftIcon
                leftIcon.applyStyle(status.leftText, isVisible = !status.leftText.isNullOrEmpty())
                val iconSizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    context.resources.displayMetrics
                ).toInt()
                val rightIcon: HPIconTextView = binding.rightIcon
                rightIcon.applyStyle(
                    text = status.rightText,
                    endIconUrl = status.icon,
                    isVisible = !status.rightText.isNullOrEmpty(),
                    iconWidth = iconSizePx,
                    iconHeight = iconSizePx,
                    applyIconSize = true
                )
                binding.totalHtv.text = status.title
                binding.tncTv.text = status.tncText
                binding.amountHtv.text = status.amount
                binding.checkoutHtv.text = status.ctaLabel
            }

            is DeliveryDetailsState.Idle -> {
                // Idle shows the same content as Ready, with no progress indicator, but keeps the
                // call to action disabled.
                binding.ctaWrapperCl.isEnabled = false
                binding.checkoutProgress.visibility = GONE
                val leftIcon: HPIconTextView = binding.leftIcon
                leftIcon.applyStyle(status.leftText, isVisible = !status.leftText.isNullOrEmpty())
                val iconSizePx = TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    24f,
                    context.resources.displayMetrics
                ).toInt()
                val rightIcon: HPIconTextView = binding.rightIcon
                rightIcon.applyStyle(
                    text = status.rightText,
                    endIconUrl = status.icon,
                    isVisible = !status.rightText.isNullOrEmpty(),
                    iconWidth = iconSizePx,
                    iconHeight = iconSizePx,
                    applyIconSize = true
                )
                binding.totalHtv.text = status.title
                binding.tncTv.text = status.tncText
                binding.amountHtv.text = status.amount
                binding.checkoutHtv.text = status.ctaLabel
            }
        }
    }
}
