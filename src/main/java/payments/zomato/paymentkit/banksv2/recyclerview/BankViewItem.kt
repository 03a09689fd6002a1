/*
 * Wraps each kind of row in the bank list in one sealed type, so the adapter can switch on it
 * exhaustively. Each subtype takes its id from the model it wraps, and the diff callback uses that
 * id to match rows across list updates.
 */
package payments.zomato.paymentkit.banksv2.recyclerview

import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescription
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.sectiondivider.SectionDivider
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class BankViewItem {

    abstract val id: Long

    data class HeaderItem(val textHeader: TextHeader) : BankViewItem() {
        override val id = textHeader.id
    }

    data class BankOptionItem(val option: PaymentOption) : BankViewItem() {
        override val id = option.id
    }

    data class BankImageOptionItem(val option: ImageWithDescription) : BankViewItem() {
        override val id = option.id
    }

    data class DividerItem(val divider: SectionDivider) : BankViewItem() {
        override val id = divider.id
    }
}
