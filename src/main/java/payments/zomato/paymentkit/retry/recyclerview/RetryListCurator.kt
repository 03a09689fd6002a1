/*
 * Builds the flat row list for a payment retry screen from server section data. curateList walks
 * the section items and turns each payment instrument an item carries into a PaymentOption row. It
 * logs a "shown" tracking event for each such row, adds a thin divider after every item, and
 * always ends the list with one generic option built from the caller's text and image. For card
 * rows, curateList hands eligible cards to the shared VSCEnrolledListHelper before the two
 * subtitle helpers ask it whether the card is enrolled. The helper and the chevron icon string are
 * created once per curator and shared by every row it builds.
 */
package payments.zomato.paymentkit.retry.recyclerview

import android.app.Application
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.visasingleclick.VSCEnrolledListHelper

/**
 * Keeps the Application for resources and the helper's fill call; trackId, which may be null, is
 * passed unchanged to every tracking event.
 */
class RetryListCurator constructor(
    val application: Application,
    val trackId: String?,
    ) {

    /**
     * One helper instance, so the fill call in curateList and the isCardEnrolled checks in the
     * subtitle helpers act on the same object across all cards and calls.
     */
    private val vscEligibleListHelper: VSCEnrolledListHelper = VSCEnrolledListHelper()

    private val rightIcon: String

    init {
        // Resolved once from a string resource and reused as the right icon of every row,
        // including the final generic one.
        rightIcon = application.resources.getString(R.string.payments_icon_font_chevron_right_large)
    }

    /**
     * Returns null for a card that is not VSC eligible. For an eligible card it returns the
     * enrolled text when the helper reports the card enrolled, otherwise the eligible text. It is
     * also null if vscInfo or the chosen data object is missing.
     */
    private fun getCardSubtitle2(card: ZCard): String? {

        return if (card.isVSCEligible) {

            if (vscEligibleListHelper.isCardEnrolled(card.cardId)) {
                card.vscInfo?.vscEnrolledData?.text

            } else {
                card.vscInfo?.vscEligibleData?.text
            }

        } else null
    }

    /**
     * Uses the same branch as getCardSubtitle2, so a card's second subtitle text and its colour
     * always come from the same enrolled or eligible data object.
     */
    private fun getCardSubtitle2Colour(card: ZCard): String? {

        return if (card.isVSCEligible) {

            if (vscEligibleListHelper.isCardEnrolled(card.cardId)) {
                card.vscInfo?.vscEnrolledData?.color

            } else {
                card.vscInfo?.vscEligibleData?.color
            }

        } else null
    }


    /**
     * Returns rows in input order. A null or empty sectionItems yields only the generic option.
     * For example, two items each holding one card give card, divider, card, divider, generic:
     * five rows.
     */
    internal fun curateList(sectionItems: List<SectionDataItem?>?, displayText: String?, imageUrl: String?): List<RetryItem> {
        val items: ArrayList<RetryItem> = ArrayList()

        if (sectionItems != null && sectionItems.isNotEmpty()) {
            for (item in sectionItems) {
                // One item may carry several instrument fields, and each non-null one adds its own
                // row. The order is payment method object, card, bank, wallet, UPI, UPI collect,
                // bank transfer, pay on delivery, and all of them share item.action.
                item?.paymentMethodObject?.let {
                    // Each row's id is the instrument id widened with toLong, and status is true
                    // only when the server status equals 1.
                    val option = PaymentOption(
                        id = it.id.toLong(),
                        imageUrl = it.imageUrl,
                        title = it.displayText,
                        subtitle = it.subtitle,
                        subtitleColour = it.subtitleColor,
                        description = it.description,
                        descriptionColour = it.descriptionColor,
                        rightIcon = rightIcon,
                        status = it.status == 1,
                        optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                        false,
                        action = item.action,
                        optionObject = it
                    )

                    items.add(RetryItem.PaymentOptionItem(option = option))
                    // Each tracking call sends the event name, trackId, an instrument type label,
                    // the instrument id as text and its description.
                    track("SDKRetryRecommendedPaymentOptionShown", trackId, "payment_method_type", it.id.toString(), it.description)
                }

                item?.card?.let {

                    // Only eligible cards are handed to the helper, and this happens before the
                    // option is built so that getCardSubtitle2 and getCardSubtitle2Colour see this
                    // card.
                    if (it.isVSCEligible)
                        vscEligibleListHelper.fillVSCEnrolledCards(application, it)

                    // Card rows are the only ones that set subtitle2 and subtitle2Colour; both
                    // stay null for ineligible cards.
                    val option = PaymentOption(
                        id = it.cardId.toLong(),
                        imageUrl = it.imageUrl,
                        title = it.cardName,
                        subtitle = it.subtitle,
                        subtitleColour = it.subtitleColor,
                        description = it.description,
                        descriptionColour = it.descriptionColor,
                        rightIcon = rightIcon,
                        status = it.status == 1,
                        optionType = PaymentOptionType.CARD,
                        false,
                        action = item.action,
                        optionObject = it,
                        subtitle2 = getCardSubtitle2(it),
                        subtitle2Colour = getCardSubtitle2Colour(it)
                    )

                    items.add(RetryItem.PaymentOptionItem(option = option))
                    track("SDKRetryRecommendedPaymentOptionShown", trackId, "card", it.cardId.toString(), it.description)
                }

                item?.bank?.let {
                    val option = PaymentOption(
                        id = it.id.toLong(),
                        imageUrl = it.imageUrl,
                        title = it.name,
                        subtitle = it.subtitle,
                        subtitleColour = it.subtitleColor,
                        description = it.description,
                        descriptionColour = it.descriptionColor,
                        rightIcon = rightIcon,
                        status = it.status == 1,
                        optionType = PaymentOptionType.BANK,
                        false,
                        action = item.action,
                        optionObject = it
                    )

                    items.add(RetryItem.PaymentOptionItem(option = option))
                    track("SDKRetryRecommendedPaymentOptionShown", trackId, "netbanking", it.id.toString(), it.description)
                }

                item?.wallet?.let {
                    val option = PaymentOption(
                        id = it.wallet_id.toLong(),
                        imageUrl = it.walletImage,
                        title = it.displayTextWithBalance,
                        subtitle = it.subtitle,
                        subtitleColour = it.subtitleColor,
                        description = it.description,
                        descriptionColour = it.descriptionColor,
                        rightIcon = rightIcon,
                        status = it.status == 1,
                        optionType = PaymentOptionType.WALLET,
                        false,
                        action = item.action,
                        optionObject = it
                    )

                    items.add(RetryItem.PaymentOptionItem(option = option))
                    track("SDKRetryRecommendedPaymentOptionShown", trackId, "wallet", it.wallet_id.toString(), it.description)
                }

                item?.upi?.let {
                    // A null UPI display name becomes an empty title.
                    val option = PaymentOption(
                        id = it.upiId.toLong(),
                        imageUrl = it.imageUrl,
                        title = it.displayName ?: "",
                        subtitle = it.subtitle,
                        subtitleColour = it.subtitleColor,
                        description = it.description,
                        descriptionColour = it.descriptionColor,
                        rightIcon = rightIcon,
                        status = it.status == 1,
                        optionType = PaymentOptionType.UPI,
                        false,
                        action = item.action,
                        optionObject = it
                    )

                    items.add(RetryItem.PaymentOptionItem(option = option))
                    track("SDKRetryRecommendedPaymentOptionShown", trackId, "upi", it.upiId.toString(), it.description)
                }

                item?.upiCollect?.let {
                    // UPI collect rows default both a null image URL and a null name to empty
                    // strings; the id comes from vpaID.
                    val option = PaymentOption(
                        id = it.vpaID.toLong(),
                        imageUrl = it.imageUrl ?: "",
                        title = it.name ?: "",
                        subtitle = it.subtitle,
                        subtitleColour = it.subtitleColor,
                        description = it.description,
                        descriptionColour = it.descriptionColor,
                        rightIcon = rightIcon,
                        status = it.status == 1,
                        optionType = PaymentOptionType.UPI_COLLECT,
                        false,
                        action = item.action,
                        optionObject = it
                    )

                    items.add(RetryItem.PaymentOptionItem(option = option))
                    track("SDKRetryRecommendedPaymentOptionShown", trackId, "upi_collect", it.vpaID.toString(), it.description)
                }

                item?.bankTransfer?.let {
                    val option = PaymentOption(
                        id = it.id.toLong(),
                        imageUrl = it.imageUrl,
                        title = it.name,
                        subtitle = it.subtitle,
                        subtitleColour = it.subtitleColor,
                        description = it.description,
                        descriptionColour = it.descriptionColor,
                        rightIcon = rightIcon,
                        status = it.status == 1,
                        optionType = PaymentOptionType.BANK_TRANSFER,
                        false,
                        action = item.action,
                        optionObject = it
                    )

                    items.add(RetryItem.PaymentOptionItem(option = option))
                    track("SDKRetryRecommendedPaymentOptionShown", trackId, "bank_transfer", it.id.toString(), it.description)
                }

                item?.payOnDelivery?.let {
                    val option = PaymentOption(
                        id = it.id.toLong(),
                        imageUrl = it.imageUrl,
                        title = it.displayName,
                        subtitle = it.subtitle,
                        subtitleColour = it.subtitleColor,
                        description = it.description,
                        descriptionColour = it.descriptionColor,
                        rightIcon = rightIcon,
                        status = it.status == 1,
                        optionType = PaymentOptionType.PAY_ON_DELIVERY,
                        false,
                        action = item.action,
                        optionObject = it
                    )

                    items.add(RetryItem.PaymentOptionItem(option = option))
                    // The id is turned into text by string interpolation rather than toString.
                    track("SDKRetryRecommendedPaymentOptionShown", trackId, "pay_on_delivery", "${it.id}",it.description)
                }

                // Added once per loop pass, even for a null item or an item with no instrument
                // field, so such entries still produce a divider. A divider also sits between the
                // last item's rows and the generic option.
                items.add(RetryItem.DividerItem(SectionDivider(0L, size = DividerSize.THIN)))
            }
        }

        // The trailing generic row has id 0, status true, action "select", no subtitles or
        // description, and a new GenericPaymentMethod as its object; its title is null when
        // displayText is null.
        val option = PaymentOption(
            id = 0L,
            imageUrl = imageUrl,
            title = displayText,
            subtitle = null,
            subtitleColour = null,
            description = null,
            descriptionColour = null,
            rightIcon = rightIcon,
            status = true,
            optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
            false,
            action = "select",
            optionObject = GenericPaymentMethod()
        )

        // Appended whether or not any section rows were produced, so the result is never empty.
        items.add(RetryItem.PaymentOptionItem(option = option))

        return items
    }
}
