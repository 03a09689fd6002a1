/*
 * Checks how an endless-scroll listener asks for pages as a list is scrolled. A helper builds the
 * listener on a fixed layout manager and records each page number passed to onLoadMore. Each test
 * scrolls an unlaid-out RecyclerView and compares the recorded pages, so the listener's
 * running-load state, loadingCleared and reset are driven only through these calls.
 */
package app.paging

import android.app.Application
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class EndlessScrollListenerTest {

    @Test
    fun aLoadThatAppendsNothingBlocksPagingUntilItsLoadingIsCleared() {
        val pages = mutableListOf<Int>()
        val listener = listenerAskingFor(pages)
        val list = RecyclerView(RuntimeEnvironment.getApplication())

        // Row 18 of 20 leaves 2 rows ahead, fewer than the threshold of 10, so this first scroll
        // asks for page 2.
        listener.onScrolled(list, 0, 5)
        // The repeat finds the load still running and the count still at 20, so it asks for
        // nothing more.
        listener.onScrolled(list, 0, 5)
        assertEquals(listOf(2), pages)

        listener.loadingCleared()
        // With the loading cleared, the same position asks again, so the record grows from one
        // entry to two.
        listener.onScrolled(list, 0, 5)
        assertEquals(2, pages.size)
    }

    @Test
    fun afterAResetTheNextPageIsAskedForOnceUntilItArrives() {
        val pages = mutableListOf<Int>()
        val listener = listenerAskingFor(pages)
        val list = RecyclerView(RuntimeEnvironment.getApplication())
        listener.loadingCleared()

        // A new list starts while no load is running; page 2 is asked for and has not arrived.
        listener.reset()
        listener.onScrolled(list, 0, 5)
        listener.onScrolled(list, 0, 5)
        assertEquals(listOf(2), pages)
    }

    /** A listener near the end of a 20-row list (threshold 10, 5 a page) that notes each page asked for. */
    private fun listenerAskingFor(pages: MutableList<Int>): EndlessScrollListener {
        // Fixing the count and the last visible position lets the listener see the list's end
        // without an adapter or a layout pass.
        val layoutManager = object : LinearLayoutManager(RuntimeEnvironment.getApplication()) {
            override fun getItemCount() = 20
            override fun findLastVisibleItemPosition() = 18
        }
        return object : EndlessScrollListener(layoutManager, 10, 5) {
            override fun onLoadMore(currentPage: Int) {
                pages += currentPage
            }
        }
    }
}
