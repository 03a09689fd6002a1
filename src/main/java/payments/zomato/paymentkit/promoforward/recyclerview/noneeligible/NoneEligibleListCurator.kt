/*
 * Builds the rows for one section: a thin divider, then at most one row from the section's
 * paymentMethodObject, then a second thin divider. The section's action decides the row kind.
 * "link_wallet" and "add_vpa" become expandable rows, built with the phone number, country code
 * and country flag held in the mutable fields, and any other action becomes a plain payment option
 * row. Those fields are read only inside getList, so they must be set before calling it.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import android.content.res.Resources

import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.response.SectionDataItem
import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.constructExpandedPaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionType
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.DividerSize
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider

class NoneEligibleListCurator(private val sectionData: SectionDataItem, val res: Resources) {

    var phoneNumber: String? = null
    var countryCode: String? = null
    var countryFlag: String? = null

    /**
     * "card" gets a right chevron, and every other subtype type, including unknown ones, gets a
     * down chevron.
     */
    private fun generateIcon(type: String): String {
        return when (type) {
            "card" -> res.getString(R.string.payments_icon_font_chevron_right_large)
            else -> res.getString(R.string.payments_icon_font_chevron_down_large)
        }
    }

    private fun getViewItemForSubtype(
        subtype: Subtype,
        type: String
    ): NoneEligibleItem {
        // The branch is chosen by the section action, not by subtype.type. For example, action
        // "add_vpa" gives an expandable row whatever the subtype's own type is.
        return if ((type != "link_wallet") && (type != "add_vpa")) {
            // status is true only when subtype.status equals 1. The unnamed false and subtype
            // arguments are positional, so they depend on PaymentOption's parameter order.
            NoneEligibleItem.PaymentOptionItem(
                PaymentOption(
                    id = subtype.id.toLong(),
                    imageUrl = subtype.imageUrl,
                    title = subtype.displayText,
                    subtitle = subtype.subtitle,
                    subtitleColour = subtype.subtitleColor,
                    description = subtype.description,
                    descriptionColour = subtype.descriptionColor,
                    rightIcon = generateIcon(subtype.type),
                    status = (subtype.status == 1),
                    optionType = PaymentOptionType.PAYMENT_METHOD_OBJECT,
                    false,
                    action = type,
                    subtype
                )
            )
        } else
            NoneEligibleItem.ExpandadedPaymentOptionItem(
                constructExpandedPaymentOption(
                    action = type,
                    subtype = subtype,
                    phoneNumber = phoneNumber,
                    countryFlag = countryFlag,
                    countryCode = countryCode
                )
            )

    }

    fun getList(): List<NoneEligibleItem> {
        val out = mutableListOf<NoneEligibleItem>()
        // The dividers get ids 0 and 1 so the diff callback can tell them apart. When
        // paymentMethodObject is null, the list holds just these two dividers.
        out.add(
            NoneEligibleItem.DividerItem(
                SectionDivider(
                    0, DividerSize.THIN
                )
            )
        )
        sectionData.paymentMethodObject?.let {
            val item = getViewItemForSubtype(it, sectionData.action.orEmpty())
            out.add(
                item
            )
        }
        out.add(
            NoneEligibleItem.DividerItem(
                SectionDivider(
                    1, DividerSize.THIN
                )
            )
        )

        return out
    }
}
