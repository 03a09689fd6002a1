/*
 * Turns saved ZCards into card PaymentInstruments, decides whether a card can be used right away,
 * and builds the card payment parameter map. Eligibility is checked in a fixed order: touch-point
 * cards go to ADCBTouchPointsActivity, recached cards go to a CVV entry screen unless the payment
 * is a VSC repeat, and all other cards are eligible. The repeat test combines a maximum amount
 * read from preferences, the card's VSC flag and its stored repeat data. The same test later
 * decides whether single_click_params is added to the request. Credits switch the request to a
 * wallet recharged by card.
 */
package payments.zomato.paymentkit.paymentmethodfactory.implementations

import android.content.Context
import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.adcbtouchpoints.view.ADCBTouchPointsActivity
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentConfigs
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.paymentmethodfactory.interfaces.CardHandler
import payments.zomato.paymentkit.paymentszomato.model.PaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityInfo
import payments.zomato.paymentkit.paymentszomato.utils.EligibilityViewData
import payments.zomato.paymentkit.paymentszomato.utils.addToMap
import payments.zomato.paymentkit.paymentszomato.utils.toSafelyFloat
import payments.zomato.paymentkit.visasingleclick.VSCClientWrapper
import payments.zomato.vsckit.client.VSCListener.EnrollmentListener
import initdata.Account
import payments.zomato.paymentkit.models.PaymentInstrument

class CardHandlerImpl : CardHandler {

    override fun createCardPaymentInstrument(zCard: ZCard) : PaymentInstrument =
        PaymentInstrument(
            zCard.cardName,
            zCard.imageUrl,
            "card",
            zCard.cardId.toString(),
            zCard.subtitle,
            zCard.subtitleColor,
            zCard.description,
            zCard.descriptionColor,
            zCard.status.toString(),
            zCard,
            "card",
            zCard.cardName
        )

    override fun generateCardEligibilityConfig(
        context: Context,
        zCard: ZCard,
        paymentRequest: PaymentRequest
    ) : EligibilityInfo {

        // This is checked first, so a touch-point card never reaches the CVV branch. The intent
        // carries the request and the card, and the card is reported ineligible with that action
        // attached.
        if (zCard.isTouchPointEligible) {
            val getOtpIntent = Intent(context, ADCBTouchPointsActivity::class.java)
            getOtpIntent.putExtra("payment_request", paymentRequest)
            getOtpIntent.putExtra("card", zCard)

            return EligibilityInfo(
                false,
                EligibilityViewData(
                    getOtpIntent,
                    context.resources.getString(R.string.payments_use_adcb_touchpoints)
                )
            )
        }

        // Example: a recached, VSC-eligible card with repeat data and a transactionAmount of
        // "1500", against the default maximum of 2000, counts as a repeat. The CVV page is skipped
        // and the card is eligible. At "2500" the CVV page is required.
        if (zCard.isRecache && !isVSCRepeatTransaction(context, paymentRequest, zCard)) {
            val bundle = getMinimumCVVPageBundle(zCard, paymentRequest.transactionAmount)
            val intent = Intent(context, PaymentsFragmentContainerActivity::class.java)
            intent.putExtras(bundle)

            return EligibilityInfo(false, EligibilityViewData(intent, context.resources.getString(
                R.string.payments_enter_cvv)))
        }

        return EligibilityInfo(true)
    }

    /**
     * These are the extras for the PaymentsFragmentContainerActivity intent built above; a null
     * amount is stored as null rather than left out.
     */
    override fun getMinimumCVVPageBundle(card: ZCard, amount: String?): Bundle {
        return Bundle().apply {
            putString("amount", amount)
            putSerializable("card", card)
            putBoolean("CardCVVFragment", true)
        }
    }

    /**
     * Nothing is returned. The enrollment data reaches the listener through a VSCClientWrapper
     * built for an Account made from the card id and paymentsUserId.
     */
    override fun getVSCEnrollmentInfo(context: Context, zCard: ZCard, listener: EnrollmentListener) {
        val account = Account(zCard.cardId.toString(), zCard.paymentsUserId)

        VSCClientWrapper(context, account).run {
            getEnrollmentData(listener)
        }
    }

    override fun isRepeatVSCTransactionAmountValid(context: Context, paymentRequest: PaymentRequest, zCard: ZCard) : Boolean {
        // The limit is stored in preferences as a string, falls back to "2000" when the key is
        // unset, and is parsed only at the comparison.
        val maxAmount = PaymentConfigs.getPreferences(context).getString("payments_vsc_repeat_tx_max_amount", "2000")!!
        // A missing or non-numeric transactionAmount is not valid, so the normal card flow is
        // used.
        val transactionAmount = paymentRequest.transactionAmount?.toFloatOrNull() ?: return false

        // The bound is inclusive: an amount exactly equal to the maximum still counts, but only
        // for a card marked VSC-eligible.
        return zCard.isVSCEligible && transactionAmount <= maxAmount.toSafelyFloat()
    }

    private fun addVSCRelatedData(context: Context, zCard: ZCard, paymentRequest: PaymentRequest, params: HashMap<String, String>) {
        if (isVSCRepeatTransaction(context, paymentRequest, zCard)) {
            addToMap(params, "single_click_params", zCard.vscRepeatUserData)
        }
    }

    /**
     * Both the CVV skip in generateCardEligibilityConfig and addVSCRelatedData use this rule, so a
     * recached card avoids CVV entry only when its repeat data will also be sent.
     */
    private fun isVSCRepeatTransaction(context: Context, paymentRequest: PaymentRequest, zCard: ZCard) : Boolean {
        return isRepeatVSCTransactionAmountValid(context, paymentRequest, zCard) && (zCard.vscRepeatUserData != null)
    }

    override fun makeCardPaymentRequest(
        context: Context,
        paymentRequest: PaymentRequest,
        zCard: ZCard
    ) : HashMap<String, String> {
        // The method type depends on credits in the same way as in the netbanking request, with
        // card fixed as the recharge method type.
        val params = java.util.HashMap<String, String>()

        // With credits, the payment goes through the wallet, recharged by card
        if (paymentRequest.credits.toSafelyFloat() <= 0f)
            addToMap(params, "payment_method_type", "card")
        else {
            addToMap(params, "payment_method_type", "wallet")
            addToMap(params, "wallet_type", "self")
            addToMap(params, "recharge", "1")
            addToMap(params, "recharge_amount", paymentRequest.transactionAmount)
            addToMap(params, "recharge_method_type", "card")
        }

        addToMap(params, "payment_method_id", zCard.cardId.toString())
        addToMap(params, "order_type", paymentRequest.serviceType)
        addToMap(params, "country_id", paymentRequest.countryId)
        addToMap(params, "service_type", paymentRequest.serviceType)
        addToMap(params, "order_id", paymentRequest.orderId)
        addToMap(params, "amount", paymentRequest.amount)
        addToMap(params, "payments_hash", paymentRequest.paymentsHash)
        addToMap(params, "phone", paymentRequest.phone)
        addToMap(params, "city_id", paymentRequest.cityId)
        addToMap(params, "city_name", paymentRequest.cityName)
        addToMap(params, "address", paymentRequest.address)
        addToMap(params, "promo_code", paymentRequest.promoCode)
        addToMap(params, "res_cft", paymentRequest.resCFT)
        addToMap(params, "email", paymentRequest.email)
        // These card-specific fields do not appear in the other request builders.
        addToMap(params, "card_token", zCard.cardToken)
        addToMap(params, "card_first_six_digits", zCard.firstSixDigits)
        addToMap(params, "retain", zCard.retainCard.toString())
        addToMap(params, "gateway_info", paymentRequest.gatewayInfo)
        // This is added last, and only for a VSC repeat transaction; that check reads preferences
        // through context.
        addVSCRelatedData(context, zCard, paymentRequest, params)

        return params
    }
}
