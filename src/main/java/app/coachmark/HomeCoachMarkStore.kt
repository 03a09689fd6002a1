/*
 * Keeps two independent string sets for the home screen in the same private shared preferences
 * file, each under its own key. Each is exposed as a property whose getter and setter reopen the
 * preferences on every access. Neither property depends on the other, so writing one leaves the
 * other untouched.
 */
package app.coachmark

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import app.core.WApplication
import app.elsavo.utilities.DialogHelper

object HomeCoachMarkStore {
  lateinit var context: AppCompatActivity
  private val screenWidth by lazy { DialogHelper.getScreenWidth(context) }
  private val screenHeight by lazy { DialogHelper.getScreenHeight(context) }
  private const val KEY_HOME_COACH_MARK_FIRST_TIME = "home_coach_mark_first_time"
  var homeCoachMarkFirstTime: Set<String>
    get() {
      val sharedPref =
          WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      return sharedPref.getStringSet(KEY_HOME_COACH_MARK_FIRST_TIME, HashSet()) ?: HashSet()
    }
    set(value) {
      val sharedPref =
          WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      // apply commits to memory immediately and writes to disk asynchronously, so a read right
      // after sees the new value.
      sharedPref.edit().putStringSet(KEY_HOME_COACH_MARK_FIRST_TIME, value).apply()
    }
  private const val KEY_HOME_COACH_MARK_FIRST_TIME_SET_2 = "home_coach_mark_first_time_set_2"
  var homeCoachMarkFirstTimeSet2: Set<String>
    get() {
      val sharedPref =
          WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      return sharedPref.getStringSet(KEY_HOME_COACH_MARK_FIRST_TIME_SET_2, HashSet()) ?: HashSet()
    }
    set(value) {
      val sharedPref =
          WApplication.instance.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE)
      sharedPref.edit().putStringSet(KEY_HOME_COACH_MARK_FIRST_TIME_SET_2, value).apply()
    }
}
