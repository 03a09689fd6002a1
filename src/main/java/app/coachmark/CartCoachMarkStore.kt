/*
 * Persists a string set in the app's private shared preferences under a cart-specific key, read
 * and written through the cartCoachMarkFirstTime property. Each access reopens the preferences
 * from the application instance rather than caching them.
 */
package app.coachmark

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.core.WApplication
import app.elsavo.utilities.DialogHelper

object CartCoachMarkStore {
  lateinit var context: AppCompatActivity
  private val screenWidth by lazy { DialogHelper.getScreenWidth(context) }
  private val screenHeight by lazy { DialogHelper.getScreenHeight(context) }
  private const val KEY_CART_COACH_MARK_FIRST_TIME = "cart_coach_mark_first_time"
  var cartCoachMarkFirstTime: Set<String>
    get() {
      val sharedPref =
          WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      // A missing key yields a new empty HashSet, never null.
      return sharedPref.getStringSet(KEY_CART_COACH_MARK_FIRST_TIME, HashSet()) ?: HashSet()
    }
    set(value) {
      val sharedPref =
          WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      sharedPref.edit().putStringSet(KEY_CART_COACH_MARK_FIRST_TIME, value).apply()
    }
}
