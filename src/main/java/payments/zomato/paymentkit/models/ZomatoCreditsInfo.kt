package payments.zomato.paymentkit.models

import java.io.Serializable

/**
 * The user's credits wallet as the kit reports it with the default payment method: its balance,
 * currency, the balance as displayed and the wallet's display text.
 */
class ZomatoCreditsInfo(
    val balance: String?,
    val currency: String?,
    val balanceDisplay: String?,
    val displayText: String?
) : Serializable
