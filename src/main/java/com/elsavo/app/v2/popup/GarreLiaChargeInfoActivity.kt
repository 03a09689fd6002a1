/*
 * Shows a delivery-charge dialog over this activity and closes the activity when the user answers.
 * onCreate locks the orientation, reads the DeliveryChargeInfo parcelable from the "notify_data"
 * extra and passes it to DialogHelper. Both dialog buttons call finishActivityWithDelay, which
 * waits 200 ms in a coroutine started from this activity and then finishes with the AnimRes
 * transition.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.base.BaseActivity2
import app.elsavo.utilities.DialogHelper
import app.model2.DeliveryChargeInfo
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import anim.AnimRes

class GarreLiaChargeInfoActivity : BaseActivity2() {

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
        // Portrait is requested on every API level except 26 (O), where the system keeps control
        // of orientation.
        if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // If the intent or the parcelable extra is missing, no dialog is shown.
        intent?.getParcelableExtra<DeliveryChargeInfo>("notify_data")?.let { deliveryChargeInfo ->
            showChargeInfo(deliveryChargeInfo)
        }
    }

    private fun showChargeInfo(deliveryChargeInfo: DeliveryChargeInfo) {
        DialogHelper.showChargeDialog(
            activity = this,
            deliveryChargeInfo = deliveryChargeInfo,
            positiveListener = {
                finishActivityWithDelay()
            },
            negativeListener = {
                finishActivityWithDelay()
            }
        )
    }

}
