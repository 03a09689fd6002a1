/*
 * Closed set of retry list row kinds. Each wraps a model and exposes that model's id for diffing.
 */
package payments.zomato.paymentkit.retry.recyclerview

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class RetryItem {

    /**
     * Rows of different kinds that share an id count as the same item.
     */
    abstract val id: Long

    data class PaymentOptionItem(val option: PaymentOption) : RetryItem() {
        override val id = option.id
    }

    data class DividerItem(val divider: SectionDivider) : RetryItem() {
        override val id = divider.id
    }

    data class TextHeaderItem(val textHeader: TextHeader) : RetryItem() {
        override val id = textHeader.id
    }
}
