/*
 * On click, clears focus from the FSSAI field, opens the activity's file picker with type 12 (the
 * FSSAI branch of the upload result handler) and logs the tap.
 */
package com.elsavo.app.onboarding

import android.view.View
import app.databinding.ActivityStepTwoBinding

internal class FssaiClearFocusClickListener(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.fssaiInput.clearFocus()
        StepTwoActivityV2.openFilePicker(activity, 12)
        StepTwoActivityV2.getViewModelOf(activity).trackSignupS02FssaiUploadTap()
    }
}
