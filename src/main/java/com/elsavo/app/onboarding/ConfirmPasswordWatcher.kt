/*
 * Stores the trimmed confirm-password text and puts the shared error label in one of three states.
 * A blank value shows the required message, a value that differs from the stored password shows
 * the mismatch message, and a match hides the label. The proceed button is refreshed afterwards so
 * it reflects the newly stored value.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import app.databinding.OtpVerificationBindingBase
import app.res.StringRes

class ConfirmPasswordWatcher(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2
) : (Editable?) -> Unit {

    override fun invoke(editable: Editable?) {
        activity.getOnBoardingData().userDetails?.confirmPassword =
            editable.toString().trim()

        if (activity.getOnBoardingData().userDetails?.confirmPassword.isNullOrBlank()) {
            // show required error
            binding.confirmPasswordRequiredTv.visibility = View.VISIBLE
            binding.confirmPasswordRequiredTv.text =
                activity.resources.getString(StringRes.f0)
        } else {
            // This branch is reached only with a non-blank stored confirm value. The comparison is
            // exact and case-sensitive on the trimmed strings, so "Abc" against "abc" shows the
            // mismatch message.
            if (activity.getOnBoardingData().userDetails?.password !=
                activity.getOnBoardingData().userDetails?.confirmPassword
            ) {
                // show mismatch error
                binding.confirmPasswordRequiredTv.text =
                    activity.resources.getString(StringRes.V)
                binding.confirmPasswordRequiredTv.visibility = View.VISIBLE
            } else {
                // clear error
                binding.confirmPasswordRequiredTv.text =
                    activity.resources.getString(StringRes.f0)
                binding.confirmPasswordRequiredTv.visibility = View.INVISIBLE
            }
        }

        binding.proceedBtn.isEnabled = activity.checkFormValid()
    }
}
