/*
 * On each change, stores the trimmed phone number, hides its error label and refreshes the proceed
 * button.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import app.databinding.OtpVerificationBindingBase

class PhoneNumberTextWatcher(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2
) : (Editable?) -> Unit {

    override fun invoke(editable: Editable?) {
        val number = editable.toString().trim()

        activity.getOnBoardingData().userDetails?.phoneNo = number
        // Any edit clears the stored OTP and the verified flag, so verification done for an
        // earlier number is not carried over to the new one.
        activity.getOnBoardingData().userDetails?.otpNo = null
        activity.getOnBoardingData().userDetails?.isPhoneNoVerified = false
        binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

        binding.proceedBtn.isEnabled = activity.checkFormValid()
    }
}
