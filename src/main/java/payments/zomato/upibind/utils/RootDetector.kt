package payments.zomato.upibind.utils

import android.content.Context
import android.os.Bundle
import java.io.Serializable

/**
 * What the UPI screens ask of the payment kit that hosts them: whether the device is rooted, the
 * UPI link scheme, the kit's globals across process death, tracking and its success sound. The kit
 * implements it (ZUpiInitImpl); the screens keep it in their saved state, so it is Serializable.
 */
interface RootDetector : Serializable {
    suspend fun checkDeviceRooted(context: Context): Boolean
    fun registerUpiScheme()
    fun deregisterUpiScheme()
    fun restoreGlobals(savedInstanceState: Bundle?, context: Context)
    fun saveGlobals(outState: Bundle)
    fun trackException(exception: Exception, hash: String?)
    fun track(eventKey: String?, eventName: String?, extras: String?)
    fun getPaymentSuccessfulAudioSoundResourceID(): Int?
}
