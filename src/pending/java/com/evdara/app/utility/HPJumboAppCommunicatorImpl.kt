package com.evdara.app.utility

import android.content.Context
import android.content.SharedPreferences
import android.util.Log
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.elsavo.app.v2.utilities.ElsaVoManager
import com.elsavo.app.v2.utilities.ResponseParser
import com.library.zomato.jumbo2.EventContext
import com.library.zomato.jumbo2.tables.LocationInfo
import com.evdara.app.ElsaVoApp

/**
 * Supplies fixed app identity, auth and environment values to the event library through
 * EventContext. One shared instance is reached via getInstance.
 */
class HPJumboAppCommunicatorImpl : EventContext {

    /**
     * Get the package name of the application.
     *
     * @return package name
     */
    override fun getPackageName(): String {
        return "com.evdara.app"
    }

    /**
     * log debug message
     *
     * @param tag  tag
     * @param text string to be logged
     */
    override fun logDebug(tag: String?, text: String?) {
        // A null text is logged as an empty string, so the message argument is never null.
        Log.d(tag, text ?: "")
    }

    /**
     * @return device app-version code
     */
    override fun getAppVersion(): String {
        return "318"
    }

    /**
     * @return device app-version name
     */
    override fun getVersionString(): String {
        return "10.5.0.0"
    }

    /**
     * @return accessToken
     */
    override fun accessToken(): String {
        return ResponseParser.getAccessToken()
    }

    /**
     * @return sharedPrefs
     */
    override fun sharedPreferences(): SharedPreferences? {
        return null
    }

    /**
     * @return elsaVoId
     */
    override fun elsaVoId(): String {
        return ElsaVoManager.getElsaVoId()
    }

    /**
     * @return true if enabled, false otherwise
     */
    override fun isEnabled(): Boolean {
        return true
    }

    /**
     * @return mode
     */
    override fun mode(): Int {
        return -1
    }

    /**
     * fetches location info for location aspects
     */
    override fun locationInfo(): LocationInfo {
        // All four location fields are null, so events carry no location data from here.
        return LocationInfo(null, null, null, null)
    }

    /**
     * @return true if it is debug build, false otherwise
     */
    override fun isDebugBuild(): Boolean {
        return false
    }

    /**
     * @return true if it is staging build, false otherwise
     */
    override fun isStaging(): Boolean {
        return false
    }

    /**
     * @return platform name
     */
    override fun platform(): String {
        return "android"
    }

    /**
     * @return context
     */
    override fun context(): Context {
        return ElsaVoApp.getAppContext()
    }

    /**
     * @return Header Map
     */
    override fun headers(): HashMap<String, String> {
        // A new empty map is built on every call. No extra headers are sent, and changes a caller
        // makes never reach later calls.
        return HashMap()
    }

    /**
     * @return jumbo domain
     */
    override fun jumboDomain(): String {
        return "https://events.example/"
    }

    /**
     * @return the source name
     */
    override fun getSource(): String {
        return "android"
    }

    /**
     * @return id of the app
     */
    override fun appId(): String {
        // Resolved through the application context on every call, not cached.
        return ResponseParser.getAppId(context())
    }

    /**
     * A null throwable is ignored. Anything else is recorded as a non-fatal in Crashlytics.
     */
    override fun logException(e: Throwable?) {
        e?.let {
            FirebaseCrashlytics.getInstance().recordException(it)
        }
    }

    companion object {
        private var instance: HPJumboAppCommunicatorImpl? = null
        /**
         * The instance is created on the first call, and every later call returns that same
         * object.
         */
        fun getInstance(): HPJumboAppCommunicatorImpl {
            if (instance == null) {
                instance = HPJumboAppCommunicatorImpl()
            }
            return instance!!
        }
    }
}
