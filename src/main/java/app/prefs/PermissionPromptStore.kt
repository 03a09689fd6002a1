package app.prefs

import android.content.Context
import app.core.AppContext

/**
 * Remembers whether the home screen's notification permission prompt has been shown, so that it
 * comes once: the first call answers false and records the prompt as shown, later calls answer
 * true.
 */
object PermissionPromptStore {

    private const val KEY = "notification_permission_prompt_shown"

    fun wasShown(): Boolean {
        val preferences = AppContext.application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
        val shown = preferences.getBoolean(KEY, false)
        if (!shown) preferences.edit().putBoolean(KEY, true).apply()
        return shown
    }
}
