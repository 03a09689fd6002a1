/*
 * Flattens a list of payment section items into recycler view rows for a sheet listing several
 * eligible payment options. getList walks the items in input order. It emits one thin divider
 * first, then a promo-eligible or promo-ineligible text header the first time each flag value
 * appears, then one row for each payment instrument the item carries. VSC-eligible cards are
 * passed to the helper before their row is built, and the row's second subtitle then reads the
 * helper's enrolment check. Set the country code, flag and phone number properties before calling
 * getList, because they are read only while expandable linking rows are built.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import android.app.Application
import android.content.res.Resources

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.paymentmethods.model.data.ExpandableLinkingData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.response.BottomSheetData
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.constructExpandedPaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader
import payments.zomato.paymentkit.visasingleclick.VSCEnrolledListHelper

import app.ui.image.ColorUtils

/**
 * Holds the raw section items and the bottom sheet copy. A null or empty item list makes getList
 * return an empty list.
 */
class MultipleEligibleListCurator(
    private val data: List<SectionDataItem>?,
    private val bottomSheetData: BottomSheetData?,
    private val application: Application
) {
    /**
     * Cached once for the header colours and chevron strings. generateRightIcon reads
     * application.resources directly instead, which is the same object.
     */
    private val res: Resources = application.resources
    /**
     * One helper instance lives for the whole curator. The fill calls made in getList and the
     * isCardEnrolled checks in the two subtitle2 helpers all go to the same object.
     */
    private val vscEligibleListHelper = VSCEnrolledListHelper()

    /**
     * These three stay null until a caller sets them. They are used only when
     * getViewItemForSubtype builds an expanded linking option.
     */
    var countryCode: String? = null
    var countryFlag: String? = null
    var phoneNumber: String? = null

    /**
     * A down chevron marks a subtype that has linking data (see getExpandableData); every other
     * subtype gets a right chevron.
     */
    private fun generateRightIcon(subtypeData: Subtype): String {
        return if (getExpandableData(subtypeData) != null) {
            application.resources.getString(R.string.payments_icon_font_chevron_down_large)
        } else {
            application.resources.getString(R.string.payments_icon_font_chevron_right_large)
        }
    }

    /**
     * Chooses the enrolled text when the helper reports the card as enrolled, and the eligible
     * text otherwise. It returns null for a non-eligible card, or when vscInfo or the chosen block
     * is missing.
     */
    private fun getCardSubtitle2(
        card: ZCard
    ): String? {
        return if (card.isVSCEligible) {
            if (vscEligibleListHelper.isCardEnrolled(card.cardId)) {
                card.vscInfo?.vscEnrolledData?.text
            } else {
                card.vscInfo?.vscEligibleData?.text
            }
        } else {
            null
        }
    }

    /**
     * Uses the same branching as getCardSubtitle2, but returns the colour, so the text and its
     * colour always come from the same enrolled or eligible block. Keep the two methods in step
     * when editing either one.
     */
    private fun getCardSubtitle2Colour(
        card: ZCard
    ): String? {
        return if (card.isVSCEligible) {
            if (vscEligibleListHelper.isCardEnrolled(card.cardId)) {
                card.vscInfo?.vscEnrolledData?.color
            } else {
                card.vscInfo?.vscEligibleData?.color
            }
        } else {
            null
        }
    }

    /**
     * UPI collect linking data wins when both are present; the result is null only when neither is
     * set.
     */
    private fun getExpandableData(subtypeData: Subtype): ExpandableLinkingData? {
        return subtypeData.upiCollectLinkingData ?: subtypeData.walletLinkingData
    }

    // Linking actions get an expandable option, everything else a plain payment option
    private fun getViewItemForSubtype(subtypeData: Subtype, type: String?): MultipleEligibleItem {
        // The comparison is exact and case-sensitive, and a null action falls through to the plain
        // option. For example, "add_vpa" gives an expanded item, while "ADD_VPA" or null gives a
        // PaymentOptionItem.
        return if (type == "link_wallet" || type == "add_vpa") {
            MultipleEligibleItem.ExpandedPaymentOptionItem(
                constructExpandedPaymentOption(
                    subtypeData,
                    type,
                    countryCode = countryCode,
                    countryFlag = countryFlag,
                    phoneNumber = phoneNumber
                )
            )
        } else {
            // A plain option still takes its chevron from generateRightIcon. A subtype with
            // linking data but a non-linking action therefore shows a down chevron. status is true
            // only when the raw status equals 1.
            MultipleEligibleItem.PaymentOptionItem(
                PaymentOption(
                    id = subtypeData.id.toLong(),
                    imageUrl = subtypeData.imageUrl,
                    title = subtypeData.displayText,
                    subtitle = subtypeData.subtitle,
                    subtitleColour = subtypeData.subtitleColor,
                    description = subtypeData.description,
                    descriptionColour = subtypeData.descriptionColor,
                    rightIcon = generateRightIcon(subtypeData),
                    status = subtypeData.status == 1,
                    optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                    refreshingLoader = false,
                    action = type,
                    optionObject = subtypeData
                )
            )
        }
    }

    /**
     * Builds a new list on every call, so calling it again after changing countryCode and the
     * other properties gives fresh rows. The section items themselves are fixed at construction.
     */
    fun getList(): List<MultipleEligibleItem> {
        val resultList = mutableListOf<MultipleEligibleItem>()
        // The early return comes before the leading divider, so empty input yields no rows at all.
        if (data.isNullOrEmpty()) return resultList
        // Every divider and header this method adds uses id 0L; only the instrument rows carry
        // real ids.
        resultList.add(
            MultipleEligibleItem.DividerItem(
                SectionDivider(
                    id = 0L,
                    size = DividerSize.THIN
                )
            )
        )
        // These flags limit each header to one per call, placed just before the first item with
        // that flag. Items are not regrouped, so flags "1","0","1" give: eligible header, item,
        // ineligible header, item, item. The last eligible item then sits under the ineligible
        // header.
        var promoEligibleHeaderAdded = false
        var promoInEligibleHeaderAdded = false
        // Null entries are skipped without adding any row or header.
        data.forEachIndexed { _, dataItem ->
            dataItem?: return@forEachIndexed
            // A null or empty flag adds no header. So does any value other than "1" or "0", though
            // the item's rows are still added.
            if (!dataItem.isPromoEligible.isNullOrEmpty()) {
                // The title falls back to an empty string. The colour falls back to
                // payments_blue_500 when promoEligibleSubtextColor is null or empty; otherwise the
                // given string is parsed.
                dataItem.takeIf { it.isPromoEligible == "1" && !promoEligibleHeaderAdded }?.let {
                    resultList.add(
                        MultipleEligibleItem.TextHeaderItem(
                            TextHeader(
                                id = 0L,
                                title = bottomSheetData?.promoEligibleSubtext ?: "",
                                titleTextApperance = R.style.PaymentsTextAppearance_Payments_Medium_AllCaps_EightSp,
                                titleTextColor = if (bottomSheetData?.promoEligibleSubtextColor.isNullOrEmpty())
                                    res.getColor(R.color.payments_blue_500)
                                else
                                    ColorUtils.parseColor(bottomSheetData?.promoEligibleSubtextColor!!))
                        )
                    )
                    // Set right after the add, so later "1" items skip this block.
                    promoEligibleHeaderAdded = true
                }
                // Same pattern as the eligible header, but it reads promoInEligibleSubtext and
                // promoEnEligibleSubtextColor, with payments_red_500 as the fallback colour.
                dataItem.takeIf { it.isPromoEligible == "0" && !promoInEligibleHeaderAdded }?.let {
                    resultList.add(
                        MultipleEligibleItem.TextHeaderItem(
                            TextHeader(
                                id = 0L,
                                title = bottomSheetData?.promoInEligibleSubtext ?: "",
                                titleTextApperance = R.style.PaymentsTextAppearance_Payments_Medium_AllCaps_EightSp,
                                titleTextColor = if (bottomSheetData?.promoEnEligibleSubtextColor.isNullOrEmpty())
                                    res.getColor(R.color.payments_red_500)
                                else ColorUtils.parseColor(bottomSheetData?.promoEnEligibleSubtextColor!!))
                        )
                    )
                    // Set right after the add, so later "0" items skip this block.
                    promoInEligibleHeaderAdded = true
                }
            }
            // One item can carry several instruments. Each non-null one adds its own row, in this
            // fixed order: card, bank, wallet, upi, upiCollect, bankTransfer, payOnDelivery,
            // paymentMethodObject.
            dataItem.card?.apply {
                // This call must come before the row is built, because getCardSubtitle2 and
                // getCardSubtitle2Colour query the same helper while the PaymentOption is
                // constructed below.
                if (this.isVSCEligible) {
                    vscEligibleListHelper.fillVSCEnrolledCards(
                        context = application,
                        card = this
                    )
                }
                // Card rows always use the right chevron and take the section item's action. Only
                // card rows set subtitle2 and its colour.
                resultList.add(
                    MultipleEligibleItem.PaymentOptionItem(
                        PaymentOption(
                            id = this.cardId.toLong(),
                            imageUrl = this.imageUrl,
                            title = this.cardName,
                            subtitle = this.subtitle,
                            subtitleColour = this.subtitleColor,
                            description = this.description,
                            descriptionColour = this.descriptionColor,
                            rightIcon = res.getString(R.string.payments_icon_font_chevron_right_large),
                            status = this.status == 1,
                            optionType = PaymentOptionType.CARD,
                            refreshingLoader = false,
                            action = dataItem.action,
                            optionObject = this,
                            subtitle2 = getCardSubtitle2(this),
                            subtitle2Colour = getCardSubtitle2Colour(this)
                        )
                    )
                )
            }

            // Bank rows use the bank's id and name, with the item's action and a right chevron.
            dataItem.bank?.apply {
                resultList.add(
                    MultipleEligibleItem.PaymentOptionItem(
                        PaymentOption(
                            id = this.id.toLong(),
                            imageUrl = this.imageUrl,
                            title = this.name,
                            subtitle = this.subtitle,
                            subtitleColour = this.subtitleColor,
                            description = this.description,
                            descriptionColour = this.descriptionColor,
                            rightIcon = res.getString(R.string.payments_icon_font_chevron_right_large),
                            status = this.status == 1,
                            optionType = PaymentOptionType.BANK,
                            refreshingLoader = false,
                            action = dataItem.action,
                            optionObject = this
                        )
                    )
                )
            }

            // The wallet title is displayTextWithBalance, and the id comes from wallet_id.
            dataItem.wallet?.apply {
                resultList.add(
                    MultipleEligibleItem.PaymentOptionItem(
                        PaymentOption(
                            id = this.wallet_id.toLong(),
                            imageUrl = this.walletImage,
                            title = this.displayTextWithBalance,
                            subtitle = this.subtitle,
                            subtitleColour = this.subtitleColor,
                            description = this.description,
                            descriptionColour = this.descriptionColor,
                            rightIcon = res.getString(R.string.payments_icon_font_chevron_right_large),
                            status = this.status == 1,
                            optionType = PaymentOptionType.WALLET,
                            refreshingLoader = false,
                            action = dataItem.action,
                            optionObject = this
                        )
                    )
                )
            }
            // A null displayName becomes an empty title rather than a null one.
            dataItem.upi?.apply {
                resultList.add(
                    MultipleEligibleItem.PaymentOptionItem(
                        PaymentOption(
                            id = this.upiId.toLong(),
                            imageUrl = this.imageUrl,
                            title = this.displayName ?: "",
                            subtitle = this.subtitle,
                            subtitleColour = this.subtitleColor,
                            description = this.description,
                            descriptionColour = this.descriptionColor,
                            rightIcon = res.getString(R.string.payments_icon_font_chevron_right_large),
                            status = this.status == 1,
                            optionType = PaymentOptionType.UPI,
                            refreshingLoader = false,
                            action = dataItem.action,
                            optionObject = this
                        )
                    )
                )
            }
            // imageUrl and name both default to empty strings here, unlike the other instrument
            // rows.
            dataItem.upiCollect?.apply {
                resultList.add(
                    MultipleEligibleItem.PaymentOptionItem(
                        PaymentOption(
                            id = this.vpaID.toLong(),
                            imageUrl = this.imageUrl ?: "",
                            title = this.name ?: "",
                            subtitle = this.subtitle,
                            subtitleColour = this.subtitleColor,
                            description = this.description,
                            descriptionColour = this.descriptionColor,
                            rightIcon = res.getString(R.string.payments_icon_font_chevron_right_large),
                            status = this.status == 1,
                            optionType = PaymentOptionType.UPI_COLLECT,
                            refreshingLoader = false,
                            action = dataItem.action,
                            optionObject = this
                        )
                    )
                )
            }
            // Bank transfer rows use the same fields as bank rows, but with the BANK_TRANSFER
            // type.
            dataItem.bankTransfer?.apply {
                resultList.add(
                    MultipleEligibleItem.PaymentOptionItem(
                        PaymentOption(
                            id = this.id.toLong(),
                            imageUrl = this.imageUrl,
                            title = this.name,
                            subtitle = this.subtitle,
                            subtitleColour = this.subtitleColor,
                            description = this.description,
                            descriptionColour = this.descriptionColor,
                            rightIcon = res.getString(R.string.payments_icon_font_chevron_right_large),
                            status = this.status == 1,
                            optionType = PaymentOptionType.BANK_TRANSFER,
                            refreshingLoader = false,
                            action = dataItem.action,
                            optionObject = this
                        )
                    )
                )
            }
            // Pay-on-delivery rows take their title from displayName.
            dataItem.payOnDelivery?.apply {
                resultList.add(
                    MultipleEligibleItem.PaymentOptionItem(
                        PaymentOption(
                            id = this.id.toLong(),
                            imageUrl = this.imageUrl,
                            title = this.displayName,
                            subtitle = this.subtitle,
                            subtitleColour = this.subtitleColor,
                            description = this.description,
                            descriptionColour = this.descriptionColor,
                            rightIcon = res.getString(R.string.payments_icon_font_chevron_right_large),
                            status = this.status == 1,
                            optionType = PaymentOptionType.PAY_ON_DELIVERY,
                            refreshingLoader = false,
                            action = dataItem.action,
                            optionObject = this
                        )
                    )
                )
            }
            // Only this instrument gets its own thin divider before its row. If it belongs to the
            // first item, that divider directly follows the leading divider.
            dataItem.paymentMethodObject?.apply {
                resultList.add(
                    MultipleEligibleItem.DividerItem(
                        SectionDivider(
                            id = 0L,
                            size = DividerSize.THIN
                        )
                    )
                )
                // Passes the section item's action as the type, so the linking actions produce
                // expanded rows built with the country code, flag and phone number properties.
                resultList.add(
                    getViewItemForSubtype(
                        subtypeData = this,
                        type = dataItem.action
                    )
                )
            }
        }
        // The mutable list is returned typed as List. Callers receive dividers, headers and
        // instrument rows in the exact order they were appended.
        return resultList
    }

}
