/*
 * A callback with two parameterless actions for the QR scanner screen to invoke.
 */
package payments.zomato.upibind.generic.qrscreen

interface QrScannerListener {

    fun onFirstAction()

    fun onSecondAction()

}
