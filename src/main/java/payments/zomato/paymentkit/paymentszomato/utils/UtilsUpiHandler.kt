/*
 * Turns a UPI payment descriptor into a launched payment. handleUPIPayments checks the descriptor
 * first. It then either hands it to UpiIntentLauncher or, for an SDK descriptor naming the Google
 * Pay package, builds a Google Pay JSON request from the UPI URI's query parameters. That request
 * goes to the shared payments client kept in PaymentsGlobalStore. Each launch path reports its
 * outcome as a Boolean, and the object also builds the header that reports Google Pay readiness
 * and a fixed readiness-check request.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.app.Activity
import android.net.Uri
import android.text.TextUtils
import java.security.NoSuchAlgorithmException
import org.json.JSONArray
import org.json.JSONObject
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.track
import payments.zomato.paymentkit.tracking.trackException
import payments.zomato.utility.datakitutils.response.PackageIntentData
import upiintent.UpiIntentLauncher

object UtilsUpiHandler {

    const val STATUS = "status"
    const val UPI_CAPS = "UPI"
    const val TOKEN = "token"
    const val SIGNED_MESSAGE = "signedMessage"
    const val TRANSACTIONINFO = "transactionInfo"
    const val APIVERSION = "apiVersion"
    const val APIVERSIONMINOR = "apiVersionMinor"
    const val TOTALPRICESTATUS = "totalPriceStatus"
    const val TOTALPRICE = "totalPrice"
    const val FINAL = "FINAL"
    const val DIRECT = "DIRECT"
    const val CURRENCYCODE = "currencyCode"
    const val TYPE = "type"
    const val PARAMETERS = "parameters"
    const val TOKENIZATION = "tokenizationData"
    const val TOKENIZATIONSPECIFICATION = "tokenizationSpecification"
    const val ALLOWEDPAYMENTMETHODS = "allowedPaymentMethods"
    const val PAYMENT_METHOD_DETAILS = "paymentMethodDetails"
    const val PAYMENT_METHOD_DATA = "paymentMethodData"
    const val TRANSACTIONREFERENCEID = "transactionReferenceId"
    const val TRANSACTIONID = "transactionId"
    const val MCC = "mcc"
    const val PAYEENAME = "payeeName"
    const val PAYEEVPA = "payeeVpa"
    const val TRANSACTIONNOTE = "transactionNote"
    const val ERROR_KEY = "error"

    /**
     * Readiness codes for Google Pay as sent in the header from getUPISDKHeaderValue;
     * getStringValueFromBoolean picks one.
     */
    const val UPI_GPAY_STATE_DOESNOT_EXISTS = "0"
    const val UPI_GPAY_STATE_WORKING = "1"
    const val UPI_GPAY_STATE_PENDING = "2"
    const val UPI_SDK_GOOGLE_PAY_PACKAGE_NAME = "com.google.android.apps.nbu.paisa.user"

    // Query parameter keys of a UPI payment URI
    const val PAYEE_ADDRESS_KEY = "pa"
    const val PAYEENAME_KEY = "pn"
    const val MC_KEY = "mc"
    const val TRANSACTION_ID_KEY = "tid"
    const val TRANSACTIONREFERENCE_ID_KEY = "tr"
    const val TRANCSACTION_KEY = "tn"
    const val AMOUNT_KEY = "am"
    const val CURRENCY_KEY = "cu"
    const val ERROR_USER_CANCELLED = "0"

    /**
     * Builds the request from payUrl and passes it to the shared payments client. Returns false
     * when PaymentsGlobalStore holds no client or NoSuchAlgorithmException is thrown, and true
     * once loadPaymentData has been called; true means the call was made, not that the payment
     * finished.
     */
    private fun handleGooglePay(
        payUrl: String?,
        baseActivity: Activity,
        requestCode: Int
    ): Boolean {
        val jsonRequest = returnJsonForGooglePaymentUri(payUrl)

        return try {

            // The elvis return sits inside the try, so a missing client gives false before the
            // load is tracked.
            val paymentsClient = PaymentsGlobalStore.googlePaySDKPaymentsClient ?: return false
            track("SDKUpiGpayLoadSuccessful", payUrl)
            paymentsClient.loadPaymentData(
                baseActivity,
                jsonRequest,
                requestCode
            )
            true
        } catch (exception: NoSuchAlgorithmException) {
            trackException(exception, "handleGooglePay")
            false
        }
    }

    /**
     * True only when the descriptor names the Google Pay package and handleGooglePay succeeds; an
     * empty or any other package name gives false. The descriptor's resultCode is passed on as the
     * request code.
     */
    private fun handleSDKUPIPayments(
        baseActivity: Activity,
        upiSdkData: PackageIntentData
    ) =
        if (!TextUtils.isEmpty(upiSdkData.packageName())) {
            if (upiSdkData.packageName() == UPI_SDK_GOOGLE_PAY_PACKAGE_NAME) {
                handleGooglePay(
                    upiSdkData.getUri(),
                    baseActivity,
                    upiSdkData.resultCode
                )
            } else {
                false
            }
        } else {
            false
        }

    /**
     * Maps readiness to a state code: null gives "2" (pending), true gives "1", false gives "0".
     */
    fun getStringValueFromBoolean(isReadyToPay: Boolean?): String = when (isReadyToPay) {
        null -> UPI_GPAY_STATE_PENDING
        true -> UPI_GPAY_STATE_WORKING
        else -> UPI_GPAY_STATE_DOESNOT_EXISTS
    }

    /**
     * Returns a one-element JSON array; for true it is [{"package_name":<Google Pay
     * package>,"state":"1"}].
     */
    fun getUPISDKHeaderValue(isGooglePayExists: Boolean?): String {
        val upiHeaderArray = JSONArray()
        val upiSdkObject = JSONObject().apply {
            put("package_name", UPI_SDK_GOOGLE_PAY_PACKAGE_NAME)
            put("state", getStringValueFromBoolean(isGooglePayExists))
        }
        upiHeaderArray.put(upiSdkObject)
        return upiHeaderArray.toString()
    }

    fun handleUPIPayments(
        activity: Activity,
        upiSdkData: PackageIntentData?
    ): Boolean {
        // A missing descriptor or an empty URI is rejected before any launch path is tried.
        if (upiSdkData == null || TextUtils.isEmpty(upiSdkData.getUri()))
            return false
        // isUpiSdk selects the SDK route; otherwise the whole descriptor goes to
        // UpiIntentLauncher.
        return if (upiSdkData.isUpiSdk)
            handleSDKUPIPayments(
                activity,
                upiSdkData
            )
        else UpiIntentLauncher.launchIntentPayment(activity, upiSdkData)
    }

    fun returnJsonForGooglePaymentUri(paymentUri: String?): String? {
        val merchantVPA = Uri.parse(paymentUri).getQueryParameter(PAYEE_ADDRESS_KEY)
        val payeeName = Uri.parse(paymentUri).getQueryParameter(PAYEENAME_KEY)
        val mcc = Uri.parse(paymentUri).getQueryParameter(MC_KEY)
        val transactionId = Uri.parse(paymentUri).getQueryParameter(TRANSACTION_ID_KEY)
        val transactionReferenceId =
            Uri.parse(paymentUri).getQueryParameter(TRANSACTIONREFERENCE_ID_KEY)
        val transactionnote = Uri.parse(paymentUri).getQueryParameter(TRANCSACTION_KEY)
        val amount = Uri.parse(paymentUri).getQueryParameter(AMOUNT_KEY)
        val currencyCode = Uri.parse(paymentUri).getQueryParameter(CURRENCY_KEY)
        // Only the JSON building is inside the try; any exception there is tracked and makes the
        // result null.
        return try {
            val json = JSONObject().apply {
                put(APIVERSION, 2)
                put(APIVERSIONMINOR, 0)

                val transactionInfo = JSONObject().apply {
                    put(TOTALPRICESTATUS, FINAL)
                    put(TOTALPRICE, amount)
                    put(CURRENCYCODE, currencyCode)
                    put(TRANSACTIONNOTE, transactionnote)
                }
                put(TRANSACTIONINFO, transactionInfo)

                val upiPaymentMethod = JSONObject().apply {
                    put(TYPE, UPI_CAPS)
                    val upiPaymentMethodParameters = JSONObject().apply {
                        put(PAYEEVPA, merchantVPA)
                        put(PAYEENAME, payeeName)
                        put(MCC, mcc)
                        put(TRANSACTIONREFERENCEID, transactionReferenceId)
                        put(TRANSACTIONID, transactionId)

                    }
                    put(PARAMETERS, upiPaymentMethodParameters)

                    val tokenizationSpecification = JSONObject().apply {
                        put(TYPE, DIRECT)
                    }
                    put(TOKENIZATIONSPECIFICATION, tokenizationSpecification)
                }
                val allowedPaymentMethods = JSONArray().apply {
                    put(upiPaymentMethod)
                }
                put(ALLOWEDPAYMENTMETHODS, allowedPaymentMethods)
            }
            json.toString()
        } catch (e: Exception) {
            trackException(e, "returnJsonForGooglePaymentUri")
            null
        }
    }

    /**
     * Fixed readiness-check request with the same API version as the payment request, naming UPI
     * as the only allowed method.
     */
    fun createIsReadyToPayRequestForGooglePay(): String =
        "{\"apiVersion\":2,\"apiVersionMinor\":0,\"allowedPaymentMethods\":[{\"type\":\"UPI\"}]}"
}
