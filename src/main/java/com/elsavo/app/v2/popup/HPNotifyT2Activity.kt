/*
 * Shows a themed dialog for a PromoBanner2 that Gson decodes from the "notify_data" intent extra,
 * then closes the activity. The positive button launches the CTA action and sends tracking.
 * Positive, negative and back-press outcomes each end in a finish that a coroutine delays by 200
 * ms.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Bundle
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.DialogHelper
import app.model2.PromoBanner2
import app.resources.AnimRes
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

class HPNotifyT2Activity : BaseActivity2() {
    
    private fun finishActivity() {
        finish()
        overridePendingTransition(AnimRes.enterAnim, AnimRes.exitAnim)
    }
    
    /**
     * The 200 ms wait runs in a new coroutine, so the dialog callbacks return immediately.
     */
    private fun finishActivityWithDelay() {
        launch {
            delay(200)
            finishActivity()
        }
    }
    
    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockOrientation() {
        // Portrait is requested on all API levels but Android 8.0 (API 26).
        if (android.os.Build.VERSION.SDK_INT != android.os.Build.VERSION_CODES.O)
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
    }
    
    private fun showNotification(banner: PromoBanner2) {
        DialogHelper.showThemedDialog(this, banner, null, positiveListener = {
            banner.cta?.let {
                // Skipped when the CTA has no action type; actionData reaches ActionNavigator as a
                // JSON string.
                if (it.action?.actionType != null) {
                    val actionData = Gson().toJson(it.action!!.actionData)
                    ActionNavigator.handleActivityAction(
                        this,
                        ActionNavigator.ActionRequest(it.action!!.actionType!!, actionData)
                    )
                }
                
                // Sent even when no action ran, as long as the banner has a CTA.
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
        
        // With no extra, no dialog is shown.
        intent?.getStringExtra("notify_data")?.let {
            val banner = Gson().fromJson(it, PromoBanner2::class.java)
            showNotification(banner)
        }
    }
    
    companion object {
    
    }
}
