/*
 * Compares the stored confirm password with the stored password and shows the mismatch message
 * when they differ. It ignores the editable it receives and reads only the onboarding data. It
 * never hides the label or touches the proceed button, and ConfirmPasswordClearWatcher is one
 * place where the label is hidden again.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import app.databinding.OtpVerificationBindingBase
import app.res.StringRes

class ConfirmPasswordValidator(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2
) : (Editable?) -> Unit {

    override fun invoke(editable : Editable?) {
        val confirmPassword = activity.getOnBoardingData().userDetails?.confirmPassword

        // A null or blank confirm value skips the comparison, so an empty field shows no mismatch
        // message and leaves the label as it was.
        if (!confirmPassword.isNullOrBlank()) {
            val passwordMatches =
                activity.getOnBoardingData().userDetails?.password ==
                        activity.getOnBoardingData().userDetails?.confirmPassword

            if (!passwordMatches) {
                binding.confirmPasswordRequiredTv.text =
                    activity.resources.getString(StringRes.V)
                binding.confirmPasswordRequiredTv.visibility = View.VISIBLE
            }
        }
    }
}
