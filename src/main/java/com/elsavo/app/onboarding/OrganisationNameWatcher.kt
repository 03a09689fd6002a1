/*
 * Text-change callback for the organisation name field that stores the trimmed name in the
 * onboarding data, hides the field's error label and refreshes Proceed from the form check.
 */
package com.elsavo.app.onboarding

import android.text.Editable
import android.view.View
import app.databinding.ActivityStepTwoBinding

internal class OrganisationNameWatcher(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : (Editable?) -> Unit {
    fun onOrganisationNameChanged(editable: Editable?) {
        // ImageUploadCoroutine later sends this stored value and requires it to be non-null.
        StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo
            ?.organisationName = editable.toString().trim()
        val tvError = binding.organisationNameRequiredTv
        tvError.visibility = View.INVISIBLE
        val btnProceed = binding.proceedBtn
        btnProceed.isEnabled = StepTwoActivityV2.isFormValid(activity)
    }

    override fun invoke(p1: Editable?) {
        onOrganisationNameChanged(p1)
    }
}
