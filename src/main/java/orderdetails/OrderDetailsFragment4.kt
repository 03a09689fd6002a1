/*
 * Renders the order-details summary screen from the summary data held by the activity-scoped
 * OrderDetailsViewModel2. Once the activity exists, the fragment gets the view model, observes
 * getSummaryPage and then calls onSummaryPageLoaded. Each emitted OrderDetailsSummaryInfo goes to
 * bindSections, which hands each nullable section to its own bind method. Each bind method shows
 * or hides its container depending on whether that section is null, then styles its rows through
 * the private applyStyle extension, which usually hides a row whose text is blank. Rows that are
 * built dynamically are cleared before they are inflated again, and taps are forwarded to
 * view-model methods.
 */
package orderdetails

import com.elsavo.app.v2.orderdetails.HPOrderDetailsInteractor

import android.graphics.Color
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import app.base.BaseHPFragment
import com.google.android.material.card.MaterialCardView
import com.elsavo.app.hpuikit.atom.HPIconTextView
import com.elsavo.app.hpuikit.atom.HPImageView
import com.elsavo.app.hpuikit.molecule.HPRatingView
import com.elsavo.app.hpuikit.organism.HPTooltip
import utilities.VisibilityUtils
import androidx.core.content.ContextCompat
import app.databinding.IconRowBinding5
import app.databinding.TwoIconTextBinding
import app.text.setHtmlText
import app.text.visibilityOf
import app.model2.CTA
import com.elsavo.app.v2.beans.RedirectBlock
import res.DrawableIds
import res.LayoutIds
import res.ViewIds

/**
 * Every bind method looks views up with requireView(), so the methods may only run while the
 * fragment's view exists; observing with viewLifecycleOwner keeps them inside that window.
 */
class OrderDetailsFragment4 : BaseHPFragment() {
    /**
     * Assigned in onActivityCreated before anything is observed, and read later by the bind
     * methods and by click listeners that fire after binding, so none of them can see it
     * uninitialised.
     */
    private lateinit var viewModel: OrderDetailsViewModel2

    /**
     * Takes the whole summary rather than a sub-section, because the two help CTAs sit directly on
     * OrderDetailsSummaryInfo.
     */
    private fun bindFooter(summaryInfo: HPOrderDetailsInteractor.OrderDetailsSummaryInfo) {
        val helpCta: CTA? = summaryInfo.helpCTA
        val helpPhoneNoCta: CTA? = summaryInfo.helpPhoneNoCTA

        // The footer container depends only on the phone CTA. If helpCTA has text but
        // helpPhoneNoCTA text is null or blank, the whole footer, help row included, stays hidden.
        requireView().findViewById<ConstraintLayout>(ViewIds.footerCl).visibility =
            visibilityOf(!helpPhoneNoCta?.text.isNullOrBlank())

        requireView().findViewById<HPIconTextView>(ViewIds.helpHitv).applyStyle(
            text = helpCta?.text
        )

        requireView().findViewById<HPIconTextView>(ViewIds.helpPhoneNoHitv).applyStyle(
            text = helpPhoneNoCta?.text,
            leftIcon = helpPhoneNoCta?.imageIcon
        )

        // The displayed phone CTA text is what reaches callPhone. Each rebind replaces this
        // listener, so a tap uses the phone CTA from the latest emission.
        requireView().findViewById<HPIconTextView>(ViewIds.helpPhoneNoHitv).setOnClickListener {
            viewModel.callPhone(helpPhoneNoCta?.text)
        }
    }

    private fun bindOrderStatus(orderStatusInfo: HPOrderDetailsInteractor.OrderDetailsSummaryOrderStatusInfo?) {
        // The included order-status block is hidden entirely when the section is null, and none of
        // its inner views are touched in that case.
        requireView().findViewById<View>(ViewIds.orderStatusInclude).visibility = visibilityOf(orderStatusInfo != null)
        if (orderStatusInfo != null) {
            // showRefundLayout is a nullable Boolean, so only an explicit true picks the refund
            // layout; null and false both fall to the standard layout. The two branches set
            // refundOrderStatusCl and orderStatusCl to opposite visibilities so only one is ever
            // shown.
            if (orderStatusInfo.showRefundLayout == true) {
                requireView().findViewById<ConstraintLayout>(ViewIds.refundOrderStatusCl).visibility =
                    visibilityOf(true)
                requireView().findViewById<ConstraintLayout>(ViewIds.orderStatusCl).visibility =
                    visibilityOf(false)
                // The refund title uses an image URL, so applyStyle leaves the compound drawables
                // alone for this row when the URL is non-blank.
                requireView().findViewById<HPIconTextView>(ViewIds.refundTitleHitv).applyStyle(
                    text = orderStatusInfo.refundTitleCTA?.text,
                    textColor = orderStatusInfo.refundTitleCTA?.textColor,
                    imageUrl = orderStatusInfo.refundTitleCTA?.imageUrl
                )
                requireView().findViewById<HPIconTextView>(ViewIds.refundSubtitleHitv).applyStyle(
                    text = orderStatusInfo.refundSubtitleCTA?.text
                )
            } else {
                requireView().findViewById<ConstraintLayout>(ViewIds.refundOrderStatusCl).visibility =
                    visibilityOf(false)
                requireView().findViewById<ConstraintLayout>(ViewIds.orderStatusCl).visibility =
                    visibilityOf(true)
                requireView().findViewById<HPIconTextView>(ViewIds.orderStatusHeaderHitv).applyStyle(
                    text = orderStatusInfo.headerCTA?.text,
                    imageUrl = orderStatusInfo.headerCTA?.imageUrl,
                    isVisible = !orderStatusInfo.headerCTA?.text.isNullOrBlank()
                )

                // let is called without ?. so the block runs even when headerTagCTA is null. The
                // tag row is then restyled with null text and hidden, rather than keeping content
                // from an earlier emission.
                orderStatusInfo.headerTagCTA.let {
                    requireView().findViewById<HPIconTextView>(ViewIds.orderStatusTagHitv).applyStyle(
                        text = it?.text,
                        textColor = it?.textColor,
                        bgColor = it?.bgColor,
                        topLeftRadius = 4f,
                        topRightRadius = 4f,
                        bottomLeftRadius = 4f,
                        bottomRightRadius = 4f,
                        isVisible = !it?.text.isNullOrBlank()
                    )
                }

                // The OTP line is a plain TextView so it can show HTML-formatted text. When the
                // text is null, setHtmlText is skipped and only the visibility changes, so any
                // earlier text stays in the hidden view.
                orderStatusInfo.otpCTA.let {
                    requireView().findViewById<TextView>(ViewIds.otpHitv)
                        .apply {
                            it?.text?.let { otpText -> setHtmlText(otpText) }
                            visibility = VisibilityUtils.toVisibility(!it?.text.isNullOrBlank())
                        }
                }

                orderStatusInfo.arrivalDescCTA.let {
                    requireView().findViewById<HPIconTextView>(ViewIds.arrivalDescHitv)
                        .applyStyle(
                            text = it?.text,
                            textColor = it?.textColor,
                            isVisible = !it?.text.isNullOrBlank()
                        )
                }

                // The call row is styled and given its listener even when callCTA is null; the row
                // is then hidden, so the listener cannot be reached.
                orderStatusInfo.callCTA.let {
                    requireView().findViewById<HPIconTextView>(ViewIds.callHitv)
                        .applyStyle(
                            text = it?.text,
                            textColor = it?.textColor,
                            imageUrl = it?.imageUrl,
                            isVisible = !it?.text.isNullOrBlank()
                        )

                    requireView().findViewById<HPIconTextView>(ViewIds.callHitv)
                        .setOnClickListener {
                            // Passes the whole callCTA, not just its text, so the view model
                            // decides what the tap does.
                            viewModel.onCallCtaClick(orderStatusInfo.callCTA)
                        }
                }
            }
        }
    }

    /**
     * Shows the pay button and its message when the section is present; each row hides itself when
     * its text is blank.
     */
    private fun bindPaymentCta(paymentCtaInfo: HPOrderDetailsInteractor.OrderDetailsSummaryPaymentCTAInfo?) {
        requireView().findViewById<ConstraintLayout>(ViewIds.paymentDetailsCTACl).visibility =
            visibilityOf(paymentCtaInfo != null)
        if (paymentCtaInfo != null) {
            // Only this row passes rightIcon, which applyStyle draws as the end drawable unless an
            // image URL is given. A non-blank borderColor gives the button a 1-unit border.
            paymentCtaInfo.payCTA.let { cta ->
                requireView().findViewById<HPIconTextView>(ViewIds.payHitv).applyStyle(
                    text = cta?.text,
                    textColor = cta?.textColor,
                    rightIcon = cta?.imageIcon,
                    bgColor = cta?.bgColor,
                    borderColor = cta?.borderColor,
                    topLeftRadius = 6f,
                    topRightRadius = 6f,
                    bottomLeftRadius = 6f,
                    bottomRightRadius = 6f,
                    isVisible = !cta?.text.isNullOrBlank(),
                )

                // The click goes on the payCl container rather than on payHitv, so a tap anywhere
                // in that container starts handlePayNowClick even when the button row is hidden
                // for blank text.
                requireView().findViewById<ConstraintLayout>(ViewIds.payCl).setOnClickListener {
                    viewModel.handlePayNowClick()
                }
            }

            paymentCtaInfo.payMsgCTA.let { cta ->
                requireView().findViewById<HPIconTextView>(ViewIds.payMsgHitv).applyStyle(
                    text = cta?.text,
                    isVisible = !cta?.text.isNullOrBlank()
                )
            }
        }
    }

    /**
     * Fills the payment breakdown as label/value row pairs, each hiding itself when its text is
     * blank, so a method with no amount drops out of the card.
     */
    private fun bindPaymentDetails(paymentDetailsInfo: HPOrderDetailsInteractor.OrderDetailsSummaryPaymentDetailsInfo?) {
        requireView().findViewById<MaterialCardView>(ViewIds.paymentDetailsMcv).visibility =
            visibilityOf(paymentDetailsInfo != null)
        if (paymentDetailsInfo != null) {
            // The header row passes no isVisible, so it stays visible even when headerCTA or its
            // text is null.
            requireView().findViewById<HPIconTextView>(ViewIds.paymentDetailsHeaderHitv)
                .applyStyle(text = paymentDetailsInfo.headerCTA?.text)

            // The download row shows only when its text is non-blank. Its leftIcon appears because
            // no image URL is passed.
            requireView().findViewById<HPIconTextView>(ViewIds.downloadInvoiceHitv).applyStyle(
                text = paymentDetailsInfo.downloadInvoiceCTA?.text,
                leftIcon = paymentDetailsInfo.downloadInvoiceCTA?.imageIcon,
                isVisible = !paymentDetailsInfo.downloadInvoiceCTA?.text.isNullOrBlank()
            )

            // The listener is set whether or not the download row is visible; while the row is
            // hidden it cannot be tapped.
            requireView().findViewById<HPIconTextView>(ViewIds.downloadInvoiceHitv).setOnClickListener {
                viewModel.downloadInvoice()
            }

            requireView().findViewById<HPIconTextView>(ViewIds.toPayLabelHitv).applyStyle(
                text = paymentDetailsInfo.toPayLabelCTA?.text,
                leftIcon = paymentDetailsInfo.toPayLabelCTA?.imageIcon,
                isVisible = !paymentDetailsInfo.toPayLabelCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.toPayValueHitv).applyStyle(
                text = paymentDetailsInfo.toPayValueCTA?.text,
                isVisible = !paymentDetailsInfo.toPayValueCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.cashLabelHitv).applyStyle(
                leftIcon = paymentDetailsInfo.cashLabelCTA?.imageIcon,
                text = paymentDetailsInfo.cashLabelCTA?.text,
                isVisible = !paymentDetailsInfo.cashLabelCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.creditLabelHitv).applyStyle(
                text = paymentDetailsInfo.creditLabelCTA?.text,
                isVisible = !paymentDetailsInfo.creditLabelCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.offlineLabelHitv).applyStyle(
                leftIcon = paymentDetailsInfo.offlineLabelCTA?.imageIcon,
                text = paymentDetailsInfo.offlineLabelCTA?.text,
                isVisible = !paymentDetailsInfo.offlineLabelCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.offlineValueHitv).applyStyle(
                text = paymentDetailsInfo.offlineValueCTA?.text,
                isVisible = !paymentDetailsInfo.offlineValueCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.onlineLabelHitv).applyStyle(
                leftIcon = paymentDetailsInfo.onlineLabelCTA?.imageIcon,
                text = paymentDetailsInfo.onlineLabelCTA?.text,
                isVisible = !paymentDetailsInfo.onlineLabelCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.onlineValueHitv).applyStyle(
                text = paymentDetailsInfo.onlineValueCTA?.text,
                isVisible = !paymentDetailsInfo.onlineValueCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.podLabelHitv).applyStyle(
                leftIcon = paymentDetailsInfo.podLabelCTA?.imageIcon,
                text = paymentDetailsInfo.podLabelCTA?.text,
                isVisible = !paymentDetailsInfo.podLabelCTA?.text.isNullOrBlank()
            )
            requireView().findViewById<HPIconTextView>(ViewIds.podValueHitv).applyStyle(
                text = paymentDetailsInfo.podValueCTA?.text,
                isVisible = !paymentDetailsInfo.podValueCTA?.text.isNullOrBlank()
            )

            // Some value rows, such as this one and the cash and credit-to-clear values, take a
            // leftIcon just as the label rows do, so an icon can sit on either side of a pair.
            requireView().findViewById<HPIconTextView>(ViewIds.creditValueHitv).applyStyle(
                leftIcon = paymentDetailsInfo.creditValueCTA?.imageIcon,
                text = paymentDetailsInfo.creditValueCTA?.text,
                isVisible = !paymentDetailsInfo.creditValueCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.creditToClearLabelHitv).applyStyle(
                text = paymentDetailsInfo.creditToClearLabelCTA?.text,
                isVisible = !paymentDetailsInfo.creditToClearLabelCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.cashValueHitv).applyStyle(
                leftIcon = paymentDetailsInfo.cashValueCTA?.imageIcon,
                text = paymentDetailsInfo.cashValueCTA?.text,
                isVisible = !paymentDetailsInfo.cashValueCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.walletValueHitv).applyStyle(
                text = paymentDetailsInfo.walletValueCTA?.text,
                isVisible = !paymentDetailsInfo.walletValueCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.creditToClearValueHitv).applyStyle(
                leftIcon = paymentDetailsInfo.creditToClearValueCTA?.imageIcon,
                text = paymentDetailsInfo.creditToClearValueCTA?.text,
                isVisible = !paymentDetailsInfo.creditToClearValueCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.paymentTotalLabelHitv).applyStyle(
                text = paymentDetailsInfo.totalLabelCTA?.text,
                isVisible = !paymentDetailsInfo.totalLabelCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.otherLabelHitv).applyStyle(
                leftIcon = paymentDetailsInfo.otherLabelCTA?.imageIcon,
                text = paymentDetailsInfo.otherLabelCTA?.text,
                isVisible = !paymentDetailsInfo.otherLabelCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.paymentTotalValueHitv).applyStyle(
                text = paymentDetailsInfo.totalValueCTA?.text,
                isVisible = !paymentDetailsInfo.totalValueCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.zplLabelHitv).applyStyle(
                leftIcon = paymentDetailsInfo.zplLabelCTA?.imageIcon,
                text = paymentDetailsInfo.zplLabelCTA?.text,
                isVisible = !paymentDetailsInfo.zplLabelCTA?.text.isNullOrBlank()
            )

            requireView().findViewById<HPIconTextView>(ViewIds.zplValueHitv).applyStyle(
                text = paymentDetailsInfo.zplValueCTA?.text,
                isVisible = !paymentDetailsInfo.zplValueCTA?.text.isNullOrBlank()
            )
        }
    }

    /**
     * Same pattern as the payment details: the card shows only for a non-null section, the header
     * always shows, and every label/value row hides on blank text.
     */
    private fun bindPriceDetails(priceDetailsInfo: HPOrderDetailsInteractor.OrderDetailsSummaryPriceDetailsInfo?) {
        requireView().findViewById<MaterialCardView>(ViewIds.priceDetailsMcv).visibility =
            visibilityOf(priceDetailsInfo != null)
        if (priceDetailsInfo != null) {
            requireView().findViewById<HPIconTextView>(ViewIds.priceDetailsHeaderHitv).applyStyle(text = priceDetailsInfo.headerCTA?.text)

            requireView().findViewById<HPIconTextView>(ViewIds.subtotalLabelHitv)
                .applyStyle(text = priceDetailsInfo.subtotalLabelCTA?.text, isVisible = !priceDetailsInfo.subtotalLabelCTA?.text.isNullOrBlank())

            requireView().findViewById<HPIconTextView>(ViewIds.subtotalValueHitv)
                .applyStyle(text = priceDetailsInfo.subtotalValueCTA?.text, isVisible = !priceDetailsInfo.subtotalValueCTA?.text.isNullOrBlank())

            requireView().findViewById<HPIconTextView>(ViewIds.discountLabelHitv)
                .applyStyle(text = priceDetailsInfo.discountLabelCTA?.text, isVisible = !priceDetailsInfo.discountLabelCTA?.text.isNullOrBlank())

            requireView().findViewById<HPIconTextView>(ViewIds.discountValueHitv)
                .applyStyle(text = priceDetailsInfo.discountValueCTA?.text, isVisible = !priceDetailsInfo.discountValueCTA?.text.isNullOrBlank())

            requireView().findViewById<HPIconTextView>(ViewIds.taxLabelHitv)
                .applyStyle(text = priceDetailsInfo.taxLabelCTA?.text, isVisible = !priceDetailsInfo.taxLabelCTA?.text.isNullOrBlank())

            requireView().findViewById<HPIconTextView>(ViewIds.taxValueHitv)
                .applyStyle(text = priceDetailsInfo.taxValueCTA?.text, isVisible = !priceDetailsInfo.taxValueCTA?.text.isNullOrBlank())

            requireView().findViewById<HPIconTextView>(ViewIds.deliveryChargeLabelHitv)
                .applyStyle(text = priceDetailsInfo.deliveryChargeLabelCTA?.text, isVisible = !priceDetailsInfo.deliveryChargeLabelCTA?.text.isNullOrBlank())

            // The delivery charge value is the only price value that passes leftIcon.
            requireView().findViewById<HPIconTextView>(ViewIds.deliveryChargeValueHitv)
                .applyStyle(text = priceDetailsInfo.deliveryChargeValueCTA?.text, leftIcon = priceDetailsInfo.deliveryChargeValueCTA?.imageIcon, isVisible = !priceDetailsInfo.deliveryChargeValueCTA?.text.isNullOrBlank())

            requireView().findViewById<HPIconTextView>(ViewIds.tcsLabelHitv)
                .applyStyle(text = priceDetailsInfo.tcsLabelCTA?.text, isVisible = !priceDetailsInfo.tcsLabelCTA?.text.isNullOrBlank())
            requireView().findViewById<HPIconTextView>(ViewIds.tcsValueHitv)
                .applyStyle(text = priceDetailsInfo.tcsValueCTA?.text, isVisible = !priceDetailsInfo.tcsValueCTA?.text.isNullOrBlank())

            // The info icon next to the tcs rows shows only when tcsDescriptionStr is non-blank,
            // because that string is the tooltip's only content.
            requireView().findViewById<HPImageView>(ViewIds.tcsHiv).apply {
                visibility = visibilityOf(priceDetailsInfo.tcsDescriptionStr.isNullOrBlank().not())

                // The listener is an object, not a lambda, so that it can hold the pop field
                // across taps. Each bind installs a new listener, so pop tracks only popups opened
                // since the last bind.
                setOnClickListener(object : View.OnClickListener {
                    var pop: HPTooltip.Popup? = null

                    // Dismissing pop before making a new popup means repeated taps replace the
                    // tooltip instead of stacking one per tap.
                    override fun onClick(view: View) {
                        // Dismiss the previous tooltip before showing a new one
                        pop?.dismiss()

                        // The tooltip is anchored to tcsHiv inside contentCl and placed below it
                        // with a centred arrow. It dismisses itself after 1000 ms and shows the
                        // tcsDescriptionStr captured when this listener was created.
                        pop = HPTooltip.create(
                            requireActivity(),
                            requireView().findViewById<ConstraintLayout>(ViewIds.contentCl),
                            requireView().findViewById<HPImageView>(ViewIds.tcsHiv))
                            .autoDismiss(true, 1000L)
                            .padding(30, 10, 30, 10)
                            .arrowHeight(20)
                            .arrowWidth(25)
                            .cornerRadius(10)
                            .border(Color.parseColor("#EBEBEB"), 2f)
                            .arrowAlignment(HPTooltip.ArrowAlignment.CENTER)
                            .margin(20)
                            .backgroundColor(Color.WHITE)
                            .textColor(Color.parseColor("#363636"))
                            .textSize(TypedValue.COMPLEX_UNIT_SP, 13f)
                            .position(HPTooltip.Position.BOTTOM)
                            .icon(ContextCompat.getDrawable(view.context, DrawableIds.tcsTooltipIcon))
                            .showIcon(true)
                            .text(priceDetailsInfo.tcsDescriptionStr)
                            .show()
                    }
                })
            }

            requireView().findViewById<HPIconTextView>(ViewIds.totalLabelHitv)
                .applyStyle(text = priceDetailsInfo.totalLabelCTA?.text, isVisible = !priceDetailsInfo.totalLabelCTA?.text.isNullOrBlank())
            requireView().findViewById<HPIconTextView>(ViewIds.totalValueHitv)
                .applyStyle(text = priceDetailsInfo.totalValueCTA?.text, isVisible = !priceDetailsInfo.totalValueCTA?.text.isNullOrBlank())
        }
    }

    /**
     * Shows the rating card only when the section is non-null. The date row passes no isVisible,
     * so it stays visible even with null text.
     */
    private fun bindRating(ratingInfo: HPOrderDetailsInteractor.OrderDetailsSummaryRatingInfo?) {
        requireView().findViewById<MaterialCardView>(ViewIds.ratingMcv).visibility =
            visibilityOf(ratingInfo != null)
        if (ratingInfo != null) {
            requireView().findViewById<HPIconTextView>(ViewIds.ratingDateHitv)
                .applyStyle(text = ratingInfo.dateCTA?.text, leftIcon = ratingInfo.dateCTA?.imageIcon)

            requireView().findViewById<HPIconTextView>(ViewIds.ratingHeaderHitv)
                .applyStyle(text = ratingInfo.headerCTA?.text, isVisible = !ratingInfo.headerCTA?.text.isNullOrBlank())

            requireView().findViewById<HPIconTextView>(ViewIds.ratingTitleHitv)
                .applyStyle(text = ratingInfo.ratingTitleCTA?.text, isVisible = !ratingInfo.ratingTitleCTA?.text.isNullOrBlank())

            // The three values are read once and then handed to the rating view inside the apply
            // block below.
            val isOrderRatingEnabled = ratingInfo.orderRatingEnable
            val orderRating = ratingInfo.orderRating
            val orderRatingList = ratingInfo.orderRatingViewList

            // The list, the callback and both flags are assigned before updateRating, so the
            // rating passed in is applied with this configuration in place.
            requireView().findViewById<HPRatingView>(ViewIds.ratingHrv).apply {
                ratingInfoList = orderRatingList
                onRatingClick = { rating ->
                    viewModel.openRatingScreen(rating)
                }
                // orderRatingEnable is nullable, so the comparison enables rating only for an
                // explicit true; null counts as disabled.
                ratingEnabled = isOrderRatingEnabled == true
                updateRatingUIOnClickEnabled = false
                // Receives ratingInfo.orderRating as it is, which may be null.
                updateRating(orderRating)
            }
        }
    }

    /**
     * Rebuilds the redirection tag list, one inflated row per RedirectBlock, inside
     * orderDetailsRedirectionTagLl.
     */
    private fun bindRedirectionTags(redirectionTagInfo: HPOrderDetailsInteractor.OrderDetailsSummaryRedirectionTagInfo?) {
        requireView().findViewById<LinearLayoutCompat>(ViewIds.orderDetailsRedirectionTagLl).visibility =
            visibilityOf(redirectionTagInfo != null)

        // With a null section the container is already hidden, so its old rows are left in place
        // and not rebuilt.
        if (redirectionTagInfo == null) return

        // Rows are inflated straight into this container, so clearing it first stops each emission
        // from adding another copy of every tag.
        requireView().findViewById<LinearLayoutCompat>(ViewIds.orderDetailsRedirectionTagLl).removeAllViews()
        // A null redirectionBlocks list is treated as empty, which leaves the container visible
        // but with no rows.
        redirectionTagInfo.redirectionBlocks.orEmpty().forEach { redirectBlock: RedirectBlock ->
            val binding = IconRowBinding5
                .inflate(layoutInflater, requireView().findViewById<LinearLayoutCompat>(ViewIds.orderDetailsRedirectionTagLl), true)

            // leftIcon is styled with only an image URL and no text. The title goes in rightIcon
            // as a bordered pill with 4-unit corners, and the subtitle row hides when its text is
            // blank.
            binding.leftIcon.applyStyle(imageUrl = redirectBlock.imagePath)
            binding.rightIcon.applyStyle(
                text = redirectBlock.title,
                bgColor = redirectBlock.bgColor,
                borderColor = redirectBlock.borderColor,
                topLeftRadius = 4f,
                topRightRadius = 4f,
                bottomLeftRadius = 4f,
                bottomRightRadius = 4f,
            )

            binding.centerIcon.applyStyle(
                text = redirectBlock.subtitle,
                isVisible = !redirectBlock.subtitle.isNullOrBlank(),
            )

            // Each row's listener captures its own redirectBlock, so a tap runs the redirectionTab
            // of the row that was tapped.
            binding.rootLayout.setOnClickListener {
                viewModel.executeCta(redirectBlock.redirectionTab)
            }
        }
    }

    /**
     * Fills the refund card: a header, an optional sub-header, a see-details link, one row per
     * refund payment method, and a total row.
     */
    private fun bindRefundSummary(refundInfo: HPOrderDetailsInteractor.OrderDetailsSummaryRefundInfo?) {
        requireView().findViewById<MaterialCardView>(ViewIds.refundSummaryMcv).visibility =
            visibilityOf(refundInfo != null)

        if (refundInfo != null) {
            requireView().findViewById<HPIconTextView>(ViewIds.refundSummaryHeaderHitv)
                .applyStyle(text = refundInfo.headerCTA?.text)

            // Only the sub-header hides on blank text. The header and see-details rows stay
            // visible whatever their text.
            requireView().findViewById<HPIconTextView>(ViewIds.refundSubHeaderHitv)
                .applyStyle(text = refundInfo.subHeaderCTA?.text, isVisible = !refundInfo.subHeaderCTA?.text.isNullOrBlank())

            requireView().findViewById<HPIconTextView>(ViewIds.refundSeeDetailsHitv)
                .applyStyle(text = refundInfo.seeDetailsCTA?.text)

            requireView().findViewById<HPIconTextView>(ViewIds.refundSeeDetailsHitv).setOnClickListener {
                viewModel.showRefundDetails()
            }

            // Cleared before rows are inflated so that a repeated emission does not duplicate the
            // payment-method rows.
            requireView().findViewById<LinearLayoutCompat>(ViewIds.refundPaymentMethodsLl).removeAllViews()
            // Each payment method becomes a two-part row, with its text and image on the left and
            // its value on the right. A null list adds no rows.
            refundInfo.paymentMethods?.forEach { paymentMethod ->
                TwoIconTextBinding.inflate(layoutInflater, requireView().findViewById<LinearLayoutCompat>(ViewIds.refundPaymentMethodsLl), true).apply {
                    firstIconView.applyStyle(text = paymentMethod.text, imageUrl = paymentMethod.imagePath)
                    secondIconView.applyStyle(text = paymentMethod.value)
                }
            }

            // The separator follows only the total value. If totalRefundPrice has label text but a
            // blank value, the label shows while both the separator and the value row stay hidden.
            requireView().findViewById<View>(ViewIds.refundSeparator2)
                .visibility = visibilityOf(refundInfo.totalRefundPrice?.value.isNullOrBlank().not())

            val totalRefundPrice = refundInfo.totalRefundPrice

            requireView().findViewById<HPIconTextView>(ViewIds.totalRefundLabelHitv)
                .applyStyle(text = totalRefundPrice?.text, isVisible = !totalRefundPrice?.text.isNullOrBlank())
            requireView().findViewById<HPIconTextView>(ViewIds.totalRefundValueHitv)
                .applyStyle(text = totalRefundPrice?.value, isVisible = !totalRefundPrice?.value.isNullOrBlank())
        }
    }

    /**
     * Runs on every emission. Each section method reads only its own part of the summary, and the
     * footer reads the whole object.
     */
    private fun bindSections(summaryInfo: HPOrderDetailsInteractor.OrderDetailsSummaryInfo) {
        bindRedirectionTags(summaryInfo.summaryRedirectionTagInfo)
        bindOrderStatus(summaryInfo.summaryOrderStatusInfo)
        bindRefundSummary(summaryInfo.summaryRefundInfo)
        bindRating(summaryInfo.summaryRatingInfo)
        bindPriceDetails(summaryInfo.summaryPriceDetailsInfo)
        bindPaymentDetails(summaryInfo.summaryPaymentDetailsInfo)
        bindPaymentCta(summaryInfo.summaryPaymentCTAInfo)
        bindFooter(summaryInfo)
    }

    /**
     * Observing with viewLifecycleOwner stops bindSections from being called after the view is
     * destroyed, which is when requireView() would throw.
     */
    private fun observeViewModel() {
        viewModel.getSummaryPage().observe(viewLifecycleOwner, Observer { orderDetailsSummaryInfo ->
            bindSections(orderDetailsSummaryInfo)
        })
    }

    /**
     * The view model must be assigned before observeViewModel reads it. The observer is registered
     * before onSummaryPageLoaded, so a summary posted while loading still reaches bindSections.
     */
    override fun onActivityCreated(bundle: Bundle?) {
        super.onActivityCreated(bundle)
        setupViews()
        // Scoped to the activity, so this fragment shares one OrderDetailsViewModel2 instance with
        // anything else in the same activity that asks for it.
        viewModel = ViewModelProvider(requireActivity())[OrderDetailsViewModel2::class.java]
        observeViewModel()
        viewModel.onSummaryPageLoaded()
    }

    /**
     * Inflated with attachToRoot false because the fragment machinery attaches the returned view
     * to the container itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View {
        return cloneInflater(inflater).inflate(LayoutIds.fragmentOrderDetailsSummary, container, false)
    }

    private fun setupViews() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        /**
         * Builds the fragment with no arguments; all content comes from the shared view model.
         */
        fun newInstance() = OrderDetailsFragment4()
    }
}

/**
 * A summary row: text in textColor on a bgColor background with a borderColor border and the given
 * corner radii (dp), the imageUrl image or the leftIcon drawable before the text and the rightIcon
 * drawable after it; shown only when isVisible.
 */
private fun HPIconTextView.applyStyle(
    text: String? = null,
    textColor: String? = null,
    bgColor: String? = null,
    borderColor: String? = null,
    leftIcon: Int? = null,
    rightIcon: Int? = null,
    imageUrl: String? = null,
    topLeftRadius: Float = 0f,
    topRightRadius: Float = 0f,
    bottomRightRadius: Float = 0f,
    bottomLeftRadius: Float = 0f,
    isVisible: Boolean = true
) {
    // The border width is 1 when borderColor is non-blank and 0 otherwise. For example, "#CCCCCC"
    // gives 1, while null or "  " gives 0 so no border is drawn.
    setIconTextData(
        text, textColor = textColor, bgColor = bgColor, borderColor = borderColor,
        borderWidth = if (borderColor.isNullOrBlank()) 0 else 1, startIconUrl = imageUrl,
        topLeftRadius = topLeftRadius, topRightRadius = topRightRadius,
        bottomRightRadius = bottomRightRadius, bottomLeftRadius = bottomLeftRadius, isVisible = isVisible
    )
    // Compound drawables are set only when there is no image URL, so leftIcon and rightIcon are
    // ignored for any row given a non-blank imageUrl. A missing icon maps to 0, which clears that
    // side's drawable, so a restyled row drops an icon from an earlier bind.
    if (imageUrl.isNullOrBlank()) setCompoundDrawablesRelativeWithIntrinsicBounds(leftIcon ?: 0, 0, rightIcon ?: 0, 0)
}
