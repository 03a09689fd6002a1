/*
 * Declares operations around a default payment method. They encode a fetch request as an OkHttp
 * FormBody, derive ZomatoCreditsInfo from a ZWallet, and build a PaymentInstrument from a
 * UserPreferredPayment.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import payments.zomato.paymentkit.paymentdetails.UserPreferredPayment
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.wallets.ZWallet

import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.models.ZomatoCreditsInfo

import okhttp3.FormBody

interface DefaultHandler {
    /**
     * affiliateToken is nullable, so callers may pass null and implementations must accept a call
     * without one.
     */
    fun makeDefaultFetchRequest(defaultPaymentMethodRequest: DefaultPaymentMethodRequest, affiliateToken:String?): FormBody

    fun createZomatoCreditsInfo(zWallet : ZWallet): ZomatoCreditsInfo

    fun createDefaultPaymentInstrument(userPreferredPaymentToCache : UserPreferredPayment) : PaymentInstrument
}
