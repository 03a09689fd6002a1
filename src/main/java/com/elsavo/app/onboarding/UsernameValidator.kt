/*
 * Stores the trimmed name and then updates the name error label. The invalid-name message shows
 * when AppUtils rejects the name, the required message shows when it is empty, and otherwise the
 * label is hidden. The proceed button is refreshed last.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.text.TextUtils
import android.view.View
import app.databinding.OtpVerificationBindingBase
import app.res.StringRes

class UsernameValidator(
    private val binding: OtpVerificationBindingBase,
    private val activity: StepThreeActivityV2
) : (Editable?) -> Unit {

    override fun invoke(editable: Editable?) {
        activity.getOnBoardingData().userDetails?.name =
            editable.toString().trim()

        // The format check runs before the empty check. If AppUtils rejects an empty name, empty
        // input shows the invalid-name message rather than the required one.
        if (!app.core.AppUtils.isValidAccountName(activity.getOnBoardingData().userDetails?.name)) {
            binding.usernameRequiredTv.visibility = View.VISIBLE
            binding.usernameRequiredTv.text =
                activity.resources.getString(StringRes.s0)
        } else if (TextUtils.isEmpty(activity.getOnBoardingData().userDetails?.name)) {
            binding.usernameRequiredTv.visibility = View.VISIBLE
            binding.usernameRequiredTv.text =
                activity.resources.getString(StringRes.f0)
        } else {
            binding.usernameRequiredTv.visibility = View.INVISIBLE
        }

        binding.proceedBtn.isEnabled = activity.checkFormValid()
    }
}
