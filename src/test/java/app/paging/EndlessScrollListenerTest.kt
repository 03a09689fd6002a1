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
        val context = RuntimeEnvironment.getApplication()
        val layoutManager = object : LinearLayoutManager(context) {
            override fun getItemCount() = 20
            override fun findLastVisibleItemPosition() = 18
        }
        val pages = mutableListOf<Int>()
        val listener = object : EndlessScrollListener(layoutManager, 10, 5) {
            override fun onLoadMore(currentPage: Int) {
                pages += currentPage
            }
        }
        val list = RecyclerView(context)

        listener.onScrolled(list, 0, 5)
        listener.onScrolled(list, 0, 5)
        assertEquals(listOf(2), pages)

        listener.loadingCleared()
        listener.onScrolled(list, 0, 5)
        assertEquals(2, pages.size)
    }
}
