/*
 * Checks that the view model's scopeContext contains a coroutine's failure. One launch in
 * viewModelScope throws, a second launch in the same scope must still run, and nothing may reach
 * the thread's uncaught-exception handler. A recording handler replaces the thread's own for the
 * duration and is put back before the asserts.
 */
package app.base

import android.app.Application
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ScopeContextTest {

    @Test
    fun aFailedRequestEndsOnlyItsOwnCoroutine() {
        val viewModel = BaseViewModel<Any, Any>(RuntimeEnvironment.getApplication())
        var laterRan = false
        var uncaught: Throwable? = null
        val thread = Thread.currentThread()
        val previous = thread.uncaughtExceptionHandler
        thread.uncaughtExceptionHandler = Thread.UncaughtExceptionHandler { _, e -> uncaught = e }
        try {
            viewModel.viewModelScope.launch(viewModel.scopeContext) { throw IllegalStateException("request failed") }
            viewModel.viewModelScope.launch(viewModel.scopeContext) { laterRan = true }
            // Runs whatever both launches posted to the main looper, so both bodies have finished
            // before anything is asserted.
            shadowOf(Looper.getMainLooper()).idle()
        } finally {
            thread.uncaughtExceptionHandler = previous
        }
        assertNull(uncaught)
        assertTrue(laterRan)
    }
}
