/*
 * Contract for opening the home screen with optional extras, forwarding analytics events, and
 * receiving an activity's resume and pause.
 */
package app.elsavo.utilities

import android.app.Activity
import android.os.Bundle

interface HomeNavigator {
    fun openHPHome(activity: Activity, contextData: Bundle? = null)
    fun handleAction(event: AnalyticsTracker.AnalyticsEvent)
    fun onScreenResumed(activity: Activity)
    fun onScreenPaused(activity: Activity)
}
