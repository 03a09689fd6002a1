/*
 * On click, clears focus from the GSTIN field, opens the activity's file picker with type 11 (the
 * GSTIN branch of the upload result handler) and logs the tap.
 */
package com.elsavo.app.onboarding

import android.view.View
import app.databinding.ActivityStepTwoBinding

internal class GstinClearFocusClickListener(
    private val binding: ActivityStepTwoBinding,
    private val activity: StepTwoActivityV2
) : View.OnClickListener {
    override fun onClick(view: View?) {
        binding.gstinInput.clearFocus()
        StepTwoActivityV2.openFilePicker(activity, 11)
        StepTwoActivityV2.getViewModelOf(activity).trackSignupS02GstUploadTap()
    }
}
