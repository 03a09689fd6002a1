package payments.zomato.paymentkit.models

/**
 * The result of fetching the user's default payment method: the instrument (null when there is
 * none), the credits wallet, whether the business shows a loader before placing its order, and
 * whether the current selection is to be replaced even by no instrument.
 */
class DefaultPaymentInformation(
    val paymentInstrument: PaymentInstrument?,
    val zomatoCreditsInfo: ZomatoCreditsInfo?,
    val showLoaderBeforeOrder: Boolean?,
    val shouldChangePaymentMethod: Boolean? = null
)
