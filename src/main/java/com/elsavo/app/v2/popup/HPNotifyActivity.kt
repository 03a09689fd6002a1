/*
 * Turns a JSON promo banner passed in the launch intent into an offer dialog, then closes the
 * activity once the user answers. onCreate parses the "notify_data" extra with Gson. The positive
 * button runs the banner's CTA action and sends its tracking. Every dialog outcome ends in a
 * finish delayed 200 ms.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.DialogHelper
import app.model2.PromoBanner
import app.resources.AnimRes
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPNotifyActivity : BaseActivity2() {
    
    private fun finishActivity() {
        finish()
        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
    }
    
    private fun finishActivityWithDelay() {
        launch {
            delay(200)
            finishActivity()
        }
    }
    
    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockOrientation() {
        // Android 8.0 (API 26) keeps the declared orientation; every other level is forced to
        // portrait.
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    
    private fun showNotification(banner: PromoBanner) {
        DialogHelper.showOfferDialog(this, banner, null, positiveListener = {
            banner.cta?.let {
                // The action runs only when an action type is set; its data is serialized back to
                // JSON and handed to ActionRequest as a string.
                if (it.action?.actionType != null) {
                    val actionData = Gson().toJson(it.action!!.actionData)
                    ActionNavigator.handleActivityAction(
                        this,
                        ActionNavigator.ActionRequest(it.action!!.actionType!!, actionData)
                    )
                }
                
                // Tracking fires whenever a CTA exists, even if no action ran; the CTA's
                // parameters and the action's parameters are sent by separate calls.
                it.trackingParams?.let(AnalyticsTracker::tracking)
                it.action?.trackingParams?.let(AnalyticsTracker::actionTracking)
            }
            finishActivityWithDelay()
        }, negativeListener = {
            finishActivityWithDelay()
        }, backPressedListener = {
            finishActivityWithDelay()
        })
    }
    
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        
        lockOrientation()
        
        // Without the extra, no dialog is shown.
        intent?.getStringExtra("notify_data")?.let {
            val banner = Gson().fromJson(it, PromoBanner::class.java)
            showNotification(banner)
        }
    }
    
    companion object {
    
    }
}
