/*
 * Caches the signed-in user in memory and persists it as JSON in private shared preferences. The
 * getter reloads it lazily from those preferences whenever the cached value is null.
 */
package app.elsavo.utilities

import android.content.Context
import app.core.WApplication
import app.model2.SignedInUserResponse2
import com.google.gson.Gson

object SignedInUserStore {

    var signedInUser: SignedInUserResponse2? = null
        get() {
            // While no user is stored, every read repeats this preferences lookup.
            if (field == null) {
                loadFromPrefs()
            }
            return field
        }
        private set

    fun clearSignedInUser() = saveSignedInUser(null)

    fun saveSignedInUser(user: SignedInUserResponse2?) {
        signedInUser = user
        val name = "WotuSharedPreference"
        val key = "signedInUserResponse"
        WApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE)
            .edit()?.putString(key, Gson().toJson(user))?.apply()
    }

    private fun loadFromPrefs() {
        val name = "WotuSharedPreference"
        val key = "signedInUserResponse"
        val json = WApplication.instance.getSharedPreferences(name, Context.MODE_PRIVATE)
            .getString(key, "")
        try {
            // The reload goes through saveSignedInUser, so the parsed user is written back to
            // preferences. A parse error is ignored and leaves the user null.
            saveSignedInUser(Gson().fromJson(json, SignedInUserResponse2::class.java))
        } catch (ex: Exception) {
        }
    }
}
