/*
 * Turns a ZWallet into a PaymentInstrument, decides whether the wallet can pay for a request, and
 * builds the string map sent as the wallet payment request. Eligibility runs from
 * generateWalletEligibilityConfig to handlePrepaidWalletEligibility, which computes the shortfall
 * left after balance and credits. When a recharge is allowed, it passes that shortfall to
 * handleInsufficientBalanceEligibility to build a recharge intent. The result is an
 * EligibilityInfo carrying that intent and a label for the view. The class keeps no state, and the
 * ppi wallet path reads the SDK communicator and service type from PaymentsGlobalStore.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.WalletHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityViewData
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.topupwallet.view.TopUpWalletActivity
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.wallets.ZWallet
import payments.zomato.paymentkit.models.PaymentInstrument

class WalletHandlerImpl : WalletHandler {

    override fun createWalletPaymentInstrument(zWallet: ZWallet): PaymentInstrument {
        // Title and type follow getmWalletType. Only wallet and postpaid_wallet are kept as the
        // instrument type, and any other value such as third_party_wallet is reported as wallet,
        // while mPaymentOption takes the separate type field.
        return PaymentInstrument(
            displayTitle = makeWalletDisplayText(zWallet),
            icon = zWallet.walletImage,
            type = if (zWallet.getmWalletType().equals("wallet") || zWallet.getmWalletType().equals("postpaid_wallet")) {
                zWallet.getmWalletType()
            } else {
                "wallet"
            },
            id = zWallet.wallet_id.toString(),
            subTitle = zWallet.subtitle,
            subTitleColor = zWallet.subtitleColor,
            description = zWallet.description,
            descriptionColor = zWallet.descriptionColor,
            status = zWallet.status.toString(),
            data = zWallet,
            mPaymentOption = zWallet.type,
            mPaymentMethodDisplayText = zWallet.displayText
        )
    }

    override fun generateWalletEligibilityConfig(
        context: Context,
        zWallet: ZWallet,
        paymentRequest: PaymentRequest
    ): EligibilityInfo {
        // Postpaid wallets skip the balance check and are always eligible; every other wallet type
        // goes through the prepaid shortfall check.
        return if (zWallet.getmWalletType() == "postpaid_wallet") {
            EligibilityInfo(isEligible = true)
        } else {
            handlePrepaidWalletEligibility(paymentRequest, zWallet, context)
        }
    }

    override fun makeWalletPaymentRequest(
        paymentRequest: PaymentRequest,
        zWallet: ZWallet
    ): HashMap<String, String> {
        val paymentRequestMap = HashMap<String, String>()
        // The method type is chosen from getmWalletType, but the fallback takes the wallet's
        // separate type field. So postpaid_wallet stays postpaid_wallet, third_party_wallet
        // becomes wallet, and anything else sends zWallet.type.
        val subPaymentMethodType: String? = when (zWallet.getmWalletType()) {
            "postpaid_wallet" -> {
                "postpaid_wallet"
            }
            "third_party_wallet" -> {
                "wallet"
            }
            else -> {
                zWallet.type
            }
        }

        // Without credits the wallet pays directly under the chosen method type. With positive
        // credits the map instead describes a self wallet recharge of transactionAmount, and
        // subPaymentMethodType becomes the recharge method.
        if (paymentRequest.credits.toSafelyFloat() <= 0) {
            paymentRequestMap.addToMap("payment_method_type", subPaymentMethodType)
            paymentRequestMap.addToMap("wallet_type", zWallet.type)
        } else {
            paymentRequestMap.addToMap("payment_method_type", "wallet")
            paymentRequestMap.addToMap("wallet_type", "self")
            paymentRequestMap.addToMap("recharge", "1")
            paymentRequestMap.addToMap("recharge_amount", paymentRequest.transactionAmount)
            paymentRequestMap.addToMap("recharge_method_type", subPaymentMethodType)
        }

        paymentRequestMap.addToMap("payment_method_id", zWallet.wallet_id.toString())
        paymentRequestMap.addToMap("order_type", paymentRequest.serviceType)
        paymentRequestMap.addToMap("country_id", paymentRequest.countryId)
        paymentRequestMap.addToMap("service_type", paymentRequest.serviceType)
        paymentRequestMap.addToMap("order_id", paymentRequest.orderId)
        paymentRequestMap.addToMap("amount", paymentRequest.amount)
        paymentRequestMap.addToMap("payments_hash", paymentRequest.paymentsHash)
        paymentRequestMap.addToMap("phone", paymentRequest.phone)
        paymentRequestMap.addToMap("city_id", paymentRequest.cityId)
        paymentRequestMap.addToMap("city_name", paymentRequest.cityName)
        paymentRequestMap.addToMap("address", paymentRequest.address)
        paymentRequestMap.addToMap("promo_code", paymentRequest.promoCode)
        paymentRequestMap.addToMap("res_cft", paymentRequest.resCFT)
        paymentRequestMap.addToMap("email", paymentRequest.email)
        paymentRequestMap.addToMap("gateway_info", paymentRequest.gatewayInfo)

        return paymentRequestMap
    }

    private fun handlePrepaidWalletEligibility(
        request: PaymentRequest,
        wallet: ZWallet,
        context: Context
    ) : EligibilityInfo {
        // Shortfall is amount minus wallet balance minus credits; for amount 500, balance 200 and
        // credits 100 it is 200.
        val remAmount = (request.amount.toSafelyFloat() - wallet.balance.toFloat()) - request.credits.toSafelyFloat()
        // The wallet stays eligible when nothing is short or when rechargeAvailable is not 1, so a
        // shortfall blocks payment only if a recharge can be offered.
        return if (!(remAmount > 0 && wallet.rechargeAvailable == 1)) {
            EligibilityInfo(isEligible = true)
        } else {
            handleInsufficientBalanceEligibility(wallet, remAmount, context, request)
        }
    }

    /**
     * Builds a recharge intent for the shortfall and returns isEligible = false, with the intent
     * and the recharge-wallet label as view data.
     */
    private fun handleInsufficientBalanceEligibility(wallet: ZWallet, remAmount: Float, context: Context, request: PaymentRequest): EligibilityInfo {
        var intent = Intent()
        // The same extras go to every recharge target: the wallet's type field as recharge method,
        // the shortfall as recharge amount, and the whole wallet.
        val extras = Bundle()

        extras.putString("recharge_method_type", wallet.type)
        extras.putDouble("recharge_amount", remAmount.toDouble())
        extras.putSerializable("wallet", wallet)

        // The branch is picked by the wallet's type field, not by getmWalletType.
        val intentCreated = when (wallet.type) {
            "topup_wallet" -> {
                intent.setClass(context, TopUpWalletActivity::class.java)
                intent.putExtras(extras)
                true
            }
            "ppi_wallet" -> {
                // The recharge intent comes from the SDK communicator; without it an empty intent is used
                val paymentSdkCommunicator = PaymentsGlobalStore.paymentSdkCommunicator
                val myIntent = paymentSdkCommunicator?.getFaqIntent(context)
                if (myIntent != null) {
                    // grand_total is amount minus credits, not the shortfall; with amount 500 and
                    // credits 100 it is 400, while recharge_amount stays at the shortfall.
                    extras.putDouble(
                        "grand_total",
                        (request.amount.toSafelyFloat() - request.credits.toSafelyFloat()).toDouble()
                    )
                    extras.putString(
                        "ppi_wallet_flow_type",
                        "ppi_wallet_payment_eligibilty_recharge_flow"
                    )
                    extras.putString(
                        "source",
                        PaymentsGlobalStore.globalServiceType
                    )
                    intent = myIntent
                    myIntent.putExtras(extras) != null
                } else {
                    false
                }
            }
            else -> {
                // Any type other than topup_wallet and ppi_wallet opens
                // PaymentsFragmentContainerActivity with the ExternalWalletRechargeFragment flag
                // set to true.
                intent.setClass(context, PaymentsFragmentContainerActivity::class.java)
                extras.putBoolean("ExternalWalletRechargeFragment", true)
                intent.putExtras(extras)
                true
            }
        }

        // Only the ppi_wallet branch with no communicator intent gets here. The exception is
        // logged, and the result is still ineligible, carrying the empty intent.
        if(!intentCreated) {
            trackException(
                Exception("PPI Wallet Recharge flow intent is null"), "ppi_wallet_insufficient_balance_flow"
            )
        }

        val eligibilityViewData = EligibilityViewData(
            intent,
            context.resources.getString(R.string.payments_recharge_wallet)
        )
        return EligibilityInfo(false, eligibilityViewData)
    }

    private fun makeWalletDisplayText(wallet: ZWallet): String {
        // Non-postpaid wallets show the balance after the name with no space; for example, Wallet
        // and 200 give Wallet(200).
        return if (wallet.getmWalletType() == "postpaid_wallet") {
            wallet.displayText
        } else {
            wallet.displayText + "(" + wallet.balance_display + ")"
        }
    }
}
