/*
 * Shows a pop-up dialog built from a JSON "modal_data" intent extra and closes itself after any
 * dialog choice. Each of the four dialog listeners first sends that choice's tracking params, if
 * there are any, then waits 200 ms in a coroutine before finishing with a custom transition. Only
 * the positive choice also runs an action, taken from the second CTA.
 */
package com.elsavo.app.v2.modal

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.elsavo.utilities.AnalyticsTracker
import app.elsavo.utilities.DialogHelper
import app.model2.OrderPopup
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import res.AnimRes

class MelneRenActivity : BaseActivity2() {

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockPortrait() {
        // Portrait is locked on every API level except 26.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun finishActivity() {
        finish()
        overridePendingTransition(AnimRes.enter, AnimRes.exit)
    }

    private fun showModal(data: OrderPopup) {
        DialogHelper.showActionDialog(
            this,
            data,
            null,
            positiveListener = {
                val cta = data.ctas?.getOrNull(1)
                val action = cta?.action
                action?.run{
                    val actionData = action.actionData
                    if(action.actionType != null){
                        // Inside run, actionType is the action's own field; its data is serialized
                        // back to JSON for the navigator, with no extra arguments.
                        val request = ActionNavigator.ActionRequest(actionType, Gson().toJson(actionData), emptyArray())
                        ActionNavigator.handleActivityAction(this@MelneRenActivity, request)
                    }
                }
                cta?.trackingParams?.let {
                    AnalyticsTracker.actionTracking(it)
                }

                launch {
                    delay(200L)
                    finishActivity()
                }
            },
            tertiaryListener = {
                val cta = data.ctas?.getOrNull(0)
                cta?.trackingParams?.let {
                    AnalyticsTracker.actionTracking(it)
                }
                launch {
                    delay(200L)
                    finishActivity()
                }
            },
            negativeListener = {
                data.dismissCtaTrackingParams?.let {
                    AnalyticsTracker.actionTracking(it)
                }
                launch {
                    delay(200L)
                    finishActivity()
                }
            },
            listener = {
                data.dismissCtaTrackingParams?.let {
                    AnalyticsTracker.actionTracking(it)
                }
                launch {
                    delay(200L)
                    finishActivity()
                }
            }
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lockPortrait()
        supportActionBar?.setDisplayShowTitleEnabled(false)

        // If the extra is missing, no dialog is shown and the activity stays open.
        intent?.getStringExtra("modal_data")?.run {
            val modalData = Gson().fromJson(this, OrderPopup::class.java)
            showModal(modalData)
        }
    }
}
