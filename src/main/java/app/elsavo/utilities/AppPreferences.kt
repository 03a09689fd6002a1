/*
 * Keeps a few user and session values in one private SharedPreferences file, opened lazily from
 * the application context. Every getter reads straight from the file and every setter writes
 * straight to it, so no value is held in memory. The auth token and outlet id are saved with
 * commit, which blocks until written, while the other setters use apply. The session map is stored
 * as Gson JSON, and one flag is read and cleared inside the same getter.
 */
package app.elsavo.utilities

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import app.core.AppContext
import com.google.gson.Gson
import com.elsavo.app.v2.utilities.SessionTracker
import com.google.gson.reflect.TypeToken as TypeReference

object AppPreferences {

/**
 * The file is opened only on first property access, which must come after AppContext.application
 * is set.
 */
private val preferencesLazy = lazy {
    AppContext.application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
}

var userAuthToken: String?
    get() = getPreferences().getString("userAuthToken", null)
    @SuppressLint("ApplySharedPref")
    set(value) {
        getPreferences().edit()?.putString("userAuthToken", value)?.commit()
    }

var userOutletId: Long?
    get() {
        val outletId = getPreferences().getLong("userOutletId", -1L)
        // -1 marks "no outlet", so a stored id of -1 reads back as null.
        return if (outletId == -1L) null else outletId
    }
    @SuppressLint("ApplySharedPref")
    set(value) {
        // Null is stored as the -1 marker that the getter turns back into null.
        val outletId = value ?: -1L
        getPreferences().edit()?.putLong("userOutletId", outletId)?.commit()
    }

var sessionIds: MutableMap<Long, SessionTracker.SessionData>
    get() {
        val sessionIdsJson = getPreferences().getString("sessionIdsMap", null)
        // Each read builds a new map, so changing the returned map does not persist; assign the
        // map back through the setter to save it.
        return if (sessionIdsJson.isNullOrBlank().not()) {
            // Unparsable stored JSON falls back to an empty map
            val storedSessionIds: MutableMap<Long, SessionTracker.SessionData>? = try {
                // Gson writes the Long keys as JSON strings; the type token lets it parse them
                // back into Long keys.
                Gson().fromJson(sessionIdsJson, object : TypeReference<MutableMap<Long, SessionTracker.SessionData>>() {}.type)
            } catch (e: Exception) {
                null
            }
            storedSessionIds ?: mutableMapOf()
        } else {
            mutableMapOf()
        }
    }
    set(value) {
        val sessionIdsString = Gson().toJson(value)
        getPreferences().edit()?.putString("sessionIdsMap", sessionIdsString)?.apply()
    }

/**
 * True until a value is stored.
 */
var isUserNew: Boolean
    get() = getPreferences().getBoolean("isUserNew", true)
    set(newUser) {
        getPreferences().edit()?.putBoolean("isUserNew", newUser)?.apply()
    }

// Returns the stored flag and resets it to false
val consumeCtProfileFlag: Boolean
    get() {
        // Defaults to true, so the first read returns true and every later read returns false,
        // because the flag is cleared before returning.
        val status = getPreferences().getBoolean("set_ct_profile_for_existing_user", true)
        setCtProfileForExistingUser(false)
        return status
    }

private fun setCtProfileForExistingUser(flag: Boolean) {
    getPreferences().edit()?.putBoolean("set_ct_profile_for_existing_user", flag)?.apply()
}


var isUserLogin: Boolean
    get() = getPreferences().getBoolean("isUserLogin", false)
    set(value) {
        getPreferences().edit()?.putBoolean("isUserLogin", value)?.apply()
    }


private fun getPreferences(): SharedPreferences = preferencesLazy.value
}
