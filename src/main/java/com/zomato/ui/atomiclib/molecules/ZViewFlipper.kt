/*
 * Extends ViewFlipper so that automatic flipping follows a LifecycleOwner: it starts on resume and
 * stops on pause, stop and destroy. startFlipping is gated twice, first by forceStopFlipping and
 * then by the owner's state, so a direct call made while the owner is below RESUMED does nothing.
 * On destroy the flipper unregisters itself and drops the owner, so after that the state gate lets
 * any start through.
 */
package com.zomato.ui.atomiclib.molecules

import android.content.Context
import android.util.AttributeSet
import android.widget.ViewFlipper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

class ZViewFlipper : ViewFlipper, LifecycleEventObserver {
    /**
     * When true, every startFlipping call is ignored, including those from ON_RESUME, but flipping
     * that is already running is not stopped.
     */
    var forceStopFlipping: Boolean = false
    private var lifecycleOwner: LifecycleOwner? = null
    constructor(context: Context) : this(context, null)
    constructor(context: Context, set: AttributeSet?) : super(context, set)

    override fun startFlipping() {
        if (!forceStopFlipping) {
            // Start only without an owner or while the owner is at least resumed
            if (lifecycleOwner?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != false) {
                super.startFlipping()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
    }

    /**
     * The observer is removed from the previous owner first, so the flipper listens to one owner
     * at a time; an owner that is already resumed sends ON_RESUME on registration and flipping
     * starts.
     */
    fun setLifeCycleOwner(lifecycleOwner: LifecycleOwner?) {
        this.lifecycleOwner?.lifecycle?.removeObserver(this@ZViewFlipper)
        this.lifecycleOwner = lifecycleOwner
        this.lifecycleOwner?.lifecycle?.addObserver(this@ZViewFlipper)
    }

    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when(event) {
            Lifecycle.Event.ON_RESUME -> startFlipping()
            Lifecycle.Event.ON_PAUSE -> stopFlipping()
            Lifecycle.Event.ON_STOP -> stopFlipping()
            Lifecycle.Event.ON_DESTROY -> {
                stopFlipping()
                lifecycleOwner?.lifecycle?.removeObserver(this@ZViewFlipper)
                lifecycleOwner = null
            }
            else -> {

            }
        }
    }
}
