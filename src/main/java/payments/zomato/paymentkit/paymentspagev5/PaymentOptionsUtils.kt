/*
 * Helpers for the payment options page, holding no state of their own. They build OkHttp form
 * bodies for fetching payment options and wallets, adding and removing wallets and VPAs, deleting
 * cards, setting preferences, retrying a payment and linking Amazon Pay, plus a Bundle for wallet
 * linking and an Intent that opens the page. Most builders pass values through
 * PaymentHandler.addToForm, while some call FormBody.Builder.add directly and only when the value
 * is non-null. Several builders also read shared values from PaymentsGlobalStore or
 * AmazonPayHelper at call time, so a field appears in the body only if that value is already set.
 * getParamsMap turns a JSON string into a map and is reused to spread balance data into separate
 * form fields.
 */
package payments.zomato.paymentkit.paymentspagev5

import android.content.Context
import android.content.Intent
import android.os.Bundle
import amazonpay.silentpay.AuthorizationResponse
import com.google.gson.reflect.TypeToken
import com.zomato.android.zcommons.nocontentview.NoContentViewData
import com.zomato.android.zcommons.utils.UrlUtils
import com.zomato.commons.network.BaseGsonParser
import okhttp3.FormBody
import org.json.JSONArray
import org.json.JSONObject
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.common.PaymentMethodType
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentdetails.LinkAmazonPayWalletData
import payments.zomato.paymentkit.paymentmethods.model.data.Subtype
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentsOptionsActivityV5
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.paymentkit.wallets.AmazonPayHelper
import payments.zomato.paymentkit.wallets.model.LinkWalletInitModel
import retrofit2.Response
import java.io.Serializable
import java.lang.reflect.Type
import java.util.Locale

object PaymentOptionsUtils {

    const val HEADER_SCROLL_X = 5
    /**
     * Codes 1 to 14 are consecutive and each value is distinct, so a new code should take an
     * unused number rather than reuse one of these.
     */
    const val REQUEST_CODE_PAYMENTS_WEBVIEW_ACTIVITY = 1234
    const val RESPONSE_CODE_ADD_VPA_ACTIVITY = 1
    const val RESPONSE_CODE_LINK_WALLET = 2
    const val RESPONSE_CODE_SHOW_BANKS_LIST = 3
    const val RESPONSE_CODE_TOP_UP_WALLET_RECHARGE = 4
    const val RESPONSE_CODE_EXTERNAL_WALLET_RECHARGE = 5
    const val RESPONSE_CODE_RENAME_CARD = 6
    const val RESPONSE_CODE_ADD_CARD = 7
    const val RESPONSE_CODE_CREDIT_LINE_WALLET_CREATION = 8
    const val RESPONSE_CODE_PPI_WALLET_RECHARGE = 9
    const val RESPONSE_CODE_TOKENISATION_FLOW = 10
    const val RESPONSE_CODE_TOKENISATION_FLOW_FINISH = 11
    const val RESPONSE_CODE_CANCEL_AUTOPAY = 12
    const val RESPONSE_CODE_CREDITS_LEDGER = 13
    const val RESPONSE_CODE_LINK_AMAZON_PAY = 14
    const val RESPONSE_CODE_LOGIN_ACTIVITY = 19993

    /**
     * position becomes 0 when UrlUtils reports the device offline and 1 otherwise.
     */
    fun getNoContentViewData() = NoContentViewData().apply {
        position = if (!UrlUtils.isOffline()) 1 else 0
    }

    /**
     * Parses a JSON object of string values with the "payments" Gson instance, for example
     * {"a":"b"} gives a one-entry map a to b. A null input gives an empty map, and any parse
     * exception is reported to globalTrackingImpl (skipped when that is null) and also yields an
     * empty map.
     */
    fun getParamsMap(params: String?): Map<String, String> =
        try {
            if (params != null) {
                // The TypeToken subclass keeps the generic Map<String, String> type that erasure
                // would otherwise drop, so Gson knows the target key and value types.
                val type: Type = object : TypeToken<Map<String, String>>() {}.type
                BaseGsonParser.getGson("payments").fromJson<Map<String, String>>(
                    params,
                    type
                )
            } else {
                emptyMap<String, String>()
            }
        } catch (e: Exception) {
            PaymentsGlobalStore.globalTrackingImpl?.trackException(e)
            emptyMap<String, String>()
        }

    /**
     * Only MANAGE maps to "manage"; every other page type falls to "select".
     */
    fun getVarFromPageType(pageTypes: PaymentOptionsPageType): String =
        when (pageTypes) {
            PaymentOptionsPageType.MANAGE -> "manage"
            else -> "select"
        }

    fun makePaymentPrefOverrideRequest(
        id: String,
        bankType: String,
        prefStatus: String
    ): FormBody {
        with(FormBody.Builder()) {
            PaymentHandler.addToForm(this, "payment_method_id", id)
            PaymentHandler.addToForm(this, "payment_method_type", bankType)
            PaymentHandler.addToForm(this, "pref_status", prefStatus)
            return build()
        }
    }

    /**
     * The Int id is sent as its decimal text, so 42 becomes card_id=42.
     */
    fun prepareCardDeleteBody(cardsMap: Int) =
        FormBody.Builder().add("card_id", "$cardsMap").build()

    fun makeGetAllWalletsRequest(pageType: PaymentOptionsPageType): FormBody {
        return with(FormBody.Builder()) {
            // This builder sends "true" for payment_settings_page, while
            // makeGetPaymentOptionsRequest sends "1" under the same key.
            if (pageType == PaymentOptionsPageType.MANAGE) {
                PaymentHandler.addToForm(this, "payment_settings_page", "true")
            }
            // The v5 flag is added only when the global store holds a non-null value, sent as that
            // value's toString.
            PaymentsGlobalStore.enablePaymentsPageV5Android?.let {
                PaymentHandler.addToForm(this, "payment_method_v5_enable", it.toString())
            }
            build()
        }
    }

    fun makeGetPaymentOptionsRequest(
        pageType: PaymentOptionsPageType,
        paymentMethodRequest: PaymentMethodRequest,
        isFromRetryFlow: Boolean? = null
    ): FormBody =
        with(FormBody.Builder()) {
            PaymentHandler.addToForm(this, "amount", paymentMethodRequest.amount)
            PaymentHandler.addToForm(this, "price_text", paymentMethodRequest.priceText)
            PaymentHandler.addToForm(this, "amount_text", paymentMethodRequest.amountText)
            PaymentHandler.addToForm(this, "city_id", paymentMethodRequest.cityId)
            PaymentHandler.addToForm(this, "phone", paymentMethodRequest.phone)
            PaymentHandler.addToForm(
                this,
                "subscription_support",
                paymentMethodRequest.subscriptionSupport
            )
            PaymentHandler.addToForm(this, "user_data", paymentMethodRequest.userData)
            PaymentHandler.addToForm(
                this,
                "additional_params",
                paymentMethodRequest.additionalParams
            )
            PaymentHandler.addToForm(
                this,
                "online_payments_flag",
                paymentMethodRequest.onlinePaymentsFlag
            )
            // Empty balance data is skipped by takeIf. Otherwise the JSON string is expanded so
            // each key becomes its own form field. If parsing fails, getParamsMap returns an empty
            // map and no fields are added.
            paymentMethodRequest.applyZomatoBalanceData?.takeIf {
                it.isNotEmpty()
            }?.let { params ->
                getParamsMap(params).apply {
                    forEach { entry ->
                        PaymentHandler.addToForm(this@with, entry.key, entry.value)
                    }
                }
            }
            // A non-empty feature collection is serialised as one JSON array string, for example
            // items a and b become ["a","b"].
            paymentMethodRequest.businessS2SFeatures?.takeIf {
                it.isNotEmpty()
            }?.let {
                PaymentHandler.addToForm(
                    this,
                    "business_s2s_features",
                    JSONArray(it).toString()
                )
            }
            // The nullable flags are converted through toInt() and sent as that number's text; a
            // null value leaves the field out.
            paymentMethodRequest.mandateRegistration?.let {
                PaymentHandler.addToForm(this, "mandate_registration", it.toInt().toString())
            }
            paymentMethodRequest.showWarningBanner?.let {
                PaymentHandler.addToForm(this, "show_warning_banner", it.toInt().toString())
            }
            paymentMethodRequest.creditsUsed?.let {
                PaymentHandler.addToForm(this, "credits_used", it)
            }
            PaymentsGlobalStore.enablePaymentsPageV5Android?.let {
                PaymentHandler.addToForm(this, "payment_method_v5_enable", it.toString())
            }
            isFromRetryFlow?.let {
                PaymentHandler.addToForm(this, "is_from_retry_flow", it.toString())
            }
            // For MANAGE this request marks the settings page with "1".
            if (pageType == PaymentOptionsPageType.MANAGE) {
                PaymentHandler.addToForm(this, "payment_settings_page", "1")
            }
            build()
        }

    /**
     * Copies every queryMap entry into the form unchanged, in the map's iteration order.
     */
    fun makeLinkWalletRequestData(data: LinkWalletInitModel) =
        with(FormBody.Builder()) {
            data.queryMap.forEach {
                PaymentHandler.addToForm(this, it.key, it.value)
            }
            build()
        }

    /**
     * Lowercasing with Locale.ENGLISH keeps the VPA the same on any device locale; under a Turkish
     * default, for example, "I" would not become "i".
     */
    fun makeAddVpaRequest(vpaId: String) = FormBody.Builder().let {
        PaymentHandler.addToForm(
            it,
            "vpa",
            vpaId.lowercase(Locale.ENGLISH)
        )
        it.build()
    }

    /**
     * Only type is always sent. Each optional argument is added directly only when non-null, so
     * omitted arguments produce no field at all.
     */
    fun makeAddWalletRequest(
        subtype: Subtype,
        phone: String? = null,
        additionalParams: String? = null,
        postbackParams: String? = null,
        action: String? = null,
        addWalletData: String? = null
    ): FormBody {
        return with(FormBody.Builder()) {
            add("type", subtype.type)
            action?.let {
                add("action", it)
            }
            addWalletData?.let {
                add("add_wallet_data", it)
            }
            additionalParams?.let {
                add("additional_params", it)
            }
            postbackParams?.let {
                add("postback_params", it)
            }
            phone?.let {
                add("phone", it)
            }
            this.build()
        }
    }

    /**
     * Builds the argument Bundle for wallet linking rather than a form body. Storing the request
     * with putSerializable requires PaymentMethodRequest to be Serializable.
     */
    fun makeLinkWalletRequest(subtype: Subtype, inputText: String, paymentMethodRequest: PaymentMethodRequest) = Bundle().apply {
        putString("WALLET_NAME", subtype.displayText)
        putString("wallet_type", subtype.type)
        putString("PAYMENT_CATEGORY", subtype.paymentCategory)
        putSerializable("payment_method_request", paymentMethodRequest)
        putString("WALLET_PHONE_NO", inputText)
    }

    fun makeRemoveWalletRequest(walletId: String) =
        with(FormBody.Builder()) {
            PaymentHandler.addToForm(
                this,
                "wallet_id",
                walletId
            )
            build()
        }

    fun makeRemoveVPARequest(vpaId: String) =
        with(FormBody.Builder()) {
            PaymentHandler.addToForm(
                this,
                "vpa_id",
                vpaId
            )
            build()
        }

    fun makeRetryPaymentMethodRequest(
        paymentMethodRequest: PaymentMethodRequest?,
        paymentInstrumentData: PaymentInstrument?,
        flowType: String?,
        orderId: String?,
        isFallbackPaymentMethod: Boolean? = null,
        codConsentCheckbox: Boolean?
    ): FormBody = with(FormBody.Builder()) {
        // These fields go through addToForm even when paymentMethodRequest is null, so how null
        // values are handled is decided there.
        PaymentHandler.addToForm(this, "phone", paymentMethodRequest?.phone)
        PaymentHandler.addToForm(this, "online_payments_flag", paymentMethodRequest?.onlinePaymentsFlag)
        PaymentHandler.addToForm(this, "amount", paymentMethodRequest?.amount)
        PaymentHandler.addToForm(this, "price", paymentMethodRequest?.price)
        PaymentHandler.addToForm(this, "credits_used", paymentMethodRequest?.creditsUsed)
        PaymentHandler.addToForm(this, "additional_params", paymentMethodRequest?.additionalParams)
        PaymentHandler.addToForm(this, "subscription_support", paymentMethodRequest?.subscriptionSupport)
        PaymentHandler.addToForm(this, "user_data", paymentMethodRequest?.userData)
        PaymentHandler.addToForm(this, "email", paymentMethodRequest?.email)
        PaymentHandler.addToForm(this, "city_id", paymentMethodRequest?.cityId)
        paymentMethodRequest?.businessS2SFeatures?.takeIf { it.isNotEmpty() }?.let {
            PaymentHandler.addToForm(this, "business_s2s_features", JSONArray(it).toString())
        }
        // The current payment method id and type are each added only when non-null.
        paymentInstrumentData?.apply {
            paymentMethodId?.let { add("current_payment_method_id", it) }
            paymentMethodType?.let { add("current_payment_method_type", it) }
        }
        isFallbackPaymentMethod?.let { add("is_fallback_payment_method", it.toString()) }
        codConsentCheckbox?.let { add("cod_consent_checkbox", it.toString()) }
        flowType?.let { add("flow_type", it) }
        orderId?.let { add("order_id", it) }
        // The retry-page flag is read from the global store when the body is built and is omitted
        // when unset.
        PaymentsGlobalStore.shouldEnableNewRetryPaymentsPageFlow?.let {
            add("new_retry_payments_page_flow", it.toString())
        }
        // Here the balance data is sent raw as one zomato_balance_data field, unlike
        // makeGetPaymentOptionsRequest, which expands it into separate fields.
        paymentMethodRequest?.applyZomatoBalanceData?.let { add("zomato_balance_data", it) }
        build()
    }

    fun makeSaveCODPaymentMethodRequest(isFallbackPaymentMethod: Boolean?) = with(FormBody.Builder()) {
        // Kotlin's toString on a null Boolean? yields the string "null", so a null argument is
        // passed on as that text.
        PaymentHandler.addToForm(this, "is_fallback_payment_method", isFallbackPaymentMethod.toString())
        build()
    }

    /**
     * True when the HTTP status is outside the success range or the parsed body is null; callers
     * can then treat body() as non-null when this returns false.
     */
    fun <T : Any> isResponseInvalid(response: Response<T>) : Boolean = !response.isSuccessful || response.body() == null

    fun getPaymentsPageIntent(context : Context) = Intent(context, PaymentsOptionsActivityV5::class.java)

    fun makeLinkAmazonPayRequest(response: AuthorizationResponse, dataObj: LinkAmazonPayWalletData?): FormBody {
        // The verifier is read when this is called, so the value stored for the current
        // authorization must already be in AmazonPayHelper.
        val codeVerifier = AmazonPayHelper.currentCodeVerifier
        return FormBody.Builder().apply {
            // org.json's put removes the key when given null, so a missing wallet type, auth field
            // or verifier is left out of the JSON rather than sent as null.
            val linkWalletData = JSONObject().apply {
                put("source", dataObj?.walletType)
                put("auth_code", response.authCode)
                put("client_id", response.clientId)
                put("redirect_uri", response.redirectUri)
                put("code_verifier", codeVerifier)
            }.toString()
            add("link_wallet_data", linkWalletData)
            dataObj?.authReferenceId?.let {
                add("auth_reference_id", it)
            }
            // Postback params are added only when present and non-empty; an empty string is
            // dropped.
            if (dataObj?.postbackParams != null && dataObj.postbackParams?.isNotEmpty() == true) {
                add("postback_params", dataObj.postbackParams!!)
            }
        }.build()
    }

    /**
     * Both the class and its payload are Serializable, so a result can be put into an Intent or
     * Bundle extra.
     */
    data class ResultData(
        val paymentMethodData: Serializable,
        val paymentMethod: String? = null
    ) : Serializable
}
