/*
 * Shows one order-history row built from an OrderHistoryItemConfig on the layout inflated through
 * CheckoutSummaryBinding. Construction inflates that layout and adds it to the view. bindConfig
 * then gets a CTA set from buildCtas and passes each entry's text, colours and drawables to a
 * single child through applyStyle, hiding most children when their text is null or blank. Row,
 * checkbox and CTA clicks go to config.owner through handleHorizontalAction, each with a fixed
 * action string. A shared flag mutes the checkbox listener while the stored selection is written
 * back.
 */
package orderhistory2

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.CheckoutSummaryBinding
import app.text.hapticFeedback
import app.text.onClickListener
import app.text.visibilityOf
import app.widgets.ConfigWidget

/**
 * attrs and defStyleAttr have defaults, so the view can be created in code with only a Context;
 * both are passed unchanged to ConstraintLayout.
 */
class OrderHistoryItemView(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr), ConfigWidget<OrderHistoryItemConfig> {

    /**
     * inflate is called with attachToRoot false, so the root is not added here; init adds it.
     * Because binding is lazy, the first use in init is what triggers inflation.
     */
    private val binding by lazy { CheckoutSummaryBinding.inflate(LayoutInflater.from(context), this, false) }
    /**
     * Read by the checkbox listener. bindConfig clears it only around its own isChecked write, so
     * a restored value is not reported as a user action.
     */
    private var checkListenerActive = true

    init {
        // Full width, with the content's height.
        layoutParams = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT)
        // Without this call the inflated layout would never be shown, because inflate did not
        // attach it.
        addView(binding.root)
    }
    override fun bindConfig(config: OrderHistoryItemConfig) {
        // buildCtas runs once per bind, and every applyStyle below reads from this one result. A
        // null CTA gives its target null text and visible false.
        val ctas = config.buildCtas()

        // The row click sends config itself, while the checkbox sends the object returned by
        // asConfig().
        binding.contentCl.onClickListener { config.owner?.handleHorizontalAction("action_order_history_item_click", config) }

        // visible is true only when the text has a non-whitespace character. For example, null or
        // "  " hides iconMenu, and any non-blank text shows it.
        binding.iconMenu.applyStyle(text = ctas.paymentErrorMsgCTA?.text,
            visible = (!ctas.paymentErrorMsgCTA?.text.isNullOrBlank()))
        // paymentCl shows as soon as paymentAmountValueCTA exists. If that entry's text is blank,
        // the section still shows but iconCart inside it stays hidden.
        val showHeader = ctas.paymentAmountValueCTA != null
        binding.paymentCl.visibility = showHeader.visibilityOf
        // This replaces any listener left from an earlier bind, so the lambda always refers to the
        // latest config.
        binding.payableAmountHcb.setOnCheckedChangeListener { buttonView, isChecked ->
            if (checkListenerActive) {
                // The cast throws ClassCastException if asConfig() returns something other than an
                // OrderHistoryItemConfig.
                val widgetConfig = config.asConfig()
                (widgetConfig as OrderHistoryItemConfig).isSelectedForPayment = isChecked
                buttonView.hapticFeedback()
                // The selection and the haptic happen even when owner is null; only the callback
                // is skipped.
                config.owner?.handleHorizontalAction("action_order_history_item_checkbox_click", widgetConfig)
            }
        }
        // Keep the listener quiet while the stored selection is restored
        checkListenerActive = false
        // The listener is already registered at this point. Say the box is still checked from an
        // earlier bind and the new config holds false: with the flag true, this write would send a
        // checkbox action the user never made.
        binding.payableAmountHcb.isChecked = config.isSelectedForPayment
        checkListenerActive = true

        binding.iconSearch.applyStyle(text = ctas.paymentAmountLabelCTA?.text,
            visible = (!ctas.paymentAmountLabelCTA?.text.isNullOrBlank()))
        binding.iconCart.applyStyle(text = ctas.paymentAmountValueCTA?.text,
            visible = (!ctas.paymentAmountValueCTA?.text.isNullOrBlank()))

        // Either ticket CTA is enough to show the footer. For example, pending null with resolved
        // present shows ticketCl while iconRefresh stays hidden.
        val showFooter = ctas.ticketPendingCTA != null || ctas.ticketResolvedCTA != null
        binding.ticketCl.visibility = showFooter.visibilityOf
        binding.iconRefresh.applyStyle(text = ctas.ticketPendingCTA?.text,
            startDrawableUrl = ctas.ticketPendingCTA?.imageUrl,
            visible = (!ctas.ticketPendingCTA?.text.isNullOrBlank()))
        binding.iconLink.applyStyle(text = ctas.ticketResolvedCTA?.text,
            startDrawableUrl = ctas.ticketResolvedCTA?.imageUrl,
            visible = (!ctas.ticketResolvedCTA?.text.isNullOrBlank()))

        binding.iconPhone.applyStyle(text = ctas.deliveryTitleCTA?.text,
            startDrawableUrl = ctas.deliveryTitleCTA?.imageUrl,
            visible = (!ctas.deliveryTitleCTA?.text.isNullOrBlank()))
        // This entry uses a drawable resource from imageIcon, while the ticket and delivery
        // entries above load from imageUrl.
        binding.iconMail.applyStyle(text = ctas.otpLabelCTA?.text,
            startDrawableRes = ctas.otpLabelCTA?.imageIcon,
            visible = (!ctas.otpLabelCTA?.text.isNullOrBlank()))
        binding.iconLock.applyStyle(text = ctas.otpValueCTA?.text,
            visible = (!ctas.otpValueCTA?.text.isNullOrBlank()))

        // Both status chips get the same 4f radius on all four corners, plus text, background and
        // stroke colours from their CTA.
        binding.iconFilter.applyStyle(text = ctas.paymentStatusCTA?.text, textColor = ctas.paymentStatusCTA?.textColor,
            backgroundColor = ctas.paymentStatusCTA?.bgColor,
            strokeColor = ctas.paymentStatusCTA?.borderColor,
            radiusTopRight = 4f, radiusTopLeft = 4f, radiusBottomRight = 4f, radiusBottomLeft = 4f,
            visible = (!ctas.paymentStatusCTA?.text.isNullOrBlank()))
        binding.iconBack.applyStyle(text = ctas.deliveryStatusCTA?.text, textColor = ctas.deliveryStatusCTA?.textColor,
            backgroundColor = ctas.deliveryStatusCTA?.bgColor,
            strokeColor = ctas.deliveryStatusCTA?.borderColor,
            radiusTopRight = 4f, radiusTopLeft = 4f, radiusBottomRight = 4f, radiusBottomLeft = 4f,
            visible = (!ctas.deliveryStatusCTA?.text.isNullOrBlank()))

        binding.iconUser.applyStyle(text = ctas.itemsLabelCTA?.text,
            startDrawableRes = ctas.itemsLabelCTA?.imageIcon,
            visible = (!ctas.itemsLabelCTA?.text.isNullOrBlank()))
        binding.iconStar.applyStyle(text = ctas.itemsValueCTA?.text,
            visible = (!ctas.itemsValueCTA?.text.isNullOrBlank()))
        binding.iconHeart.applyStyle(text = ctas.priceLabelCTA?.text,
            startDrawableRes = ctas.priceLabelCTA?.imageIcon,
            visible = (!ctas.priceLabelCTA?.text.isNullOrBlank()))
        binding.iconGift.applyStyle(text = ctas.priceValueCTA?.text,
            visible = (!ctas.priceValueCTA?.text.isNullOrBlank()))

        binding.iconHelp.applyStyle(text = ctas.orderTitleCTA?.text, visible = (!ctas.orderTitleCTA?.text.isNullOrBlank()))
        binding.iconInfo.applyStyle(text = ctas.orderSubtitleCTA?.text, visible = (!ctas.orderSubtitleCTA?.text.isNullOrBlank()))

        binding.title12Hitv.applyStyle(text = ctas.callDeliveryAgentCTA?.text, startDrawableUrl = ctas.callDeliveryAgentCTA?.imageUrl,
            visible = (!ctas.callDeliveryAgentCTA?.text.isNullOrBlank()))
        // The payload is config, and the action string tells this button apart from the row click.
        binding.title12Hitv.onClickListener { config.owner?.handleHorizontalAction("action_order_history_item_cta_click", config) }

        binding.title13Hitv.applyStyle(text = ctas.rateOrderCTA?.text,
            visible = (!ctas.rateOrderCTA?.text.isNullOrBlank()))
        binding.title13Hitv.onClickListener { config.owner?.handleHorizontalAction("action_order_history_item_rate_click", config) }

        binding.iconAdd.applyStyle(text = ctas.ratedOrderCTA?.text,
            visible = (!ctas.ratedOrderCTA?.text.isNullOrBlank()))
        binding.iconRemove.applyStyle(text = ctas.rateStarCTA?.text, textColor = ctas.rateStarCTA?.textColor,
            endDrawableRes = ctas.rateStarCTA?.imageIcon, backgroundColor = ctas.rateStarCTA?.bgColor,
            strokeColor = ctas.rateStarCTA?.borderColor,
            visible = (!ctas.rateStarCTA?.text.isNullOrBlank()))

        // No visible argument is passed here or for title17Hitv, so their visibility is whatever
        // applyStyle does when visible is left out.
        binding.title16Hitv.applyStyle(text = ctas.reportIssueCTA?.text,
            startDrawableRes = ctas.reportIssueCTA?.imageIcon)
        binding.title16Hitv.onClickListener { config.owner?.handleHorizontalAction("action_order_history_item_ticket_click", config) }
        binding.title17Hitv.applyStyle(text = ctas.reorderCTA?.text,
            startDrawableRes = ctas.reorderCTA?.imageIcon)
        binding.title17Hitv.onClickListener { config.owner?.handleHorizontalAction("action_order_history_item_reorder_click", config) }


    }
}
