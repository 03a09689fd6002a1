/*
 * Shows an order-status dialog built from a JSON intent extra and closes itself once the user
 * responds. onCreate parses the NOTIFY_DATA extra into a PromoBanner3 and passes it to
 * DialogHelper.showOrderDialog. The positive and negative buttons both finish the activity 200 ms
 * later, with the enter/exit transition.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.base.BaseActivity2
import app.elsavo.utilities.DialogHelper
import app.model2.PromoBanner3
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import resources.AnimRes

class HPStatusPopupActivity : BaseActivity2() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lockPortraitOrientation()
        intent?.apply {
            // If the intent or extra is absent, no dialog is shown and nothing calls finish.
            getStringExtra(NOTIFY_DATA)?.let {
                showStatusDialog(Gson().fromJson(it, PromoBanner3::class.java))
            }
        }
    }

    private fun finishActivity() {
        finish()
        overridePendingTransition(AnimRes.enter, AnimRes.exit)
    }

    private fun finishActivityWithDelay() {
        launch {
            // Waits 200 ms inside the coroutine, so the button callback returns before the
            // activity finishes.
            delay(200)
            finishActivity()
        }
    }

    @SuppressLint("SourceLockedOrientationActivity")
    private fun lockPortraitOrientation() {
        // Every API level except 26 (O) is locked to portrait.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }
    }

    private fun showStatusDialog(data: PromoBanner3) {
        DialogHelper.showOrderDialog(
            activity = this@HPStatusPopupActivity,
            promoBanner = data,
            positiveListener = {
                finishActivityWithDelay()
            },
            negativeListener = {
                finishActivityWithDelay()
            },
        )
    }

    companion object {
        /**
         * Key under which a sender must put the dialog's JSON payload.
         */
        const val NOTIFY_DATA = "notify_data"
    }
}
