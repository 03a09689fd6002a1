/*
 * Declares the bank payment operations a handler must supply. It builds a PaymentInstrument from a
 * ZBank and checks that bank's eligibility against a PaymentRequest. It also turns a request and
 * an instrument into a string-to-string map.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.banks.ZBank
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo

import payments.zomato.paymentkit.models.PaymentInstrument

interface BankHandler {
    fun makeBankPaymentRequest(paymentRequest: PaymentRequest, paymentInstrument: PaymentInstrument): HashMap<String, String>

    fun generateBankEligibilityConfig(context: Context, zBankItem:ZBank, paymentRequest: PaymentRequest): EligibilityInfo

    fun createBankPaymentInstrument(bank: ZBank): PaymentInstrument
}
