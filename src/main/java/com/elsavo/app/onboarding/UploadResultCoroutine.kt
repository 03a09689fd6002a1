/*
 * Applies an upload result on the main thread. With a URL, the type picks the PAN (10), GSTIN (11)
 * or FSSAI (12) section. That section's preview and "Uploaded" label are shown, the local path and
 * the returned URL are stored in its onboarding entry, and a success event is logged. Without a
 * URL a generic error is shown instead. In every case Proceed is then refreshed and the progress
 * dialog closed.
 */
package com.elsavo.app.onboarding

import android.view.View
import res.R

internal class UploadResultCoroutine(
    private val activity: StepTwoActivityV2,
    private val type: Int,
    private val path: String,
    private val fileUrl: String?
) {
    fun run() {
        if (fileUrl != null) {
            // Any other type value updates nothing here but still reaches the shared steps at the
            // end.
            when (type) {
                10 -> {
                    StepTwoActivityV2.getBindingOf(activity).pancardPreviewIv.visibility = View.VISIBLE
                    StepTwoActivityV2.getBindingOf(activity).pancardImageNameTv.visibility = View.VISIBLE
                    StepTwoActivityV2.getBindingOf(activity).pancardImageNameTv.setText("Uploaded")
                    val panInfo = StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.panInfo
                    if (panInfo != null) {
                        // filePath keeps the device path and previewUrl keeps the server URL; both
                        // are skipped when the entry is null.
                        panInfo.filePath = path
                        panInfo.previewUrl = fileUrl
                    }
                    StepTwoActivityV2.getViewModelOf(activity).trackSignupS02PanUploadSuccess()
                }
                11 -> {
                    StepTwoActivityV2.getBindingOf(activity).gstinImageNameTv.visibility = View.VISIBLE
                    StepTwoActivityV2.getBindingOf(activity).gstinPreviewIv.visibility = View.VISIBLE
                    StepTwoActivityV2.getBindingOf(activity).gstinImageNameTv.setText("Uploaded")
                    val gstinInfo = StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.gstinInfo
                    if (gstinInfo != null) {
                        gstinInfo.filePath = path
                        gstinInfo.previewUrl = fileUrl
                    }
                    StepTwoActivityV2.getViewModelOf(activity).trackSignupS02GstUploadSuccess()
                }
                12 -> {
                    StepTwoActivityV2.getBindingOf(activity).fssaiImageNameTv.visibility = View.VISIBLE
                    StepTwoActivityV2.getBindingOf(activity).fssaiPreviewIv.visibility = View.VISIBLE
                    StepTwoActivityV2.getBindingOf(activity).fssaiImageNameTv.setText("Uploaded")
                    val fssaiInfo = StepTwoActivityV2.getOnBoardingDataOf(activity).accountInfo?.fssaiInfo
                    if (fssaiInfo != null) {
                        fssaiInfo.filePath = path
                        fssaiInfo.previewUrl = fileUrl
                    }
                    StepTwoActivityV2.getViewModelOf(activity).trackSignupS02FssaiUploadSuccess()
                }
            }
        } else {
            activity.showMessage(activity.getString(R.string.oops_something_went_wrong_please_try_again))
        }
        // Runs after either branch so the button reflects the stored document data, and the dialog
        // is closed only after views and data are updated.
        StepTwoActivityV2.getBindingOf(activity).proceedBtn.isEnabled = StepTwoActivityV2.isFormValid(activity)
        StepTwoActivityV2.getProgressDialogOf(activity).dismiss()
    }
}
