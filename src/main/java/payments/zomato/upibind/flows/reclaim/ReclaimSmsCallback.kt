/*
 * Bridges SmsVerifier back to ReclaimFlowHelper: an entered token starts the OTP flow, closing
 * tells the listener the sheet was dismissed, and a failure shows the network error screen.
 */
package payments.zomato.upibind.flows.reclaim

import payments.npci.data.response.NpciCompleteInfo
import payments.zomato.upibind.flows.sms.SmsVerifier
import payments.zomato.upibind.generic.views.fragments.imagetext.ImageTextConfig

internal class ReclaimSmsCallback(private val helper: ReclaimFlowHelper, private val completeInfo: NpciCompleteInfo) : SmsVerifier.Callback {
    override fun onOtpEntered(smsToken: String) {
        // The SMS token is passed in the flowId slot.
        helper.startOtpFlow(completeInfo.flowType, smsToken, completeInfo.header)
    }
    override fun onClose() {
        helper.listener?.onDismiss()
    }
    override fun onFailed() {
        helper.reclaimResponse?.networkErrorScreen?.let {
            helper.bottomSheet?.showImageText(ImageTextConfig(it.title, it.subtitle, it.image, false, it.buttonData))
        }
    }
}
