/*
 * Declares wallet operations that take a ZWallet: the string-to-string map for a wallet payment
 * request, an EligibilityInfo computed with a Context and the PaymentRequest, and the
 * PaymentInstrument built from the wallet.
 */
package payments.zomato.paymentkit.paymentmethodfactory.interfaces

import android.content.Context

import java.util.HashMap

import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.wallets.ZWallet

import payments.zomato.paymentkit.models.PaymentInstrument

interface WalletHandler{
    fun makeWalletPaymentRequest(paymentRequest: PaymentRequest, wallet: ZWallet): HashMap<String, String>

    fun generateWalletEligibilityConfig(context: Context, wallet: ZWallet, paymentRequest: PaymentRequest): EligibilityInfo

    fun createWalletPaymentInstrument(wallet: ZWallet):PaymentInstrument
}
