/*
 * Wraps header, info snippet and payment option models as one sealed row type for a card
 * tokenisation list.
 */
package payments.zomato.paymentkit.tokenisation

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOption
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeader

sealed class CardTokenisationItem {
    /**
     * Each subclass copies this from its wrapped model when constructed, so a row's id matches its
     * model's id.
     */
    abstract val id: Long

    data class TextHeaderItem(val textHeader: TextHeader) : CardTokenisationItem() {
        override val id: Long = textHeader.id
    }

    data class InfoSnippetItem(val infoSnippetData: InfoSnippetData) : CardTokenisationItem() {
        override val id: Long = infoSnippetData.id
    }

    data class PaymentOptionItem(val option: PaymentOption) : CardTokenisationItem() {
        override val id: Long = option.id
    }

}
