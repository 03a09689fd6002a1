/*
 * Pairs a chosen bank with its type string, used as the result extra key.
 */
package payments.zomato.paymentkit.banksv2

import payments.zomato.paymentkit.banks.ZBank

class BankObjectWrapper(
    val bank: ZBank,
    val bankType: String
)
