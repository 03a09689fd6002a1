package listener

/**
 * Receives the text of an incoming SMS, so that a screen can read a one-time password from it.
 */
interface SmsListener {
    fun onSmsReceived(message: String?)
}
