package payments.zomato.upibind.utils

import android.annotation.SuppressLint
import android.content.Context
import android.telephony.TelephonyManager

/** The phone's SIM: its number and carrier, as the binding SMS needs them. */
object SimInfoHelper {
    /**
     * A readable number is handed on with its carrier; without one (no SIM, no permission), the
     * carrier is handed to onBindError.
     */
    @SuppressLint("MissingPermission", "HardwareIds")
    fun fetchSimInfo(context: Context, listener: UpiBindListener) {
        val telephony = context.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        val number = try {
            telephony?.line1Number
        } catch (e: SecurityException) {
            null
        }
        val carrier = telephony?.networkOperatorName.orEmpty()
        if (number.isNullOrEmpty()) {
            listener.onBindError(carrier, "")
        } else {
            listener.onBindResult(number, carrier, true, false)
        }
    }

    /** Whether a SIM is in and ready. */
    fun isSimPresent(context: Context?): Boolean {
        val telephony = context?.getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager ?: return false
        return telephony.simState == TelephonyManager.SIM_STATE_READY
    }
}
