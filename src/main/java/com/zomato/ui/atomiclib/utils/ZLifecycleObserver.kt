/*
 * Forwards lifecycle events from an observed Lifecycle to a handler given through setHandler. Both
 * are held only through weak references. observe registers this observer and remembers the
 * lifecycle; on destroy it removes itself from that lifecycle before passing the event on.
 */
package com.zomato.ui.atomiclib.utils

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import java.lang.ref.WeakReference

class ZLifecycleObserver : LifecycleObserver, LifecycleAware {
    private var lifecycleRef: WeakReference<Lifecycle>? = null
    private var handler: WeakReference<LifecycleHandler>? = null

    override fun setHandler(handler: LifecycleHandler) {
        this.handler = WeakReference(handler)
    }

    fun observe(lifecycle: Lifecycle) {
        this.lifecycleRef = WeakReference(lifecycle)
        lifecycle.addObserver(this)
    }

    /**
     * Unlike onDestroy, this keeps lifecycleRef, so a later destroy still tries to remove the
     * observer.
     */
    fun unobserve(lifecycle: Lifecycle) {
        lifecycle.removeObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        this.lifecycleRef?.get()?.let { it.removeObserver(this) }
        this.lifecycleRef = null

        // Events that arrive before setHandler, or after the handler has been garbage-collected,
        // are dropped here and in the other callbacks.
        handler?.get()?.onDestroy()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    fun onPause() {
        handler?.get()?.onPause()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    fun onResume() {
        handler?.get()?.onResume()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun onStart() {
        handler?.get()?.onStart()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun onStop() {
        handler?.get()?.onStop()
    }
}
