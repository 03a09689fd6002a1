/*
 * Text-change callback for the FSSAI field that stores the trimmed number in the shared onboarding
 * data, hides the FSSAI error label and re-checks whether Proceed may be enabled.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import app.databinding.ActivityStepTwoBinding

internal class FssaiInputChangeHandler(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : (Editable?) -> Unit {
    fun onFssaiInputChanged(editable: Editable?) {
        // Stored before the form check below so isFormValid sees the new value; nothing is stored
        // when accountInfo or fssaiInfo is null.
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.fssaiInfo
            ?.number = editable.toString().trim()
        val tvFssaiError = binding.fssaiRequiredTv
        tvFssaiError.visibility = View.INVISIBLE
        val btnProceed = binding.proceedBtn
        btnProceed.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }

    override fun invoke(p1: Editable?) {
        onFssaiInputChanged(p1)
    }
}
