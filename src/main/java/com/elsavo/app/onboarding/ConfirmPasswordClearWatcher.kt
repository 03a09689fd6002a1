/*
 * Stores the trimmed confirm-password text in the activity's onboarding user details, hides the
 * confirm-password error label and recomputes whether the proceed button is enabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import app.databinding.OtpVerificationBindingBase

class ConfirmPasswordClearWatcher(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2
) : (Editable?) -> Unit {

    override fun invoke(editable: Editable?) {
        activity.getOnBoardingData().userDetails?.confirmPassword =
            editable.toString().trim()

        binding.confirmPasswordRequiredTv.visibility = View.INVISIBLE
        binding.proceedBtn.isEnabled = activity.checkFormValid()
    }
}
