/*
 * Supplies the click listener that CardTokenisationAdapter passes to every payment option row it
 * binds.
 */
package payments.zomato.paymentkit.tokenisation

import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder

interface CardTokenisationClickEventHandler {
    val paymentOptionClick: PaymentOptionViewHolder.ClickListener
}
