/*
 * Broadcasts a lifecycle event as an item-change payload to every adapter position holding a
 * SerializableDataMarker; a null adapter does nothing.
 */
package com.zomato.android.zcommons.utils

import android.view.View
import androidx.lifecycle.Lifecycle
import com.zomato.ui.atomiclib.utils.rv.adapter.AdapterViewTypes
import com.zomato.ui.atomiclib.utils.rv.data.SerializableDataMarker
import com.zomato.ui.lib.data.interfaces.LifecycleEventNotifier

class CommonsLifecycleEventNotifierImpl : LifecycleEventNotifier {

    /**
     * Collects positions, not items, of SerializableDataMarker entries, or null when there is no
     * adapter.
     */
    private fun findLifecycleItems(adapterViewTypes: AdapterViewTypes?): MutableList<Int>? {
        return adapterViewTypes?.itemList?.mapIndexedNotNull { index, any ->
            if (any is SerializableDataMarker) index else null
        }?.toMutableList()
    }

    fun notifyLifecycleEvent(
        adapterViewTypes: AdapterViewTypes?,
        event: Lifecycle.Event
    ) {
        findLifecycleItems(adapterViewTypes = adapterViewTypes)?.forEach {
            adapterViewTypes?.notifyItemChanged(it, event)
        }
    }

    /**
     * Delegates to the interface's default implementation.
     */
    override fun getVisibleFraction(view: View): Float =
        super.getVisibleFraction(view)
}
