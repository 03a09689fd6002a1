package com.zomato.ui.atomiclib.data

import android.view.View
import java.io.Serializable
import java.lang.ref.WeakReference

/** The data of a "screenshot" action: the view to capture, handed in by the screen that shows it. */
class ScreenshotActionData : Serializable {
    @Transient
    private var view: WeakReference<View?>? = null
    private var captureEnabled = false

    fun setViewReference(view: WeakReference<View?>) {
        this.view = view
    }

    fun setCaptureEnabled(enabled: Boolean) {
        captureEnabled = enabled
    }
}
