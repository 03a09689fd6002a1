/*
 * Helpers for a wallet top-up screen turn a submit-button state into its label, check and prefill
 * the recharge amount against a minimum, and build form bodies for recharge requests. The minimum
 * comes from computeMinimumRecharge and feeds isAmountValid, getDefaultAmountField and
 * getMinimumAmountText. A minimum of zero means no minimum, so the prefill and hint text are
 * empty. Both request builders add fields through PaymentHandler.addToForm before building.
 */
package payments.zomato.paymentkit.topupwallet.util

import android.content.res.Resources
import android.os.Bundle
import okhttp3.FormBody
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.topupwallet.viewmodel.SubmitButtonState
import payments.zomato.paymentkit.wallets.ZWallet
import resources.ProductRequestStateUtils

object TopUpWalletUtils {

    fun getSubmitButtonText(state: SubmitButtonState, res: Resources): String {
        return when (state) {
            SubmitButtonState.ADD_PAYMENT_METHOD -> res.getString(payments.zomato.paymentkit.R.string.renamedadd_payment_method)
            SubmitButtonState.CHANGE_PAYMENT_METHOD -> res.getString(payments.zomato.paymentkit.R.string.payments_change_payment_method)
            SubmitButtonState.PROCEED_TO_ADD_MONEY -> res.getString(payments.zomato.paymentkit.R.string.renamedpayment_proceed_to_add_money)
        }
    }

    fun isAmountValid(rechargeAmount: String?, minRechargeAmount: Int): Boolean {
        return rechargeAmount != null &&
                rechargeAmount.matches(Regex("\\d+(\\.\\d+)?")) &&
                rechargeAmount.toDouble().let { it != 0.0 && it >= minRechargeAmount }
    }

    fun getDefaultAmountField(minRechargeAmount: Int): String {
        return if (minRechargeAmount != 0) {
            minRechargeAmount.toString()
        } else {
            ""
        }
    }

    fun getMinimumAmountText(
        minRechargeAmount: Int,
        res: Resources,
        walletCurrency: String
    ): String {
        return if (minRechargeAmount != 0) {
            res.getString(ProductRequestStateUtils.amountTextRes, minRechargeAmount.toString(), walletCurrency)
        } else {
            ""
        }
    }

    /**
     * Rounds the bundle's double up, so 99.2 gives 100; a null bundle or a missing key gives 0.
     */
    fun computeMinimumRecharge(bundle: Bundle?): Int {
        return if (bundle != null && bundle.containsKey("recharge_amount")) {
            kotlin.math.ceil(bundle.getDouble("recharge_amount")).toInt()
        } else {
            0
        }
    }

    fun createCompleteRechargeOrderRequest(orderId: String): FormBody {
        return FormBody.Builder().run {
            PaymentHandler.addToForm(this, "order_id", orderId)
            build()
        }
    }

    fun createFetchRechargeIDRequest(amount: String, wallet: ZWallet): FormBody {
        return FormBody.Builder().run {
            PaymentHandler.addToForm(this, "amount", amount)
            PaymentHandler.addToForm(this, "wallet_id", wallet.getWallet_id().toString())
            build()
        }
    }
}
