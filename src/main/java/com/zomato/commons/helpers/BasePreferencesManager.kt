package com.zomato.commons.helpers

import android.content.Context
import android.content.SharedPreferences
import com.zomato.ui.atomiclib.init.AtomicLibInit

/**
 * The kits' shared preferences file, reached through the app's context; before the UI library is
 * set up, reads give the default and writes are dropped.
 */
object BasePreferencesManager {
    private const val PREFS_NAME = "zomato_commons_preferences"

    private fun prefs(): SharedPreferences? =
        AtomicLibInit.getProvider()?.context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun getString(key: String, defaultValue: String?): String? = prefs()?.getString(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putString(key: String, value: String?) {
        prefs()?.edit()?.putString(key, value)?.apply()
    }

    @JvmStatic
    fun getBoolean(key: String, defaultValue: Boolean): Boolean = prefs()?.getBoolean(key, defaultValue) ?: defaultValue

    @JvmStatic
    fun putBoolean(key: String, value: Boolean) {
        prefs()?.edit()?.putBoolean(key, value)?.apply()
    }
}
