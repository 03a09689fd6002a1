/*
 * Holds process-wide state for an embedded module: the host's source type, user identity, FCM
 * token, default data map and an optional navigator that screen calls are forwarded to. initialize
 * must run first, because setUserIdentity, trackEvent and exitActivity throw until it has. The
 * screen-opening calls are not guarded and do nothing while no navigator is set. The token reaches
 * the server only while AppPreferences reports a logged-in user. Incoming FCM messages pass a
 * login check and, for custom sources, an outlet filter before NotificationController handles
 * them, and each stage logs an analytics event.
 */
package app.elsavo.utilities

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.action.NotificationController
import app.analytics.CleverTapTracker
import app.core.AppUtils
import app.core.WApplication
import app.elsavo.R
import app.model2.CTAAction
import app.model2.NotificationOutletData
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.BufferedReader

object ElsaVoManager {

    /**
     * Set by each initialize call; CustomSource turns on outlet filtering in onMessageReceived.
     */
    var sourceApp: AppSource = AppSource.DefaultSource
        private set

    var firebaseToken: String? = null
        private set

    /**
     * Replaced by loadDefaultData with either the host's map or the bundled raw resource, and is
     * empty if that resource cannot be parsed.
     */
    var dataMap: Map<String, Any> = HashMap()
        private set

    /**
     * Null until setUserIdentity runs; uuid falls back to the device id meanwhile, and
     * syncFirebaseToken sends nothing while it is null.
     */
    private var storedUuid: String? = null

    /**
     * When this is null, openScreen, openActivity, showScreen and trackEvent return without
     * effect.
     */
    private var sdk: HomeNavigator? = null

    private var resultCallback: ((CTAAction) -> Unit)? = null

    private var errorCallback: ((Throwable) -> Unit)? = null

    private var initialized = false

    val isInitialized get() = initialized

    /**
     * Read on every token sync and every incoming message, so logging out stops both without
     * clearing any stored state.
     */
    val isEnabled: Boolean get() = AppPreferences.isUserLogin

    /**
     * Guards only setUserIdentity, trackEvent and exitActivity.
     */
    private fun checkInitialized() {
        if (!isInitialized) {
            throw Exception(
                "Please initialize ElsaVo by calling ElsaVoManager.initialization(application, iHPCallback{optional})"
            )
        }
    }

    val uuid: String get() = storedUuid ?: AppUtils.deviceId

    // region API for applications

    fun initialize(
        application: Application,
        homeNavigator: HomeNavigator?,
        sourceApp: AppSource,
        map: Map<String, Any>?,
        errorCallback: ((Throwable) -> Unit)?
    ) {
        sdk = homeNavigator
        this.sourceApp = sourceApp
        this.errorCallback = errorCallback
        // loadDefaultData reads resources through WApplication.instance, so it comes after this
        // call.
        WApplication.initialize(application)
        NotificationController.createNotificationChannels(application)
        loadDefaultData(map)
        // If any earlier step throws, the manager stays uninitialized and the init event is not
        // sent.
        initialized = true
        sendInitEvent()
    }

    fun openScreen(activity: Activity) {
        sdk?.openHPHome(activity)
    }

    fun openActivity(
        activity: Activity,
        bundle: Bundle? = null
    ) {
        sdk?.openHPHome(activity, bundle)
    }

    fun showScreen(
        activity: Activity,
        callback: ((CTAAction) -> Unit)?
    ) {
        // Replaces any earlier callback, and passing null clears it.
        this.resultCallback = callback
        sdk?.onScreenResumed(activity)
    }

    fun setUserIdentity(
        uuid: String,
        firebaseToken: String,
    ) {
        checkInitialized()
        storedUuid = uuid
        this.firebaseToken = firebaseToken
        // The token is stored before syncing, so a sync that is skipped while logged out can be
        // repeated later by calling syncFirebaseToken. The CleverTap push below runs whatever the
        // login state.
        syncFirebaseToken()
        CleverTapTracker.pushFcmToken(firebaseToken)
    }

    fun syncFirebaseToken() {
        // The token is copied to a local because a mutable property cannot be smart-cast to
        // non-null for the call below.
        val firebaseToken = this.firebaseToken
        if (isEnabled && storedUuid != null && firebaseToken != null) {
            NotificationController.sendFireBaseTokenToServer(
                firebaseToken
            )
            sendTokenRegisterEvent()
        }
    }

    fun trackEvent(analyticsEvent: AnalyticsTracker.AnalyticsEvent) {
        checkInitialized()
        sdk?.handleAction(analyticsEvent)
    }

    fun exitActivity(activity: Activity) {
        checkInitialized()
        sdk?.onScreenPaused(activity)
        // The navigator gets the pause before the session labels are cleared and reset.
        ActionLabels().clearSession()
        ActionLabels().reset()
    }

    // endregion API for applications


    private class MapTypeToken : TypeToken<HashMap<String, Any>>()

    private fun sendNotificationCreateEvent() {
        sendEvent("hp_notification_create")
    }


    private fun sendTokenRegisterEvent() {
        sendEvent("hp_firebase_token_register")
    }

    private fun sendInitEvent() {
        sendEvent("hp_initialization")
    }

    /**
     * Every event is logged with the single tag "hp_partner_screen".
     */
    private fun sendEvent(name: String) {
        AnalyticsTracker.logEvent(name, arrayOf("hp_partner_screen"))
    }

    // region data loading

    private fun loadDefaultData(dataMap: Map<String, Any>?) {
        // A non-null host map wins even when it is empty; only null falls back to the raw JSON.
        // Any read or parse failure, including a null parse result hitting the non-null assertion,
        // leaves an empty map.
        ElsaVoManager.dataMap = dataMap ?: try {
            Gson().fromJson<HashMap<String, Any>>(
                WApplication.instance.resources.openRawResource(R.raw.hp_default_data_map)
                    .bufferedReader(Charsets.UTF_8).use(BufferedReader::readText),
                MapTypeToken().type
            )?.toMap()!!
        } catch (e: Exception) {
            hashMapOf()
        }
    }

    // endregion data loading

    // region fcm notification processing

    fun onMessageReceived(
        service: FirebaseMessagingService,
        remoteMessage: RemoteMessage
    ) {
        if (!isEnabled) return
        // Only an explicit false from isOutletValid drops the message, so a true result lets it
        // through.
        if (sourceApp is AppSource.CustomSource && isOutletValid(
                remoteMessage
            ) == false
        ) return
        NotificationController.onMessageReceived(service, remoteMessage)
        sendNotificationCreateEvent()
    }

    private fun isOutletValid(message: RemoteMessage): Boolean? {
        return try {
            val jsonOutletRespString = message.data["OutletData"] as String?
            val appOutletId = AppPreferences.userOutletId
            val outlet = Gson().fromJson(
                jsonOutletRespString,
                NotificationOutletData::class.java
            )
            // A missing id list means no restriction. For example, ids 3 and 7 with a user outlet
            // of 5 give false, and the message is dropped.
            outlet.validOutletIds?.contains(appOutletId) ?: true
        } catch (e: Exception) {
            // A missing or unparsable OutletData payload is treated as valid, so the notification
            // is still shown.
            true
        }
    }

    // endregion fcm notification processing

    sealed class AppSource {
        object DefaultSource : AppSource()
        object CustomSource : AppSource()
    }
}
