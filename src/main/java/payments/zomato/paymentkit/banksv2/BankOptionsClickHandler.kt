package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.recyclerviewcomponents.imagewithdescription.ImageWithDescriptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.paymentmethodoption.PaymentOptionViewHolder
import payments.zomato.paymentkit.recyclerviewcomponents.textheader.TextHeaderViewHolder

/**
 * The bank page's listeners, one for each kind of row that BankOptionAdapter binds.
 */
interface BankOptionsClickHandler {
    val bankOptionClick: PaymentOptionViewHolder.ClickListener
    val textHeaderClick: TextHeaderViewHolder.ClickListener
    val imageWithDescriptionClick: ImageWithDescriptionViewHolder.ClickListener
}
