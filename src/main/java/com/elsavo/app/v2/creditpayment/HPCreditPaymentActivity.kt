/*
 * Hosts the credit payment screen by inflating its view binding, setting it as the content view
 * and, on first creation only, placing an HPCreditPaymentFragment built from the launching
 * intent's extras into the fragment container.
 */
package com.elsavo.app.v2.creditpayment

import android.os.Bundle
import com.elsavo.app.databinding.ActivityHpCreditPaymentBinding
import com.elsavo.app.v2.base.BaseHPActivity

class HPCreditPaymentActivity : BaseHPActivity() {
    companion object {
    }

    /**
     * The binding is inflated on first access, which happens in onCreate through setContentView,
     * so the inflater is used only once the activity exists.
     */
    private val bindingLazy: Lazy<ActivityHpCreditPaymentBinding> = lazy { createBinding(this) }
    private val binding get() = bindingLazy.value

    private fun createBinding(activity: HPCreditPaymentActivity): ActivityHpCreditPaymentBinding {
        return ActivityHpCreditPaymentBinding.inflate(activity.layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        
        // Runs only on first creation; on recreation the restored fragment in the container
        // is kept.
        if (savedInstanceState == null) {
            // Intent extras are handed to the fragment unchanged and may be null.
            val fragment = HPCreditPaymentFragment.newInstance(intent.extras)
            supportFragmentManager.beginTransaction()
                .replace(binding.fragmentContainer.id, fragment)
                .commit()
        }
    }
}
