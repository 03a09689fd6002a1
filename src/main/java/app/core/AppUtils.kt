package app.core

import android.annotation.SuppressLint
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.base.BaseActivity2
import app.melneren.CustomToast
import java.net.Inet4Address
import java.net.InetAddress
import java.net.NetworkInterface
import java.text.DecimalFormat
import java.text.SimpleDateFormat
import java.util.Enumeration
import java.util.Locale
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlin.system.exitProcess

/**
 *
 * Utility Class for App
 *
 *
 */
object AppUtils {

    private fun toTitleCase(str: String): String {

        if (TextUtils.isEmpty(str)) {
            return str
        }
        val arr: CharArray = str.toCharArray()
        var capitalizeNext = true
        val phrase = StringBuilder()
        for (c in arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c))
                capitalizeNext = false
                continue
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true
            }
            phrase.append(c)
        }
        return phrase.toString()
    }

    /**
     * Method to hide the keyboard
     *
     * @param mActivity Current Acitivity
     */
    @JvmStatic
    fun hideKeyboard(mActivity: Activity) {
        val imm = mActivity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        val focusedView: View = mActivity.currentFocus ?: View(mActivity)
        imm.hideSoftInputFromWindow(
                focusedView.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
        )
    }

    /**
     * Formats double value into two decimal places
     *
     * @param value double value
     * @return String
     */
    @JvmStatic
    fun formatTwoDecimals(value: Double?): String {
        return DecimalFormat("0.00").format(value)
    }


    @JvmStatic
    val deviceId: String
        @SuppressLint("HardwareIds")
        get() = Settings.Secure.getString(AppContext.application.getContentResolver(), Settings.Secure.ANDROID_ID)


    @JvmStatic
    fun createDateFormat(): SimpleDateFormat {
        return SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.getDefault())
    }

    @JvmStatic
    val deviceName: String
        get() {
            val manufacturer = Build.MANUFACTURER
            val model = Build.MODEL
            return if (model.startsWith(manufacturer)) {
                toTitleCase(model)
            } else toTitleCase(manufacturer) + " " + model
        }

    @JvmStatic
    val ipAddress: String?
        get() {

            var hostAddress: String? = null;
            try {
                val interfaces: Enumeration<NetworkInterface> =
                    NetworkInterface.getNetworkInterfaces()
                while (interfaces.hasMoreElements()) {
                    val networkInterface = interfaces.nextElement()
                    val addrs: Enumeration<InetAddress> = networkInterface.inetAddresses
                    while (addrs.hasMoreElements()) {
                        val addr: InetAddress = addrs.nextElement()
                        if (!addr.isLoopbackAddress && addr is Inet4Address) {
                            hostAddress = addr.hostAddress
                        }
                    }
                }
            } catch (e: Exception) {}
            return hostAddress
        }

    @JvmStatic
    fun isValidAccountName(name: String?): Boolean {
        val pattern: Pattern = Pattern.compile("")
        val matcher: Matcher = pattern.matcher(name)
        return matcher.find()
    }

    /***
     * Phone number validation
     */
    @JvmStatic
    fun  isValidPhoneNumber(phoneNumber: String?): Boolean {
        if (phoneNumber == null) return false
        val phone = if (Regex("[0-9]+").matches(phoneNumber)) {
            val lentgh = phoneNumber.length
            lentgh == 10
        } else false

        if (phoneNumber.startsWith("6") || phoneNumber.startsWith("7") || phoneNumber.startsWith("8") || phoneNumber.startsWith(
                "9"
            )) {
            return phone
        }
        return false
    }

    /**
     * To check if the email address is valid or not
     */
    @JvmStatic
    fun  isValidEmail(target: String?): Boolean {
        return target != null && Patterns.EMAIL_ADDRESS.matcher(target).matches()
    }

    @JvmStatic
    fun isValidPasswordPattern(password: String?): Boolean {
        val pattern: Pattern = Pattern.compile("")
        val matcher: Matcher = pattern.matcher(password)

        return matcher.matches()
    }

    /**
     * Hide Soft Keyboard
     */
    fun hideSoftKeyboard(activity: BaseActivity2?, view: View?) {
        try {
            val inputMethodManager: InputMethodManager = activity
                ?.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view?.getWindowToken(), 0)
        } catch (ignored: Exception) {
        }
    }

    @SuppressLint("SimpleDateFormat")
    fun getCurrentTimestamp(): String? {
        return try {
            val sdf = SimpleDateFormat("", Locale.ENGLISH)
            sdf.format(System.currentTimeMillis())
        } catch (ignored: Exception) {
            null
        }
    }

    fun isStrongPassword(password: String?): Boolean {
        if (password != null) {
            val hasDigit: Boolean = Pattern.compile(".*[0-9].*")
                .matcher(password)
                .matches()
            val hasSpecial: Boolean = Pattern.compile("")
                .matcher(password)
                .matches()
            val hasMinCharacters = password.length >= 8
            return hasDigit && hasSpecial && hasMinCharacters
        }
        return false
    }

    fun  rateApp(mActivity: Activity) {
        val context: Context = mActivity.applicationContext
        val packageName: String = context.getPackageName()
        try {
            mActivity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=$packageName")
                )
            )
        } catch (e: ActivityNotFoundException) {
            ErrorHandler.logError(e)
            mActivity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://play.google.com/store/apps/details?id=$packageName")
                )
            )
        }
    }

     fun  openNotificationSettings(activity: Activity) {
        val applicationPackageName: String = activity.getPackageName()
        try {
            val intent = Intent()
             val currentapiVersion = Build.VERSION.SDK_INT
             if (currentapiVersion > Build.VERSION_CODES.O) {
                 intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                 intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationPackageName)
                 intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
             } else if (currentapiVersion == Build.VERSION_CODES.O) {
                 intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                 intent.putExtra(Settings.EXTRA_APP_PACKAGE, applicationPackageName)
             } else if (currentapiVersion >= Build.VERSION_CODES.LOLLIPOP) {
                 intent.action = Settings.ACTION_APP_NOTIFICATION_SETTINGS
                 intent.putExtra("app_package", applicationPackageName)
                 intent.putExtra("app_uid", activity.getApplicationInfo().uid)
             } else {
                 return
             }
            activity.startActivity(intent)
        } catch (e: Exception) {


        }
    }

    /**
     * restart the app
     */
    fun  restartApp(activity: Activity) {
        val mStartActivity: Intent? = activity
            .getPackageManager()
            .getLaunchIntentForPackage(activity.getPackageName())
        val restartIntent: Intent =
            Intent.makeRestartActivityTask(mStartActivity?.getComponent())
        activity.startActivity(restartIntent)
        exitProcess(0)
    }


    fun showShortMessage(context: Context, msg: String) {

        var toast = CustomToast(context)
        toast.showSuccess(msg)
    }


    fun showLongMessage(context: Context, msg: String) {

        var toast = CustomToast(context)
        toast.showError(msg)
    }

    /**
     * Method to get the environment
     */
    @JvmStatic
    val environment: String
        get() = "prod"

}
