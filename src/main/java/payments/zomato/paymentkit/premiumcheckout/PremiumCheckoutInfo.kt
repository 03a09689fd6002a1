package payments.zomato.paymentkit.premiumcheckout

import java.io.Serializable

/**
 * What a payment made with retry hands back about the premium checkout; the kit sets none yet, so
 * every outcome carries null.
 */
class PremiumCheckoutInfo : Serializable
