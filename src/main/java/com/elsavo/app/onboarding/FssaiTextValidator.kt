/*
 * Validates the FSSAI entry as it changes: the trimmed text is stored in the onboarding data
 * first, then the error label shows a required or invalid message or is hidden, and finally
 * Proceed is refreshed from the form check.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.text.TextUtils
import android.view.View
import app.databinding.ActivityStepTwoBinding
import res.R

internal class FssaiTextValidator(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : (Editable?) -> Unit {
    fun validateFssai(editable: Editable?) {
        val fssai = editable.toString().trim()
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.fssaiInfo
            ?.number = fssai
        // An empty or all-space entry trims to "" and shows the required message.
        if (TextUtils.isEmpty(fssai)) {
            var tvFssaiError = binding.fssaiRequiredTv
            tvFssaiError.visibility = View.VISIBLE
            tvFssaiError.text = activity.resources.getString(R.string.fssai_required)
        } else if (fssai.length < 14) {
            var tvFssaiError = binding.fssaiRequiredTv
            tvFssaiError.visibility = View.VISIBLE
            tvFssaiError.text = activity.resources.getString(R.string.fssai_invalid)
        } else {
            var tvFssaiError = binding.fssaiRequiredTv
            tvFssaiError.visibility = View.INVISIBLE
            // While hidden, the label is reset to the required text.
            tvFssaiError.text = activity.resources.getString(R.string.fssai_required)
        }
        val btnProceed = binding.proceedBtn
        btnProceed.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }

    override fun invoke(p1: Editable?) {
        validateFssai(p1)
    }
}
