/*
 * Receives the end of OTP verification for ReclaimFlowHelper: both outcomes first set dismiss
 * state 2 on the sheet; completion hands the result to handleResult, an error shows the configured
 * error screen, and only completion then calls registerUpiScheme.
 */
package payments.zomato.upibind.flows.reclaim

import payments.npci.NpciCompletionCallback
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextConfig
import payments.zomato.upibind.utils.RootDetectorHolder

internal class ReclaimCompletionCallback(private val helper: ReclaimFlowHelper) : NpciCompletionCallback {

    override fun onComplete(completeInfo: ReclaimResult) {
        helper.bottomSheet?.setDismissState(2)
        helper.handleResult(completeInfo)
        RootDetectorHolder.getRootDetector().registerUpiScheme()
    }

    override fun onError() {
        helper.bottomSheet?.setDismissState(2)
        helper.reclaimResponse?.errorScreen
            ?.let { helper.bottomSheet?.showImageText(ImageTextConfig(it.title, it.subtitle, it.image, false, it.buttonData)) }
    }
}
