package payments.zomato.paymentkit.cards.response

import r6.a_2
import r6.c_2

/**
 * The model is non-null and has no default, so it must always be supplied.
 */
data class CardValidationResponse(@c_2("response") @a_2 val cardValidationModel: CardValidationModel)
