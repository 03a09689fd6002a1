package com.elsavo.app.onboarding

import android.app.AlertDialog
import android.text.Editable
import android.text.style.ClickableSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.elsavo.app.R
import app.databinding.OtpVerificationBindingBase
import app.databinding.WebPageBinding
import com.elsavo.app.extensions.setAllEnabled
import com.elsavo.app.utility.Pinview
import com.elsavo.app.validation.AppUtils

class StepThreeActivityV2 {
    // Re-enables phone number editing and resets the OTP section and error labels.
    class EditPhoneClickListener(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2): View.OnClickListener {
        override fun onClick(v: View?) {
            binding.phoneNumberEt.requestFocus()
            binding.phoneNumberEt.isEnabled = true
            binding.editPhoneNumberIv.visibility = View.GONE
            binding.otpProgress.visibility = View.GONE
            binding.verifyOtpCl.visibility = View.VISIBLE
            // Clearing the pin keeps a code typed for the old number from carrying over.
            binding.otpView.clearValue()
            setAllEnabled(binding.verifyOtpGp, false)
            binding.phoneNumberRequiredTv.text = activity.getString(R.string.field_required)
            binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            // INVISIBLE, not GONE, keeps the label's space in the layout, so the fields do not
            // shift when it reappears.
            binding.phoneNumberRequiredTv.visibility = View.INVISIBLE
            binding.otpRequiredTv.text = activity.getString(R.string.field_required)
            binding.otpRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.otpRequiredTv.visibility = View.INVISIBLE
        }
    }
    // Stores the typed phone number, drops any earlier OTP state and shows a validation error if needed.
    class PhoneTextWatcher(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2): Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            onPhoneTextChanged(p1)
        }

        private fun onPhoneTextChanged(editable: Editable?) {
            val mno: String = editable.toString().trim()
            // Every edit drops the stored OTP and the verified flag, so any change to the number
            // forces a fresh verification.
            activity.viewModel.getOnBoardingData()?.setPhoneNo(mno)
            activity.viewModel.getOnBoardingData()?.setOtpNo(null)
            activity.viewModel.getOnBoardingData()?.setPhoneNoVerified(false)
            val phoneno: String? = activity.viewModel.getOnBoardingData()?.getPhoneNo()
            // A blank number gets the "required" message; only non-blank input is checked for
            // format.
            if (phoneno == null || phoneno.isBlank()) {
                binding.phoneNumberRequiredTv.text = activity.getResources().getString(R.string.field_required)
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.VISIBLE
            } else if (!AppUtils.isValidPhoneNumber(activity.viewModel.getOnBoardingData()?.getPhoneNo())) {
                binding.phoneNumberRequiredTv.text = activity.getResources().getString(R.string.invalid_phone_number)
                binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity, android.R.color.holo_red_light))
                binding.phoneNumberRequiredTv.visibility = View.VISIBLE
            }
            // This runs after the setters above, so the button reflects the number just stored.
            binding.proceedBtn.setEnabled(activity.checkFormValid())
        }
    }
    // Locks the phone number, shows the OTP section with a progress indicator and requests an OTP.
    class ShowOtpClickHandler(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2): Function1<View, Unit> {
        override fun invoke(p1: View) {
            showOtpStep(p1)
        }

        private fun showOtpStep(it: View) {
            // The number field and its edit icon are locked before the OTP request, so the number
            // cannot change from this screen while the OTP step is shown.
            binding.phoneNumberEt.isEnabled = false
            binding.editPhoneNumberIv.visibility = View.GONE
            binding.otpProgress.visibility = View.VISIBLE
            binding.verifyOtpCl.visibility = View.VISIBLE
            // The OTP group stays disabled here, and nothing in this class enables it again.
            setAllEnabled(binding.verifyOtpGp, false)
            binding.otpView.clearValue()
            binding.phoneNumberRequiredTv.text = activity.getString(R.string.field_required)
            binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.phoneNumberRequiredTv.visibility = View.INVISIBLE
            binding.otpRequiredTv.text = activity.getString(R.string.field_required)
            binding.otpRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.otpRequiredTv.visibility = View.INVISIBLE
            activity.triggerResendOtp()
        }
    }

    // Stores the entered OTP and starts its verification.
    class PinCompleteListener(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2):Pinview.OnCompleteListener {
        /**
         * fromUser is not checked, so a pin completed from code also stores the OTP and starts
         * verification.
         */
        override fun onPinComplete(
            pinview: Pinview,
            fromUser: Boolean
        ) {
            // The OTP is stored before triggerVerifyOtp runs, so the stored value matches the pin
            // shown.
            activity.viewModel.getOnBoardingData()?.setOtpNo(pinview.value)
            binding.phoneNumberEt.isEnabled = false
            binding.editPhoneNumberIv.visibility = View.GONE
            binding.otpProgress.visibility = View.VISIBLE
            binding.verifyOtpCl.visibility = View.VISIBLE
            setAllEnabled(binding.verifyOtpGp, false)
            binding.phoneNumberRequiredTv.text = activity.getString(R.string.field_required)
            binding.phoneNumberRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.phoneNumberRequiredTv.visibility = View.INVISIBLE
            binding.otpRequiredTv.text = activity.getString(R.string.field_required)
            binding.otpRequiredTv.setTextColor(ContextCompat.getColor(activity,android.R.color.holo_red_light))
            binding.otpRequiredTv.visibility = View.INVISIBLE
            activity.triggerVerifyOtp()
        }
    }
    /**
     * Stores the trimmed email and hides its error label without checking the format, leaving
     * validity to checkFormValid.
     */
    class EmailTextWatcher2(private val binding: OtpVerificationBindingBase, private val activity:StepThreeActivityV2): Function1<Editable?, Unit> {
        override fun invoke(p1: Editable?) {
            onEmailTextChanged(p1)
        }

        private fun onEmailTextChanged(editable: Editable?) {
            activity.viewModel.getOnBoardingData()?.setEmail(editable.toString().trim())
            binding.emailRequiredTv.visibility = View.INVISIBLE
            binding.proceedBtn.isEnabled = activity.checkFormValid()
        }
    }
    // Opens the given dialog with the web page content when the span is tapped.
    class TermsClickableSpan(private val dialog:AlertDialog, private val binding: WebPageBinding):
        ClickableSpan() {
        override fun onClick(widget: View) {
            // The web page view is attached on every tap, just before the dialog is shown.
            dialog.setView(binding.root)
            dialog.show()
        }
    }

}
