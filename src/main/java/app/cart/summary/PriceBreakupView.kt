/*
 * Renders a cart price breakup as a ConstraintLayout that inflates its binding once and rebuilds
 * every row on each bindConfig call. When the config is enabled, only a shimmer placeholder shows.
 * Otherwise the content shows and each label, amount and icon is filled from
 * buildPriceBreakupSummary, with null fields hiding their views. The config is kept in a field,
 * and the click listeners read that field when tapped, so their actions reach the owner of the
 * most recently bound config. An optional tooltip on the TCS icon is rebuilt per bind.
 */
package app.cart.summary

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.res.ResourcesCompat
import app.R
import app.databinding.ProductDetailBinding2
import app.utilities.ViewUtils
import app.elsavo.utilities.scaleFloatToInt
import app.text.setSVGColor
import app.widgets.ConfigWidget
import com.elsavo.app.hpuikit.organism.Tooltip

class PriceBreakupView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<CartItemSummaryWidgetConfig> {

    /**
     * Inflated with attachToParent set to false, so the root is not added by inflation and init
     * must add it.
     */
    private val binding by lazy { ProductDetailBinding2.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Read when a click happens rather than captured at bind time, so a listener set by an earlier
     * bind still sends the latest config.
     */
    private var config: CartItemSummaryWidgetConfig? = null

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)
        // First access to binding runs the lazy inflation, so every view exists before any
        // bindConfig call.
        addView(binding.root)
    }

    override fun bindConfig(config: CartItemSummaryWidgetConfig) {
        this.config = config
        with(binding) {
            // In the enabled branch only the two containers switch, and all other views keep
            // whatever the previous bind left in them.
            if (config.isEnabled) {
                shimmerSfl.visibility = VISIBLE
                contentCl.visibility = GONE
            } else {
                shimmerSfl.visibility = GONE
                contentCl.visibility = VISIBLE

                val summary = config.buildPriceBreakupSummary()
                if (!summary.currencyCode.isNullOrBlank()) {
                    headerSavingHitv.visibility = VISIBLE
                    // A blank code such as "" or "  " takes the else branch and hides the header
                    // saving view.
                    headerSavingHitv.applyStyle(summary.currencyCode, textColor = "#256FEF", endDrawableUrl = summary.currencySymbol)
                } else {
                    headerSavingHitv.visibility = GONE
                }
                shareIcon.text = config.priceBreakupCurrentState.title
                // typeCode is passed as the end drawable resource id, and zeros on the other three
                // sides mean no drawable there.
                shareIcon.setCompoundDrawablesWithIntrinsicBounds(0, 0, config.priceBreakupCurrentState.typeCode, 0)
                shareIcon.setOnClickListener {
                    this@PriceBreakupView.config?.owner?.handleHorizontalAction("action_price_breakup_click", this@PriceBreakupView.config)
                }
                // taxInclusive is a nullable Boolean, so null counts as false and hides the
                // breakup container.
                priceBreakupCl.visibility = ViewUtils.toVisibility(summary.taxInclusive == true)
                // Each row below uses the same rule: null hides the view with GONE, while any
                // non-null value, even an empty string, is shown.
                if (summary.subtotalLabel != null) {
                    subtotalLabelHtv.text = summary.subtotalLabel
                    subtotalLabelHtv.visibility = VISIBLE
                } else {
                    subtotalLabelHtv.visibility = GONE
                }
                if (summary.subtotalValue != null) {
                    subtotalAmountHtv.text = summary.subtotalValue
                    subtotalAmountHtv.visibility = VISIBLE
                } else {
                    subtotalAmountHtv.visibility = GONE
                }
                if (summary.discountLabel != null) {
                    discountLabelHtv.text = summary.discountLabel
                    discountLabelHtv.visibility = VISIBLE
                } else {
                    discountLabelHtv.visibility = GONE
                }
                if (summary.discountValue != null) {
                    discountAmountHtv.text = summary.discountValue
                    discountAmountHtv.visibility = VISIBLE
                } else {
                    discountAmountHtv.visibility = GONE
                }
                if (summary.totalLabel != null) {
                    totalLabelHtv.text = summary.totalLabel
                    totalLabelHtv.visibility = VISIBLE
                    // The total label is mirrored into the header, so both views show or hide
                    // together.
                    headerTotalLabelHtv.text = summary.totalLabel
                    headerTotalLabelHtv.visibility = VISIBLE
                } else {
                    totalLabelHtv.visibility = GONE
                    headerTotalLabelHtv.visibility = GONE
                }
                if (summary.totalValue != null) {
                    headerOldPriceHtv.text = summary.totalValue
                    // The strike-through flag is OR-ed in and never cleared here, so this view
                    // stays struck through on later binds.
                    headerOldPriceHtv.paintFlags = headerOldPriceHtv.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                    headerOldPriceHtv.visibility = VISIBLE
                } else {
                    // INVISIBLE keeps the header old price's space in the layout, unlike the GONE
                    // used by the other rows.
                    headerOldPriceHtv.visibility = INVISIBLE
                }
                if (summary.taxLabel != null) {
                    headerTotalItemsHtv.text = summary.taxLabel
                    headerTotalItemsHtv.visibility = VISIBLE
                } else {
                    headerTotalItemsHtv.visibility = GONE
                }
                if (summary.totalSecondaryValue != null) {
                    newPriceHtv.text = summary.totalSecondaryValue
                    newPriceHtv.visibility = VISIBLE
                    headerNewPriceHtv.text = summary.totalSecondaryValue
                    headerNewPriceHtv.visibility = VISIBLE
                } else {
                    newPriceHtv.visibility = GONE
                    headerNewPriceHtv.visibility = GONE
                }
                if (summary.tcsRate != null) {
                    gstLabelHtv.text = summary.tcsRate
                    gstLabelHtv.visibility = VISIBLE
                } else {
                    gstLabelHtv.visibility = GONE
                }
                if (summary.tcsAmount != null) {
                    gstAmountHtv.text = summary.tcsAmount
                    gstAmountHtv.visibility = VISIBLE
                } else {
                    gstAmountHtv.visibility = GONE
                }
                if (summary.tcsName != null) {
                    tcsLabelHtv.text = summary.tcsName
                    tcsLabelHtv.visibility = VISIBLE
                    tcsHiv.visibility = VISIBLE
                    // The icon tint is applied only when the icon becomes visible.
                    tcsHiv.setSVGColor(R.color.icon_tint)
                } else {
                    tcsLabelHtv.visibility = GONE
                    tcsHiv.visibility = GONE
                }
                // Cleared on every bind so a tooltip listener from an earlier summary does not
                // remain when this summary has no usable amount.
                tcsHiv.setOnClickListener(null)
                if (summary.tcsRateValue != null) {
                    tcsAmountHtv.text = summary.tcsRateValue
                    tcsAmountHtv.visibility = VISIBLE
                    // The tooltip listener is attached only when tcsRateValue is non-null and
                    // tcsAmountValue is non-blank. For example, a rate with an amount of " " shows
                    // the rate but leaves the icon without a listener.
                    summary.tcsAmountValue?.let { amount ->
                        if (amount.isNotBlank()) {
                            // Keeps the shown tooltip so it is dismissed before a new one opens
                            var tooltip: Tooltip.Popup? = null
                            tcsHiv.setOnClickListener {
                                tooltip?.dismiss()
                                // The cast requires the view's context to be an Activity,
                                // otherwise a ClassCastException is thrown on tap. The tooltip is
                                // anchored to tcsHiv inside contentCl.
                                tooltip = Tooltip.builder(
                                    context as Activity,
                                    contentCl,
                                    tcsHiv
                                )
                                    .dismissOnClick(true)
                                    .autoDismiss(false, 1000L)
                                    .padding(40, 10, 40, 10)
                                    .cornerRadius(20)
                                    .arrowWidth(25)
                                    .arrowHeight(10)
                                    .border(Color.parseColor("#EBEBEB"), 2f)
                                    .alignment(Tooltip.Alignment.CENTER)
                                    .margin(20)
                                    .backgroundColor(Color.WHITE)
                                    .textColor(Color.parseColor("#363636"))
                                    .textSize(2, 13f)
                                    .typeface(ResourcesCompat.getFont(context, R.font.regular))
                                    .position(Tooltip.Position.BOTTOM)
                                    .showArrow(true)
                                    .text(amount)
                                    .show()
                            }
                        }
                    }
                } else {
                    // In this case the icon keeps the null listener set just above.
                    tcsAmountHtv.visibility = GONE
                }
                // isNullOrEmpty hides the primary icon for both null and "".
                iconPrimary.applyStyle(text = summary.taxName, visible = !summary.taxName.isNullOrEmpty())
                // Visibility depends only on taxRate, so taxAmount is passed even when the view
                // ends up hidden.
                iconSecondary.applyStyle(text = summary.taxRate, endDrawableUrl = summary.taxAmount,
                    visible = !summary.taxRate.isNullOrEmpty())
                // A null hasMultipleTaxes counts as false and hides the delivery charges icon.
                deliverChargesHiv.visibility = ViewUtils.toVisibility(summary.hasMultipleTaxes == true)
                deliverChargesHiv.setSVGColor(R.color.icon_tint)
                // The listener is set even when the icon is hidden, and it reads the stored config
                // at click time, like the share icon.
                deliverChargesHiv.setOnClickListener {
                    this@PriceBreakupView.config?.owner?.handleHorizontalAction("action_delivery_charge_info_click", this@PriceBreakupView.config)
                }
            }
        }
    }
}
