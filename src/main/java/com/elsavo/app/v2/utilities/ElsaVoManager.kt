package com.elsavo.app.v2.utilities

import android.app.Activity
import android.content.Intent
import android.util.Log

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
}
