/*
 * Stores and reads the checkout coach-mark string set in the app's private shared preferences,
 * with no caching; an absent key reads as an empty set.
 */
package app.coachmark

import android.content.Context
import app.core.WApplication

object CheckoutCoachMarkStore {
  private const val KEY_CHECKOUT_COACH_MARK_FIRST_TIME = "checkout_coach_mark_first_time"
  var checkoutCoachMarkFirstTime: Set<String>
    get() {
      val sharedPref =
          WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      return sharedPref.getStringSet(KEY_CHECKOUT_COACH_MARK_FIRST_TIME, HashSet()) ?: HashSet()
    }
    set(value) {
      val sharedPref =
          WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      // apply updates the in-memory value at once and writes to disk in the background.
      sharedPref.edit().putStringSet(KEY_CHECKOUT_COACH_MARK_FIRST_TIME, value).apply()
    }
}
