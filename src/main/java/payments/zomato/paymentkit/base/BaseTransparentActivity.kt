/*
 * Base for FragmentActivity screens without the shared toolbar wrapper that still carry payment
 * globals across process death. onCreate restores them after super.onCreate, and
 * onSaveInstanceState writes them before super, through the same overridable hooks as
 * BaseActivity.
 */
package payments.zomato.paymentkit.base

import android.os.Bundle

import androidx.fragment.app.FragmentActivity

abstract class BaseTransparentActivity : FragmentActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        restoreGlobalVariables(savedInstanceState)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        saveGlobalVariables(savedInstanceState)
        super.onSaveInstanceState(savedInstanceState)
    }

    open fun saveGlobalVariables(savedInstanceState: Bundle) {
        saveGlobalsBeforeProcessDeath(savedInstanceState)
    }

    open fun restoreGlobalVariables(savedInstanceState: Bundle?) {
        restoreGlobalsAfterProcessDeath(savedInstanceState, applicationContext)
    }
}
