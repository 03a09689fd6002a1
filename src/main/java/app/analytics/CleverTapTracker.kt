/*
 * Sends analytics events, user profiles and push tokens to CleverTap through one lazily created
 * SDK instance. The first push call runs CleverTapLoader to get that instance. If getting the
 * default instance throws, the loader returns null and every later push is silently skipped.
 * Events and profiles both read the stored outlet id from AppPreferences, and a profile also needs
 * a signed-in user with a user id. The SDK debug level is set once, when the object is first
 * accessed.
 */
package app.analytics

import android.os.Build
import com.clevertap.android.sdk.CleverTapAPI
import com.clevertap.android.sdk.ActivityLifecycleCallback
import app.core.AppUtils
import app.core.WApplication
import app.networking.AppLogger
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.GAIDTask
import app.elsavo.utilities.SignedInUserStore
import app.elsavo.utilities.normalizePhone
import app.elsavo.utilities.nullIfBlank

object CleverTapTracker {

    /**
     * Kotlin's lazy runs CleverTapLoader.invoke only on first access and caches the result,
     * including a null. A failed lookup is therefore not retried for the life of the process.
     */
    private val cleverTapInstance by lazy(CleverTapLoader)

    init {
        // Runs when the object is first touched, so the log level is applied before any call below
        // reaches the SDK instance.
        setDebugLevel()
    }

    private fun setDebugLevel() {
        CleverTapAPI.setDebugLevel(if (AppLogger.isEnabled) CleverTapAPI.LogLevel.DEBUG else CleverTapAPI.LogLevel.OFF)
    }

    //region Public API
    fun initSdk() {
        // Registers the SDK's activity lifecycle callbacks on the application object, so it must
        // run with WApplication.instance already available.
        ActivityLifecycleCallback.register(WApplication.instance)
    }

    fun pushEvent(analyticsEvent: AnalyticsTracker.AnalyticsEvent) {
        // Events not flagged for CleverTap are dropped before any map is built.
        if (!analyticsEvent.shouldLogToCleverTap) return

        val eventName = analyticsEvent.eventName
        // toMutableMap makes a new map, so adding outlet_id does not touch the event's own params.
        // Null params start from an empty map.
        val map = analyticsEvent.params?.toMutableMap() ?: HashMap()

        // Add outlet_id if available from current user preferences
        AppPreferences.userOutletId?.let {
            // A stored outlet id overwrites any "outlet_id" key that came in the event params.
            map["outlet_id"] = it
        }

        // Does nothing when the SDK instance could not be obtained.
        cleverTapInstance?.pushEvent(eventName, map)
    }

    fun pushUserProfile() {
        val profile = HashMap<String, Any?>()

        SignedInUserStore.signedInUser?.also { user ->
            val outletId = AppPreferences.userOutletId
            // A profile is sent only when an outlet id is stored and the user has an id;
            // otherwise nothing is pushed.
            val identity = if (outletId != null && user.user?.id != null)
                (user.user?.id.toString()) else null

            // Identity is the user id as a string, so an id of 42 becomes "42". Every field below
            // is only added inside this block.
            identity?.let {
                profile["Identity"] = it

                // Account info
                user.account?.let { acc ->
                    acc.id?.let { id -> profile["AccountId"] = id }
                    // An account field is only added when its value is non-null after nullIfBlank.
                    acc.organizationName.nullIfBlank()?.let { name -> profile["AccountName"] = name }
                }

                // Outlet info
                user.outlet?.let { outlet ->
                    AppPreferences.userOutletId?.let { id -> profile["OutletId"] = id }
                    // OutletId above is read again from AppPreferences, not from the outlet
                    // object.
                    outlet.outletName.nullIfBlank()?.let { name -> profile["OutletName"] = name }
                    outlet.outletAddress?.cityId?.let { city -> profile["OutletCity"] = city }
                    outlet.warehouseCode?.let { code -> profile["WarehouseCode"] = code }
                }

                // User info
                user.user?.let { u ->
                    u.id?.let { profile["UserId"] = it }
                    u.name.nullIfBlank()?.let { name -> profile["Name"] = name }
                    // The phone is added only if it passes nullIfBlank and normalizePhone returns
                    // a non-null value.
                    u.phoneNumber.nullIfBlank()
                        ?.normalizePhone()
                        ?.let { phone -> profile["Phone"] = phone }
                    u.email.nullIfBlank()?.let { email -> profile["Email"] = email }
                }

                // Device & App info
                profile["DeviceId"] = GAIDTask.gaid ?: ""
                // These messaging flags are fixed values and do not depend on the user.
                profile["MSG-email"] = true
                profile["MSG-push"] = true
                profile["MSG-sms"] = true
                profile["MSG-whatsapp"] = false
                profile["DeviceName"] = AppUtils.deviceName
                profile["OSVersion"] = Build.VERSION.SDK_INT.toString()
                profile["AppVersion"] = "8.47.0.0"
                profile["ApiVersion"] = "7.2"
                profile["AppMode"] = AppUtils.environment
                profile["AppType"] = "android"
                profile["AppSource"] = WApplication.instance.packageName

                // The whole profile goes out in one push per call.
                cleverTapInstance?.pushProfile(profile)
            }
        }
    }

    fun pushFcmToken(fcmId: String) {
        // The second argument, true, registers the token rather than unregistering it.
        cleverTapInstance?.pushFcmRegistrationId(fcmId, true)
    }
    //endregion

    //region Private
    private object CleverTapLoader : Function0<CleverTapAPI?> {
        override fun invoke(): CleverTapAPI? {
            return try {
                // Any exception from the SDK lookup turns into null, which the lazy property then
                // caches.
                CleverTapAPI.getDefaultInstance(WApplication.instance)
            } catch (ex: Exception) {
                null
            }
        }
    }
    //endregion
}
