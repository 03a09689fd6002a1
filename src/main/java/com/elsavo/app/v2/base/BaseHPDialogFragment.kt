/*
 * Gives dialog fragments a coroutine scope on the main dispatcher tied to the fragment's life. It
 * uses a supervisor job, cancelled in onDestroy, so one failing child does not cancel the others,
 * plus a handler that logs uncaught failures. It also offers a check that the host activity exists
 * and isn't finishing, and an inflater cloned with the dialog theme.
 */
package com.elsavo.app.v2.base

import android.util.Log
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import androidx.appcompat.view.ContextThemeWrapper
import com.elsavo.app.ThemeIds
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseHPDialogFragment : AppCompatDialogFragment(), CoroutineScope {
    private val job: Job = SupervisorJob()
    private val exceptionHandler = ExceptionHandler(CoroutineExceptionHandler)

    protected fun isActivityAlive(): Boolean {
        return if (activity != null &&
            activity?.isFinishing == false) {
            true
        } else {
            false
        }
    }
    /**
     * The context object is built anew on each access, but the job and handler are shared fields,
     * so every launch shares the same cancellation and logging.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main.plus(job) + exceptionHandler

    override fun onDestroy() {
        super.onDestroy()
        // Cancels every coroutine still running in this scope, including pending animated
        // dismissals started by subclasses.
        job.cancel()
    }

    protected fun createThemedInflater(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(ContextThemeWrapper(activity, ThemeIds.dialogTheme))
    }

    private class ExceptionHandler(key: CoroutineExceptionHandler.Key) :
        AbstractCoroutineContextElement(key),
        CoroutineExceptionHandler {
        // Failures of the fragment's coroutines are logged.
        override fun handleException(context: CoroutineContext, exception: Throwable) {
            Log.e("BaseHPDialogFragment", "Coroutine failed", exception)
        }
    }
}
