/*
 * Autofills a bank OTP page in a WebView by running page-specific JavaScript taken from
 * AutofillData. checkForACSPage asks the page whether it is the ACS page, and the page answers
 * through isACSPage. processOTPMessage pulls the OTP out of a message and injects the autofill
 * script, whose try/catch reports back through wasAutofillSuccessful. The two flags change only in
 * these bridge callbacks, so they move only after the injected scripts have run.
 */
package payments.zomato.paymentkit.webview

import android.webkit.JavascriptInterface
import android.webkit.WebView
import java.util.regex.Pattern
import payments.zomato.paymentkit.models.AutofillData
import payments.zomato.paymentkit.tracking.track

class AutofillMediator(
    private val trackId: String,
    private val autofillData: AutofillData,
    private val webView: WebView
) {
    companion object {
        /**
         * The injected scripts call back through this name, so the WebView must expose this object
         * under it for isACSPage and wasAutofillSuccessful to be reached.
         */
        const val JS_FUNCTION_NAMESPACE = "Android"
    }

    var isACSPageLoaded: Boolean = false
        private set

    var isPaymentDone: Boolean = false
        private set

    fun checkForACSPage() {
        webView.loadUrl("javascript:$JS_FUNCTION_NAMESPACE." +
                "isACSPage(" + autofillData.isACSPageJS +");")
    }

    @JavascriptInterface
    fun isACSPage(isACSPage: Boolean) {
        isACSPageLoaded = isACSPage
        if (isACSPageLoaded) {
            track("SDKBankPageAutofillReachedACSPage", trackId)
        }
    }

    fun processOTPMessage(otpMessage: String) {
        val otpRegex = autofillData.otpRegex
        val autofillJS = autofillData.autofillJS

        // Without both a pattern and a script there is nothing to inject, so the message is
        // ignored.
        if (otpRegex == null || autofillJS == null)
            return

        val regExPattern = Pattern.compile(otpRegex)
        val matcher = regExPattern.matcher(otpMessage)

        if (matcher.find()) {
            // group(0) is the whole first match, so the pattern must match only the OTP; for
            // example, \d{6} on "OTP 482913 for payment" yields 482913.
            val otp = matcher.group(0)
            // The quotes make the value that replaces XXX a JavaScript string literal, for example
            // "482913".
            val quotedOtp = String.format("\"%s\"", otp)
            val javascript = "javascript:(" +
                    "function () {\n" +
                    "                            try { \n" +
                    "                                ${autofillJS.replace(
                                                            "XXX", quotedOtp)} " +
                                                            "Android.wasAutofillSuccessful(true);\n" +
                    "                            }\n" +
                    "                            catch (err) { \n" +
                    "                                Android.wasAutofillSuccessful(false); }\n" +
                    "                            }" +
                    ") ()"

            webView.loadUrl(javascript)
        }
    }

    @JavascriptInterface
    fun wasAutofillSuccessful(isSuccessful: Boolean) {
        if (isSuccessful) {
            isPaymentDone = true
            track("SDKBankPageAutofillSuccess", trackId)
        } else {
            track("SDKBankPageAutofillFailure", trackId)
        }
    }
}
