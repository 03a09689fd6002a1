/*
 * Gives dialog fragments a coroutine scope bound to their lifetime and a helper that inflates
 * views under a fixed app theme. Coroutines from the scope run on the main thread, are all
 * cancelled in onDestroy, and pass uncaught failures to a handler that drops them.
 */
package app.base

import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import androidx.appcompat.app.AppCompatDialogFragment
import app.R
import kotlin.coroutines.AbstractCoroutineContextElement
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob

abstract class BaseActivity3 : AppCompatDialogFragment(), CoroutineScope {

    /**
     * A getter, so the job and handler declared below are already set when it is read.
     */
    override val coroutineContext: CoroutineContext
        get() = Dispatchers.Main + coroutineJob + exceptionHandler
    private val coroutineJob: Job = SupervisorJob()
    private val exceptionHandler = BaseActivityErrorHandler(CoroutineExceptionHandler)

    protected fun inflateWithTheme(inflater: LayoutInflater): LayoutInflater {
        return inflater.cloneInContext(ContextThemeWrapper(activity, R.style.HPAppTheme))
    }


    class BaseActivityErrorHandler(key: CoroutineContext.Key<*>) :
        AbstractCoroutineContextElement(key), CoroutineExceptionHandler {
        override fun handleException(context: CoroutineContext, exception: Throwable) {}

    }

    override fun onDestroy() {
        super.onDestroy()
        coroutineJob.cancel()
    }
}
