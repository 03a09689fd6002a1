/*
 * Transparent host that shows a retry fragment built from the launch intent's bundle. It shows the
 * fragment only on first creation, not after a recreation.
 */
package payments.zomato.paymentkit.retry

import android.os.Bundle
import payments.zomato.paymentkit.base.BaseTransparentActivity

private const val TAG_RETRY_FRAGMENT: String = "retry_fragment"

class RetryActivity : BaseTransparentActivity() {

    private fun handleRetry(extras: Bundle?) {
        extras?.let {
            val newFragment = RetryFragment.newInstance(it)
            newFragment.show(supportFragmentManager, TAG_RETRY_FRAGMENT)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The intent must carry a Bundle under page_data, or this non-null cast throws.
        val extras = intent.extras?.get("page_data") as Bundle

        if (savedInstanceState == null) {
            handleRetry(extras)
        }
    }
}
