/*
 * Final failure path: closes the activity's progress dialog and shows a generic retry message.
 */
package com.elsavo.app.onboarding

import res.R

internal class UploadFailureCoroutine(
    private val activity: StepTwoActivityV2
) {
    fun run() {
        StepTwoActivityV2.getProgressDialogOf(activity).dismiss()
        activity.showMessage(activity.getString(R.string.oops_something_went_wrong_please_try_again))
    }
}
