package com.elsavo.app.login

import app.action.NotificationController
import android.os.Bundle
import android.os.Handler
import app.base.BaseActivity2
import com.elsavo.app.R
import app.elsavo.utilities.ElsaVoManager

/**
 * Blank screen that hands off to ElsaVoManager after a delay.
 */
class MerchantSplashActivity : BaseActivity2() {

    private val handler = Handler()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_blank)

        val bundle = Bundle()
        NotificationController.getNotificationFromIntent(intent)?.let { data -> bundle.putParcelable("data", data) }

        // Handler() binds to the main looper, since the activity is created there. The hand-off comes 2000
        // ms later.
        handler.postDelayed({ ElsaVoManager.openActivity(this, bundle) }, 2000)
    }

    override fun onDestroy() {
        handler.removeCallbacksAndMessages(null)
        super.onDestroy()
    }

    companion object
}
