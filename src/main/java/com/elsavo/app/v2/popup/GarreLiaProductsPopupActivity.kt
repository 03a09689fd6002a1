/*
 * Shows a DeliveryPackage's products in a dialog and closes this activity once the dialog is
 * answered. onCreate locks the orientation, parses the "notify_data" JSON extra into a
 * DeliveryPackage and passes it to DialogHelper. Both buttons finish the activity after a 200 ms
 * coroutine delay, using the AnimRes transition.
 */
package com.elsavo.app.v2.popup

import android.annotation.SuppressLint
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import app.base.BaseActivity2
import app.elsavo.utilities.DialogHelper
import app.model2.DeliveryPackage
import com.google.gson.Gson
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import anim.AnimRes

class GarreLiaProductsPopupActivity : BaseActivity2() {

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

        val jsonData = intent?.getStringExtra("notify_data")
        // The package is parsed from its raw class, not through DeliveryPackageToken as the slots
        // popup does.
        val deliveryPackage = Gson().fromJson(jsonData, DeliveryPackage::class.java)
        showProducts(deliveryPackage)
    }

    private fun showProducts(deliveryPackage: DeliveryPackage) {
        DialogHelper.showPackageDialog(
            activity = this,
            deliveryPackage = deliveryPackage,
            positiveListener = { finishActivityWithDelay() },
            negativeListener = { finishActivityWithDelay() }
        )
    }

}
