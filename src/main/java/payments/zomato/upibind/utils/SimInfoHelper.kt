package payments.zomato.upibind.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.telephony.SubscriptionManager
import android.telephony.TelephonyManager
import androidx.core.content.ContextCompat
import payments.zomato.upibind.ui.s.data.DualSim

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

    /** The binding SMS needs the phone state and SMS permissions. */
    fun hasPhonePermissions(context: Context): Boolean = listOf(
        android.Manifest.permission.SEND_SMS, android.Manifest.permission.READ_PHONE_STATE
    ).all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    /** The carriers of the phone's two SIMs (the second null on a one-SIM phone), or null without permission. */
    @SuppressLint("MissingPermission")
    fun getDualSim(context: Context): DualSim? {
        if (!hasPhonePermissions(context)) return null
        val subscriptions = context.getSystemService(SubscriptionManager::class.java)?.activeSubscriptionInfoList.orEmpty()
        return DualSim(subscriptions.getOrNull(0)?.carrierName?.toString(), subscriptions.getOrNull(1)?.carrierName?.toString())
    }
}
