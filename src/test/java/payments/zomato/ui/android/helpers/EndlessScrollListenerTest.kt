/*
 * Checks that the endless-scroll listener asks for page 1 on the first downward scroll at the end
 * of a 20-row list, and asks for page 2 once the list has grown by only a single row.
 */
package payments.zomato.ui.android.helpers

import android.app.Application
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
    fun aPageThatBringsOneRowLetsTheNextPageBeAskedFor() {
        // Both overrides read this var, so raising it later makes the layout manager report a
        // longer list whose last row is still visible.
        var rows = 20
        val pages = mutableListOf<Int>()
        val layoutManager = object : androidx.recyclerview.widget.LinearLayoutManager(RuntimeEnvironment.getApplication()) {
            override fun getItemCount() = rows
            override fun findLastVisibleItemPosition() = rows - 1
        }
        val listener = object : EndlessScrollListener(layoutManager) {
            override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                pages += page
            }
        }
        val list = RecyclerView(RuntimeEnvironment.getApplication())

        listener.onScrolled(list, 0, 5)
        rows = 21
        listener.onScrolled(list, 0, 5)

        assertEquals(listOf(1, 2), pages)
    }
}
