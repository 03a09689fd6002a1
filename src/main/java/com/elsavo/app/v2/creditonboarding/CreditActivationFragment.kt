/*
 * Runs the OTP step of credit activation. When the view is created, it takes the activity-scoped
 * HPCreditOnboardVM, clears its OTP state, wires up listeners and observers, and asks for an OTP
 * at once. From then on the view model's LiveData drive the screen: otpReset restarts a 30-second
 * resend countdown, otpData shows the "sent to" message, errorMessage clears the pin, successModal
 * opens a popup whose dismissal PopupRedirectHandler handles, and apiErrorEvent goes to the base
 * retry handling. The countdown job and canResend are shared between the timer and the resend
 * click, so a resend reaches the view model only after a countdown has finished.
 */
package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.elsavo.app.R
import com.elsavo.app.databinding.CreditActivationBinding
import com.elsavo.app.hpuikit.utilities.formatTimer
import com.elsavo.app.hpuikit.utilities.hideKeyboard
import com.elsavo.app.hpuikit.utilities.toVisibility
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.CreditOnboardOTPPOJO
import com.elsavo.app.v2.beans.PhoneEmailResponse
import com.elsavo.app.v2.beans.SuccessModalPopUp
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.utilities.HPError
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class CreditActivationFragment : BaseHPFragment() {

    // region Companion

    companion object {
        fun create() = CreditActivationFragment()
    }

    // endregion

    // region Properties

    lateinit var binding: CreditActivationBinding
    /**
     * Set in onViewCreated from the activity's ViewModelProvider, so it is shared with other
     * fragments of the same activity and must not be read before that point.
     */
    lateinit var viewModel: HPCreditOnboardVM

    /**
     * Stays false while a countdown runs, and onResendClicked ignores clicks until it is true.
     */
    private var canResend = false
    /**
     * Once true, later otpData emissions no longer update the message for this fragment instance.
     */
    private var otpSentShown = false
    /**
     * Kept so that a new countdown can cancel the old one and onDestroyView can stop it.
     */
    private var otpTimerJob: Job? = null
    /**
     * Updated on every pin event and passed unchanged to validateOtp.
     */
    var enteredOtp: String = ""

    // endregion

    // region Lifecycle

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = CreditActivationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // A Fragment's lifecycleScope outlives its view, so without this cancel the countdown
        // would keep writing to the binding of a destroyed view.
        otpTimerJob?.cancel()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Ensure we have valid activity context
        if (activity == null || activity?.isFinishing == true) return

        viewModel = ViewModelProvider(requireActivity()).get(HPCreditOnboardVM::class.java)
        viewModel.clearOtpState()

        setupListeners()
        observeViewModel()

        // Request OTP immediately on screen load
        viewModel.requestOtp()
    }

    // endregion

    fun setupListeners() {
        binding.backIcon.setOnClickListener(this::onBackClicked)
        binding.resendOtp.setOnClickListener(this::onResendClicked)
        binding.verifyOtpButton.setOnClickListener(this::onSubmitClicked)

        binding.pinView.setPinViewEventListener { pinview, _ ->
            enteredOtp = pinview.value
            // The trim drops leading and trailing characters at or below a space. The button is
            // enabled only if at least 6 characters remain, so "12345" keeps it disabled and
            // "123456" enables it.
            binding.verifyOtpButton.isEnabled = enteredOtp.trim { it <= ' ' }.length >= 6
        }
    }

    private fun observeViewModel() {
        // Using viewLifecycleOwner detaches these observers when the view is destroyed, so a
        // recreated view does not get duplicate callbacks.
        viewModel.otpReset.observe(viewLifecycleOwner) { onOtpRequested(it) }
        viewModel.otpData.observe(viewLifecycleOwner) { onOtpReceived(it) }
        viewModel.successModal.observe(viewLifecycleOwner) { showSuccessPopup(it) }
        viewModel.errorMessage.observe(viewLifecycleOwner) { showInvalidOtp(it) }
        viewModel.apiErrorEvent.observe(viewLifecycleOwner) { handleError(it) }
    }

    // region Logic

    private fun startOtpTimer() {
        // reset UI state
        otpTimerJob?.cancel()

        // The earlier cancel ensures that only one countdown writes to timerText and canResend at
        // a time.
        otpTimerJob = lifecycleScope.launch {
            // Disable resend CTA
            binding.resendOtp.setData("Resend now", textColor = "#B5B5B5")
            // hide error
            binding.errorText.visibility = false.toVisibility()
            binding.pinView.apply {
                setPinBackgroundRes(R.drawable.otp_pin_background)
            }
                .clearValue()
            // Reset timer
            var seconds = 30
            canResend = false

            // The decrement runs before the display, so starting from 30 the timer shows 29 first
            // and 0 last, with 30 one-second delays in total.
            while (seconds > 0) {
                seconds--
                binding.timerText.setData(formatTimer(seconds))
                delay(1000L)
            }

            // Enable resend CTA
            binding.resendOtp.setData("Resend now", textColor = "#EF4F5F")
            // Set only after the loop completes, so a cancelled countdown leaves resend disabled.
            canResend = true
        }
    }

    private fun showOtpSentMessage(response: PhoneEmailResponse?) {
        // Guard that keeps the message and cursor setup to a single run.
        if (otpSentShown) return

        binding.otpSentLayout.visibility = View.VISIBLE
        binding.otpSentText.text =
            "6 digit OTP has been sent to ${response?.phone} and ${response?.email}"
        binding.pinView.apply{
            setCursorColor(ContextCompat.getColor(requireContext(), R.color.otp_cursor))
        }
        otpSentShown = true
    }

    private fun showInvalidOtp(message: String?) {
        binding.errorText.setData("Invalid OTP. Please enter again.")
        // Clears the pin so the user types all six digits again.
        binding.pinView.clearValue()
    }

    private fun showSuccessPopup(success: SuccessModalPopUp?) {
        // The popup is shown on childFragmentManager, so it lives with this fragment, and its
        // dismissal is sent to PopupRedirectHandler.
        HPSuccessPopup.newInstance(
            HPSuccessPopup.SuccessPopupData(
                imageStr = success?.headerImage,
                descriptionText = success?.text,
                dismissCta = success?.dismissCTA
            ),
            PopupRedirectHandler(this)
        ).show(childFragmentManager, HPSuccessPopup.tag)
        // Handle redirection via popup listener
    }

    /**
     * Any emission, whatever its value, restarts the countdown.
     */
    private fun onOtpRequested(state: Boolean?) {
        // Restart the resend countdown
        startOtpTimer()
    }

    private fun onOtpReceived(otpResponse: CreditOnboardOTPPOJO?) {
        showOtpSentMessage(otpResponse?.response)
        // Runs after the message has been shown and leaves the shared view model's OTP state
        // cleared.
        viewModel.clearOtpState()
    }

    // endregion

    // region Actions

    private fun onBackClicked(view: View) {
        binding.backIcon.hideKeyboard()
        activity?.onBackPressed()
    }

    private fun onResendClicked(view: View) {
        // Clicks during a countdown are dropped here instead of being sent to the view model.
        if (!canResend) return
        viewModel.requestOtp()
    }

    private fun onSubmitClicked(view: View) {
        // The button gating means at least six non-blank characters are sent.
        viewModel.validateOtp(enteredOtp)
    }

    private fun handleError(error: HPError?) {
        // Passes an empty Bundle to the base class's retry handling.
        handleRetryableError(Bundle(), error)
    }

    // endregion
}
