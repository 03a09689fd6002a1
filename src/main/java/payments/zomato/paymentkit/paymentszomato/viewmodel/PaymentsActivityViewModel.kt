/*
 * Routes one payment page to whichever stream should show it. The handle string given at
 * construction selects which LiveData receives pageData when handleFlow runs, and observers of
 * that stream react to it. Each stream is exposed read-only while the mutable source stays
 * private, so only handleFlow emits. Because LiveData keeps its latest value, an observer attached
 * after handleFlow still receives the emission.
 */
package payments.zomato.paymentkit.paymentszomato.viewmodel

import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import payments.zomato.paymentkit.verification.data.BankVerificationIM
import payments.zomato.paymentkit.visasingleclick.models.VSCPaymentInitModel
import payments.zomato.utility.datakitutils.response.PackageIntentData

/**
 * pageData must have the type the handle expects (Bundle, BankVerificationIM, PackageIntentData or
 * VSCPaymentInitModel); otherwise the cast in handleFlow throws ClassCastException.
 */
class PaymentsActivityViewModel(
    private val handle: String,
    private val pageData: Any?
) : ViewModel() {

    private val _openBankTransferViewLD = MutableLiveData<BankVerificationIM>()
    val openBankTransferViewLD: LiveData<BankVerificationIM>
        get() = _openBankTransferViewLD

    private val _openIntentBasedAppLD = MutableLiveData<PackageIntentData>()
    val openIntentBasedAppLD: LiveData<PackageIntentData>
        get() = _openIntentBasedAppLD

    private val _openOTPVerificationViewLD = MutableLiveData<Bundle>()
    val openOTPVerificationViewLD: LiveData<Bundle>
        get() = _openOTPVerificationViewLD

    private val _openNativeOTPViewLD = MutableLiveData<Bundle>()
    val openNativeOTPViewLD: LiveData<Bundle>
        get() = _openNativeOTPViewLD

    private var _openDirectPollingViewLD = MutableLiveData<Bundle>()
    val openDirectPollingViewLD: LiveData<Bundle>
        get() = _openDirectPollingViewLD

    private val _openRedirectionFlowLD = MutableLiveData<Bundle>()
    val openRedirectionFlowLD: LiveData<Bundle>
        get() = _openRedirectionFlowLD

    /**
     * Carries no data; the emission itself, with a null value, is the signal.
     */
    private val _intentBasedAppNotPresent = MutableLiveData<Void>()
    val intentBasedAppNotPresent: LiveData<Void> = _intentBasedAppNotPresent

    private val _openVSCPaymentProcessingLD = MutableLiveData<VSCPaymentInitModel>()
    val openVSCPaymentProcessingLD: LiveData<VSCPaymentInitModel> = _openVSCPaymentProcessingLD

    /**
     * Uses setValue, so it must be called on the main thread; an unknown handle emits nothing, and
     * calling it again re-emits the same pageData.
     */
    fun handleFlow() {
        when (handle) {
            "page_redirection" -> {
                _openRedirectionFlowLD.setValue(pageData as Bundle)
            }

            "page_bank_transfer_polling" -> {
                _openBankTransferViewLD.setValue(pageData as BankVerificationIM)
            }

            "page_direct_polling" -> {
                _openDirectPollingViewLD.setValue(pageData as Bundle)
            }

            "page_intent_app" -> {
                _openIntentBasedAppLD.setValue(pageData as PackageIntentData)

            }

            "page_intent_app_not_present" -> {
                // pageData is not read for this handle.
                _intentBasedAppNotPresent.setValue(null)
            }
            "page_otp_verification" -> {
                _openOTPVerificationViewLD.setValue(pageData as Bundle)
            }
            "page_native_otp" -> {
                _openNativeOTPViewLD.setValue(pageData as Bundle)
            }
            "page_visa_single_click" -> {
                _openVSCPaymentProcessingLD.setValue(pageData as VSCPaymentInitModel)
            }
            else -> {
            }
        }
    }

}
