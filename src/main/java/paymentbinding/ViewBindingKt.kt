package paymentbinding

import android.view.View
import androidx.annotation.IdRes

/**
 * Lookup waits until first access and the result is cached, including null. NONE mode has no
 * locking, so reads must stay on one thread.
 */
fun <ViewT : View> View.bindView(@IdRes resourceId: Int): Lazy<ViewT> =
    lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewT>(resourceId) }

/**
 * The same lazy lookup for a holder that names its item view.
 */
@JvmName("bindViewIn")
fun <ViewT : View> bindView(view: View, @IdRes resourceId: Int): Lazy<ViewT> = view.bindView(resourceId)
