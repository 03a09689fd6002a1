/*
 * Contract for building the Intents that open the home, login and FAQ screens from a Context.
 */
package app.navigation

import android.content.Context
import android.content.Intent

interface IntentFactory {
    fun getHomeIntent(context: Context): Intent
    fun getLoginIntent(context: Context): Intent
    fun getFaqIntent(context: Context): Intent
}
