/*
 * Hosts the credit screen by placing an HPCreditFragment built from the launching intent's extras,
 * and on back press first redirects to the HOME action when the intent asked for a home refresh.
 */
package com.elsavo.app.v2.credit

import android.os.Bundle
import com.elsavo.app.databinding.ActivityCreditBinding
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.notification.utilities.RedirectionController.RedirectionAction

class HPCreditActivity : BaseHPActivity() {

    private val binding by lazy {
        ActivityCreditBinding.inflate(layoutInflater)
    }
    private var refreshHomeOnBack: Boolean = false

    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        if (refreshHomeOnBack) {
            RedirectionController.redirectActionFromActivity(this, RedirectionAction("HOME"))
        }
        super.onBackPressed()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        // Read again on every creation, and it defaults to false when the extra is absent.
        refreshHomeOnBack = intent.getBooleanExtra("refresh_home_page", false)
        // On recreation the fragment manager restores the existing fragment, so adding one again
        // would stack a second copy.
        if (savedInstanceState == null) {
            val fragment = HPCreditFragment.newInstance(intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment)
                .commit()
        }

    }
}
