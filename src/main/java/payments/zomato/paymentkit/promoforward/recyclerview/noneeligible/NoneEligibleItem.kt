/*
 * Wraps each row kind of the none-eligible list in one sealed type, so the adapter can switch on
 * it exhaustively. Each subclass copies its id from the wrapped model, and
 * NoneEligibleDiffCallback matches rows by that id.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.noneeligible

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider

sealed class NoneEligibleItem {
    abstract val id: Long

    data class PaymentOptionItem(val option: PaymentOption) : NoneEligibleItem() {
        override val id: Long = option.id
    }

    data class DividerItem(val divider: SectionDivider) : NoneEligibleItem() {
        override val id: Long = divider.id
    }

    data class ExpandadedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption) :
        NoneEligibleItem() {
        override val id: Long = expandablePaymentOption.id
    }

}
