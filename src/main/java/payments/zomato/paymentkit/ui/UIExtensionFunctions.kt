/*
 * Lazy view lookups: findViewById runs on first access, which must come after the layout exists.
 * The result is then cached without thread synchronization, so access belongs on one thread.
 */
package payments.zomato.paymentkit.ui

import android.app.Activity
import android.view.View
import androidx.annotation.IdRes

fun <ViewT : View> View.bindView(@IdRes viewId: Int): Lazy<ViewT> {
    @Suppress("UNCHECKED_CAST")
    return lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewT>(viewId) }
}

fun <ViewT : View> Activity.bindViewOnActivity(@IdRes viewId: Int): Lazy<ViewT> {
    @Suppress("UNCHECKED_CAST")
    return lazy(LazyThreadSafetyMode.NONE) { findViewById<ViewT>(viewId) }
}
