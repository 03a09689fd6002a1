/*
 * Checks that SmsReceiver passes the text of an SMS-received broadcast to the listener set through
 * its static setOnSmsListener, and ignores broadcasts with any other action. The listener is
 * static, so it outlives a test unless it is cleared after each one.
 */
package com.elsavo.app.login

import android.content.Intent
import android.provider.Telephony
import org.robolectric.RuntimeEnvironment
import listener.SmsListener
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class SmsReceiverTest {

    /**
     * Every message the listener is called with, in order; the element type is nullable so a null
     * text would be recorded too.
     */
    private val received = mutableListOf<String?>()

    @After
    fun clear() = SmsReceiver.setOnSmsListener(null)

    /**
     * Turns a hex string into bytes, two characters per byte, so "0A" becomes 10; an odd trailing
     * character is dropped by the integer division.
     */
    private fun pdu(hex: String) = ByteArray(hex.length / 2) { hex.substring(it * 2, it * 2 + 2).toInt(16).toByte() }

    @Test
    fun theTextOfAnIncomingSmsReachesTheOpenScreenAndOtherBroadcastsDoNot() {
        SmsReceiver.setOnSmsListener(object : SmsListener {
            override fun onSmsReceived(message: String?) {
                received.add(message)
            }
        })
        val context = RuntimeEnvironment.getApplication()
        // The PDU goes in the "pdus" extra as an array of byte arrays, with "3gpp" in "format", as
        // the platform's received-SMS broadcast carries them.
        val sms = Intent(Telephony.Sms.Intents.SMS_RECEIVED_ACTION)
            .putExtra("pdus", arrayOf<Any>(pdu("07911326040000F0040B911346610089F60000208062917314080CC8F71D14969741F977FD07")))
            .putExtra("format", "3gpp")

        // The other action is sent first, so the empty list shows it was ignored before any real
        // message could arrive.
        SmsReceiver().onReceive(context, Intent("some.other.ACTION"))
        assertTrue(received.isEmpty())

        SmsReceiver().onReceive(context, sms)
        assertEquals(listOf<String?>("How are you?"), received)
    }
}
