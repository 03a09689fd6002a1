/*
 * Gathers device facts into a map of strings under fixed hyphenated keys: carrier name, screen
 * size, uptime, a root check, free memory, free disk space and font scale. getDeviceInfoMap runs
 * every private probe once per call, in map order, and turns each result into a string. Most
 * probes catch their own exceptions, report them through the global tracker when one is set, and
 * return a fallback ("UNKNOWN", -1, an empty string or 1.0). The resolution and uptime probes have
 * no catch, so an exception there propagates out of getDeviceInfoMap.
 */
package payments.zomato.paymentkit.paymentszomato.utils

import android.app.ActivityManager
import android.content.Context
import android.os.Build
import android.os.Environment
import android.os.StatFs
import android.os.SystemClock
import android.provider.Settings
import android.telephony.TelephonyManager
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.ui.atomiclib.utils.ViewUtils2
import java.io.BufferedReader
import java.io.File
import java.io.InputStreamReader
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.tracking.trackException

object DeviceInfoUtils {

    /**
     * Keys of the map built by getDeviceInfoMap; each value is the string form of one probe
     * result.
     */
    private const val SIM_CARRIER = "sim-carrier"
    private const val SCREEN_RESOLUTION = "screen-resolution"
    private const val UPTIME = "uptime"
    private const val DEVICE_IS_ROOTED = "x-device-is-rooted"
    private const val AVAILABLE_MEMORY = "available-memory"
    private const val AVAILABLE_DISK_SPACE = "available-disk-space"
    private const val DEVICE_FONT_SIZE = "device-font-size"

    /**
     * A fresh map is built on every call, so uptime and free memory reflect the moment of the
     * call; Long and Float results become decimal strings, e.g. "-1" when the disk probe failed.
     */
    fun getDeviceInfoMap(): Map<String, String> =
        mapOf(
            SIM_CARRIER to getCarrierName(),
            SCREEN_RESOLUTION to getDeviceResolution(),
            UPTIME to getDeviceUptime(),
            DEVICE_IS_ROOTED to checkRootDetection(),
            AVAILABLE_MEMORY to getMemoryInfo().toString(),
            AVAILABLE_DISK_SPACE to getAvailableDiskSize().toString(),
            DEVICE_FONT_SIZE to fontScale(ResourceUtils.getContext()).toString()
        )

    /**
     * Returns "UNKNOWN" when the service cast yields null, the operator name is null or empty, or
     * the lookup throws.
     */
    private fun getCarrierName(): String {
        val telephonyManager =
            ResourceUtils.getContext()
                .getSystemService(Context.TELEPHONY_SERVICE) as? TelephonyManager
        return try {
            telephonyManager?.networkOperatorName.orEmpty().ifEmpty {
                "UNKNOWN"
            }
        } catch (e: Exception) {
            PaymentsGlobalStore.globalTrackingImpl?.trackException(e)
            "UNKNOWN"
        }
    }

    /**
     * Width comes first, then height, e.g. "1080*2400" for a 1080-by-2400 screen.
     */
    private fun getDeviceResolution(): String = "${ViewUtils2.getDeviceWidth(ResourceUtils.getContext())}*${ViewUtils2.getDeviceHeight(ResourceUtils.getContext())}"

    /**
     * Milliseconds since boot, not counting deep sleep, as SystemClock.uptimeMillis defines it.
     */
    private fun getDeviceUptime(): String = SystemClock.uptimeMillis().toString()

    /**
     * Gives "true" if any check matches and "false" if none; || stops at the first true, so later
     * checks, including the process spawn, are skipped, and an exception yields an empty string.
     */
    private fun checkRootDetection(): String = try {
        (checkRootMethod1() || checkRootMethod2() || checkRootMethod3()).toString()
    } catch (e: Exception) {
        ""
    }

    /**
     * A null TAGS value counts as false.
     */
    private fun checkRootMethod1(): Boolean {
        val buildTags = Build.TAGS
        return buildTags != null && buildTags.contains("test-keys")
    }

    private fun checkRootMethod2(): Boolean {
        val paths = arrayOf(
            "/system/app/Superuser.apk",
            "/sbin/su",
            "/system/bin/su",
            "/system/xbin/su",
            "/data/local/xbin/su",
            "/data/local/bin/su",
            "/system/sd/xbin/su",
            "/system/bin/failsafe/su",
            "/data/local/su",
            "/su/bin/su"
        )
        // Returns at the first listed path that exists, so at most one more File check is made
        // after a hit is found.
        for (path in paths) {
            if (File(path).exists()) return true
        }
        return false
    }

    /**
     * Any line of output from `which su` counts as a hit; any Throwable yields false, and finally
     * destroys the process only if exec got far enough to assign it.
     */
    private fun checkRootMethod3(): Boolean {
        var process: Process? = null
        return try {
            process = Runtime.getRuntime().exec(arrayOf("/system/xbin/which", "su"))
            val inReader = BufferedReader(InputStreamReader(process.inputStream))
            inReader.readLine() != null
        } catch (t: Throwable) {
            false
        } finally {
            process?.destroy()
        }
    }

    /**
     * Falls back to 1.0f, the default scale, when the setting is missing or unreadable.
     */
    private fun fontScale(context: Context): Float {
        return try {
            return Settings.System.getFloat(
                context.contentResolver,
                Settings.System.FONT_SCALE
            )
        } catch (exception: Exception) {
            PaymentsGlobalStore.globalTrackingImpl?.trackException(exception)
            1.0f
        }
    }

    /**
     * Returns -1 on failure, so a failed probe can't be mistaken for a real size of zero.
     */
    private fun getAvailableDiskSize(): Long = try {
        val path: File = Environment.getDataDirectory()
        val stat = StatFs(path.path)
        // This is the number of bytes available on the data partition.
        stat.availableBytes
    } catch (exception: Exception) {
        PaymentsGlobalStore.globalTrackingImpl?.trackException(exception)
        -1
    }

    /**
     * When the ActivityManager is unavailable, getMemoryInfo is skipped and availMem keeps
     * whatever value a fresh MemoryInfo holds; -1 is returned only when an exception is thrown.
     */
    private fun getMemoryInfo(): Long {
        try {
            val act by lazy {
                ResourceUtils
                    .getContext().getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager
            }
            val singleObj = ActivityManager.MemoryInfo()
            act?.getMemoryInfo(singleObj)
            return singleObj.availMem
        } catch (e: Exception) {
            PaymentsGlobalStore.globalTrackingImpl?.trackException(e)
            return -1L
        }
    }
}
