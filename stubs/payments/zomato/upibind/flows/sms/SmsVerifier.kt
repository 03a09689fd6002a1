package payments.zomato.upibind.flows.sms

import android.app.Activity
import payments.npci.data.response.NpciCompleteInfo

/**
 * Stand-in for the device's binding SMS (sending it from the SIM and reading the bank's reply):
 * this host sends no SMS, so each verification fails at once.
 */
object SmsVerifier {
    interface Callback {
        fun onOtpEntered(smsToken: String)
        fun onClose()
        fun onFailed()
    }

    fun verify(info: Pair<NpciCompleteInfo, Int>, activity: Activity, callback: Callback) {
        callback.onFailed()
    }
}
