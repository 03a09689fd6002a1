/*
 * Ties a coroutine context and an optional dialog to a lifecycle. On ON_DESTROY it cancels the job
 * and dismisses the dialog, and any exception that reaches the context's handler also dismisses
 * the dialog. The dialog is held weakly, so any access may find it already collected.
 */
package com.elsavo.app.v2.network

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.elsavo.app.hpuikit.organism.TransparentDialog
import java.lang.ref.WeakReference
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job

class HPUINetworkController : LifecycleObserver {
    // Coroutines
    private val job = Job()
    private val exceptionHandler = ExceptionHandler(this)
    /**
     * Work launched with this context is a child of job, so cancelling job in onDestroy cancels
     * that work too.
     */
    private val scope = Dispatchers.Main + job + exceptionHandler

    // Dialog
    private var dialogRef: WeakReference<TransparentDialog>? = null

    val dialog : WeakReference<TransparentDialog>?
        get() = dialogRef

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    fun onDestroy() {
        job.cancel()
        dialogRef?.get().run {
            this?.dismiss()
        }
    }

    /**
     * It is registered under the CoroutineExceptionHandler key so coroutines can find it. It
     * dismisses the dialog and does nothing else with the exception.
     */
    private class ExceptionHandler(
        private val controller: HPUINetworkController
    ) :
        AbstractCoroutineContextElement(CoroutineExceptionHandler), CoroutineExceptionHandler {

        override fun handleException(context: CoroutineContext, exception: Throwable) {
            controller.dialog?.get().let { dialog ->
                if (dialog != null) {
                    dialog.dismiss()
                }
            }
        }
    }
}
