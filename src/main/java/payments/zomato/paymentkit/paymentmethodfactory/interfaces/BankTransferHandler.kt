/*
 * Declares one operation, which builds a PaymentInstrument from a ZBank for bank transfer
 * payments.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import payments.zomato.paymentkit.banks.ZBank

import payments.zomato.paymentkit.models.PaymentInstrument

interface BankTransferHandler {
    fun createBankTransferPaymentInstrument(zBankItem:ZBank):PaymentInstrument
}
