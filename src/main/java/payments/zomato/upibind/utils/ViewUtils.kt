package payments.zomato.upibind.utils

import android.view.View

object ViewUtils {

    /**
     * A view of the given parent found by id on first use, once the parent has its children.
     */
    fun <T : View> findView(parent: View, id: Int): Lazy<T> =
        lazy(LazyThreadSafetyMode.NONE) { parent.findViewById<T>(id) }
}
