/*
 * Hosts one of two bottom sheets on a transparent activity, chosen by the "page_type" string extra
 * and fed by the "page_data" bundle extra. onCreate reads both extras and, on a fresh start only,
 * calls handlePageType, which routes to handleRetry or handlePaymentOptionsBottomSheetPage. Each
 * of those shows its fragment under a fixed tag. onActivityResult later finds the sheets by those
 * same tags and passes activity results to whichever one is attached.
 */
package payments.zomato.paymentkit.retry

import android.content.Intent
import android.os.Bundle
import payments.zomato.paymentkit.base.BaseTransparentActivity
import payments.zomato.paymentkit.paymentspagev5.ui.PaymentOptionsBottomSheet
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.retryv2.ui.RetryV2BottomSheetFragment

class TransparentBottomSheetActivity : BaseTransparentActivity() {
    /**
     * A null or unrecognised page type matches no branch, so no sheet is shown and the activity
     * stays empty.
     */
    private fun handlePageType(pageType: String?, pageData: Bundle?) {
        // Handle different page types
        when (pageType) {
            "retry_page_type" -> handleRetry(pageData)
            "payment_options_bottomsheet_page_type" -> handlePaymentOptionsBottomSheetPage(pageData)
        }
    }

    private fun handlePaymentOptionsBottomSheetPage(pageData: Bundle?) {
        val paymentMethodRequest = pageData?.getSerializable("payment_method_request") as? PaymentMethodRequest
        // A missing request, or a value of another type, throws here, and so does a missing
        // "endpoint" on the next line.
        paymentMethodRequest ?: throw RuntimeException("[CRASH] payment methods request not present")
        val endpoint = pageData.getString("endpoint")
            ?: throw RuntimeException("[CRASH] payment methods request not present")
        // This tag must match the one looked up in onActivityResult, or results never reach the
        // sheet.
        PaymentOptionsBottomSheet.getInstance(paymentMethodRequest, endpoint)
            .show(supportFragmentManager, "PaymentOptionsBottomSheet")
    }

    private fun handleRetry(pageData: Bundle?) {
        // A null bundle shows nothing.
        if (pageData != null) {
            RetryV2BottomSheetFragment.newInstance(pageData)
                .show(supportFragmentManager, "RetryV2BottomSheetFragment")
        }
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?,
    ) {
        super.onActivityResult(requestCode, resultCode, data)

        // PaymentOptionsBottomSheet
        val paymentOptionsBottomSheet = supportFragmentManager.findFragmentByTag(
            "PaymentOptionsBottomSheet",
        ) as? PaymentOptionsBottomSheet
        // The payment options sheet takes precedence; when it is found, the retry sheet does not
        // receive the result.
        if (paymentOptionsBottomSheet != null) {
            paymentOptionsBottomSheet.onActivityResult(requestCode, resultCode, data)
            return
        }

        // RetrySheetFragment
        val retrySheetFragment =
            supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment") as? RetryV2BottomSheetFragment
        retrySheetFragment?.onActivityResult(
            requestCode,
            resultCode,
            data,
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val pageData = intent.extras?.get("page_data") as? Bundle
        val pageType = intent.extras?.getString("page_type")
        // After recreation the fragment manager restores the sheets itself, so showing them again
        // here would stack a duplicate.
        if (savedInstanceState == null) {
            handlePageType(pageType = pageType, pageData = pageData)
        }
    }
}
