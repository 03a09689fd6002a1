/*
 * On every change, stores the trimmed name in the onboarding data, hides the name error label and
 * refreshes the proceed button, without validating the name.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import app.databinding.OtpVerificationBindingBase

class UsernameTextWatcher(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2
) : (Editable?) -> Unit {

    override fun invoke(editable: Editable?) {
        activity.getOnBoardingData().userDetails?.name =
            editable.toString().trim()

        binding.usernameRequiredTv.visibility = View.INVISIBLE
        binding.proceedBtn.isEnabled = activity.checkFormValid()
    }
}
