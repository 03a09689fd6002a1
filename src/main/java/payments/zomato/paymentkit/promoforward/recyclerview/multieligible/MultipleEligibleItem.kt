/*
 * Puts each kind of row in the multiple eligible list under one sealed type, so the adapter and
 * the diff callback switch over a closed set of cases.
 */
package payments.zomato.paymentkit.promoforward.recyclerview.multieligible

import payments.zomato.paymentkit.recyclerviewcomponents.expandablepayments.ExpandablePaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class MultipleEligibleItem {
    /**
     * Each subclass takes id from the model it wraps, and the diff callback matches rows by id
     * alone. Two rows of different kinds with the same id count as the same row. They still differ
     * in contents, because data class equality also compares the class.
     */
    abstract val id: Long

    data class PaymentOptionItem(val option: PaymentOption) : MultipleEligibleItem() {
        override val id = option.id
    }

    data class DividerItem(val divider: SectionDivider) : MultipleEligibleItem() {
        override val id = divider.id
    }

    data class TextHeaderItem(val textHeader: TextHeader) : MultipleEligibleItem() {
        override val id = textHeader.id
    }

    data class ExpandedPaymentOptionItem(val expandablePaymentOption: ExpandablePaymentOption) :
        MultipleEligibleItem() {
        override val id = expandablePaymentOption.id
    }
}
