package com.elsavo.app.login

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.provider.Telephony
import listener.SmsListener

/**
 * Hands the text of each incoming SMS to the listener that the open OTP screen has set.
 */
class SmsReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action != Telephony.Sms.Intents.SMS_RECEIVED_ACTION) return
        val messages = Telephony.Sms.Intents.getMessagesFromIntent(intent) ?: return
        // A long SMS arrives in several parts; they are joined into one text.
        smsListener?.onSmsReceived(messages.joinToString("") { it?.messageBody.orEmpty() })
    }

    companion object {
        private var smsListener: SmsListener? = null

        @JvmStatic
        fun setOnSmsListener(listener: SmsListener?) {
            smsListener = listener
        }
    }
}
