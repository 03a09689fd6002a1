package paymentbinding

import android.view.View
import androidx.annotation.IdRes

/**
 * Lookup waits until first access and the result is cached, including null. NONE mode has no
 * locking, so reads must stay on one thread.
 */
fun <ViewT : View> View.bindView(@IdRes resourceId: Int): Lazy<ViewT> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewT>(resourceId) }
