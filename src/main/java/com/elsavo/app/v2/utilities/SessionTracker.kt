/*
 * Tracks one session id for each signed-in outlet, stored in AppPreferences.sessionIds and keyed
 * by AppPreferences.userOutletId. After register, the process lifecycle calls refreshSession on
 * foregrounding and persistLastActive on backgrounding. A stored session is reused if its last
 * activity is at most SESSION_TIMEOUT old; otherwise a random UUID replaces it. currentSessionId
 * holds the id in use.
 */
package com.elsavo.app.v2.utilities

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import androidx.lifecycle.ProcessLifecycleOwner
import app.elsavo.utilities.AppPreferences
import java.util.UUID

object SessionTracker : LifecycleObserver {
    /**
     * 3600 / 2 * 1000L is 1,800,000 ms, or thirty minutes.
     */
    private const val SESSION_TIMEOUT = 3600 / 2 * 1000L
    var currentSessionId: String? = null
        private set

    data class SessionData(
        val sessionId: String,
        val lastActiveTimeStamp: Long
    ) : Parcelable {
        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<SessionData> {
                // Fields are read in the order writeToParcel writes them, and a null id throws.
                override fun createFromParcel(parcel: Parcel): SessionData = SessionData(
                    parcel.readString()!!,
                    parcel.readLong()
                )

                override fun newArray(size: Int): Array<SessionData?> = arrayOfNulls(size)
            }
        }

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(sessionId)
            parcel.writeLong(lastActiveTimeStamp)
        }
    }

    /** The id of the current session, or null when no outlet is signed in. */
    fun sessionId(): String? = currentSessionId

    /**
     * Only the in-memory id is cleared and the stored map is untouched, so a refresh within the
     * timeout resumes that id.
     */
    fun clearSession() {
        currentSessionId = null
    }

    fun register() {
        ProcessLifecycleOwner.get().lifecycle.addObserver(this)
    }

    fun refreshSession(oldUid: Long? = null) {
        val uid = AppPreferences.userOutletId
        if (uid == null) {
            currentSessionId = null
            return
        }

        val now = System.currentTimeMillis()
        val existing = AppPreferences.sessionIds[uid]
        val sessionId =
            if (existing != null && now - existing.lastActiveTimeStamp <= SESSION_TIMEOUT) {
                existing.sessionId
            } else {
                UUID.randomUUID().toString()
            }

        val updated = AppPreferences.sessionIds
        updated[uid] = SessionData(sessionId, now)

        // Marks the previous outlet's existing session as active now, but never creates one for
        // it.
        if (oldUid != null) {
            val oldSession = AppPreferences.sessionIds[oldUid]?.sessionId
            if (oldSession != null) {
                updated[oldUid] = SessionData(oldSession, now)
            }
        }

        AppPreferences.sessionIds = updated
        currentSessionId = sessionId
    }

    fun persistLastActive() {
        // Returns without writing when no outlet is set or no session is current.
        val uid = AppPreferences.userOutletId ?: return
        val sessionId = currentSessionId ?: return
        val now = System.currentTimeMillis()

        val updated = AppPreferences.sessionIds
        updated[uid] = SessionData(sessionId, now)
        AppPreferences.sessionIds = updated
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private fun onAppBackgrounded() {
        persistLastActive()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private fun onAppForegrounded() {
        refreshSession()
    }
}
