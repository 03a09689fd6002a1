package com.elsavo.app.v2.utilities

import android.app.Activity
import android.content.Intent
import android.util.Log
import com.library.zomato.jumbo2.Jumbo
import com.library.zomato.jumbo2.tables.AppErrorMetric
import com.library.zomato.jumbo2.tables.CustomEvent

/**
 * The state of this run of the app for the v2 screens: whether the signed-in user has an outlet
 * to order for (an active session) or is only signed in, which app the screens run in, and the
 * way out to the start screen when the server ends the session.
 */
object ElsaVoManager {

    private const val TAG = "ElsaVoManager"

    /** Signed in with an outlet (Active), or signed in without one yet (AuthenticatedState). */
    sealed class SessionState {
        object Active : SessionState()
        object AuthenticatedState : SessionState()
    }

    /** The app the screens run in ("MERCHANT_ANDROID", "DINING_ANDROID"), or null for this app. */
    var appMode: String? = null

    /** The account's side menu, as the merchant onboarding's menu link opens it. */
    fun openMenu(activity: Activity) {
        activity.startActivity(Intent(activity, com.elsavo.app.v2.navigationview.HPAccountActivity::class.java))
    }

    fun getSessionState(): SessionState =
        if (UserSession.getSignedInUser()?.outlet != null) SessionState.Active
        else SessionState.AuthenticatedState

    fun logException(throwable: Throwable) {
        Log.e(TAG, throwable.message, throwable)
    }

    fun logError(throwable: Throwable) = logException(throwable)

    /**
     * The server ended the session: the signed-in user is forgotten and the app starts over from
     * its launcher screen, with the screens of this session closed.
     */
    fun handleForceLogout(activity: Activity) {
        UserSession.setSignedInUser(null)
        activity.packageManager.getLaunchIntentForPackage(activity.packageName)?.let {
            it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
            activity.startActivity(it)
        }
        activity.finish()
    }

    /**
     * Logs an event marked isLogged, and hands one marked sendToServer to Jumbo: as a row of the
     * table that eventNameField names, or else as a custom event whose values are the event value
     * followed by the jumbo values.
     */
    fun addTrackingEvent(event: AnalyticsTracker.TrackingEvent) {
        if (event.isLogged) {
            Log.d(TAG, "${event.eventNameField ?: event.eventName}: ${event.values ?: event.eventValue}")
        }
        if (!event.sendToServer) return
        val table = event.eventNameField
        if (table != null) {
            Jumbo.insertEvent(table, event.values.orEmpty())
        } else {
            val builder = CustomEvent.builder().setEventName(event.eventName).setEventValue(event.eventValue)
            event.jumboValues.forEachIndexed { index, value -> builder.setValue(index + 2, value) }
            Jumbo.logEvent(builder.build())
        }
    }

    /** Reports an error metric to Jumbo's error table, with the endpoint as its context. */
    fun addErrorMetric(metric: AnalyticsTracker.ErrorMetric) {
        Jumbo.logAppError(
            AppErrorMetric.Builder().setEventName(metric.name).setErrorCode(metric.code)
                .setErrorMessage(metric.message).setErrorContext(metric.endpoint).build(),
            null
        )
    }
}
