/*
 * Stores the trimmed phone number and drops any earlier OTP and verified flag. Once AppUtils
 * accepts the number, it locks the phone field and brings up the verification section. It then
 * asks the activity to check the number. The proceed button is refreshed at the end whether or not
 * the number was valid.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import androidx.core.content.ContextCompat
import app.databinding.OtpVerificationBindingBase
import app.elsavo.utilities.setAllEnabled
import app.res.StringRes

class PhoneNumberValidator(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2
) : (Editable?) -> Unit {

    override fun invoke(editable: Editable?) {
        val number = editable.toString().trim()
        activity.getOnBoardingData().userDetails?.phoneNo = number
        activity.getOnBoardingData().userDetails?.otpNo = null
        activity.getOnBoardingData().userDetails?.isPhoneNoVerified = false

        binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

        // For a number AppUtils rejects, only the reset above happens: the field stays editable
        // and no check is started.
        if (app.core.AppUtils.isValidPhoneNumber(activity.getOnBoardingData().userDetails?.phoneNo)) {
            binding.phoneNumberEt.isEnabled = false
            binding.editPhoneNumberIv.visibility = View.GONE
            binding.otpProgress.visibility = View.VISIBLE
            binding.verifyOtpCl.visibility = View.VISIBLE
            // Shows the verify section and its progress indicator while setting the section's
            // group to disabled.
            binding.verifyOtpGp.setAllEnabled(false)

            binding.phoneNumberRequiredTv.text = activity.getString(StringRes.f0)
            binding.phoneNumberRequiredTv.setTextColor(
                ContextCompat.getColor(
                    activity,
                    android.R.color.holo_red_light
                )
            )
            binding.phoneNumberRequiredTv.visibility = View.INVISIBLE

            activity.checkPhoneNoValidity()
        }

        binding.proceedBtn.isEnabled = activity.checkFormValid()
    }
}
