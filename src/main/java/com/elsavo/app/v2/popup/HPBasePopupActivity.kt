/*
 * Shows a detail popup built from a PopupContent JSON extra and closes this activity when the
 * popup is left. onCreate parses "notify_data" and passes it to DialogHelper.createDetailDialog
 * with five callbacks. Back, close and wrapper clicks only dismiss the dialog and finish. CTA and
 * header clicks first forward their action to ActionNavigator and then dismiss and finish. Every
 * exit path waits 200 ms before finish() and the AnimRes transition.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import androidx.fragment.app.DialogFragment
import app.action.ActionNavigator
import app.base.BaseActivity2
import app.elsavo.utilities.DialogHelper
import app.model2.PopupContent
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import anim.AnimRes

class HPBasePopupActivity : BaseActivity2() {

    companion object {}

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
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Without the JSON extra, no popup is built.
        intent?.getStringExtra("notify_data")?.let { jsonData ->
            val data = Gson().fromJson(jsonData, PopupContent::class.java)
            showPopup(data)
        }
    }

    private fun showPopup(popup: PopupContent) {
        // The variable is declared before the call so the callbacks can capture it. They run only
        // after createDetailDialog has returned and set it, so dismiss() reaches the created
        // dialog.
        var dialog: DialogFragment? = null
        dialog = DialogHelper.createDetailDialog(
            this,
            popup,
            onBackPressed = {
                dialog?.dismiss()
                finishActivityWithDelay()
            },
            onCloseClick = {
                dialog?.dismiss()
                finishActivityWithDelay()
            },
            onCtaClick = {
                popup.cta?.action?.let { action ->
                    ActionNavigator.handleActivityAction(this, ActionNavigator.ActionRequest(action.actionType, Gson().toJson(action.actionData), trackingParams = Gson().toJson(action.trackingParams)))

                    // The action is dispatched from this activity before the popup is dismissed,
                    // with its data and tracking params re-serialized to JSON strings. If cta or
                    // its action is null, nothing happens and the popup stays open.
                    dialog?.dismiss()
                    finishActivityWithDelay()
                }
            },
            onHeaderClick = {
                popup.popupAction?.action?.let { action ->
                    ActionNavigator.handleActivityAction(this, ActionNavigator.ActionRequest(action.actionType, Gson().toJson(action.actionData), trackingParams = Gson().toJson(action.trackingParams)))

                    // The header path works the same way. A popupAction without an action does
                    // nothing.
                    dialog?.dismiss()
                    finishActivityWithDelay()
                }
            },
            onWrapperClick = {
                dialog?.dismiss()
                finishActivityWithDelay()
            }
        )
    }
}
