/*
 * Stores the trimmed email text in the onboarding data and updates the email error label. A blank
 * value shows the required message, a value AppUtils rejects shows the invalid-format message, and
 * any other value hides the label. The proceed button is refreshed last so it sees the newly
 * stored email.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import app.databinding.OtpVerificationBindingBase
import app.res.StringRes

class EmailTextWatcher(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2
) : (Editable?) -> Unit {

    override fun invoke(editable: Editable?) {
        activity.getOnBoardingData().userDetails?.email =
            editable.toString().trim()

        if (activity.getOnBoardingData().userDetails?.email.isNullOrBlank()) {
            binding.emailRequiredTv.visibility = View.VISIBLE
            binding.emailRequiredTv.text =
                activity.resources.getString(StringRes.f0)
        } else {
            // The format check runs only for non-blank input, so a blank field always shows the
            // required message instead of the format message.
            if (!app.core.AppUtils.isValidEmail(activity.getOnBoardingData().userDetails?.email)) {
                binding.emailRequiredTv.text =
                    activity.resources.getString(StringRes.u)
                binding.emailRequiredTv.visibility = View.VISIBLE
            } else {
                binding.emailRequiredTv.text =
                    activity.resources.getString(StringRes.f0)
                binding.emailRequiredTv.visibility = View.INVISIBLE
            }
        }

        binding.proceedBtn.isEnabled = activity.checkFormValid()
    }
}
