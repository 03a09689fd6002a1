/*
 * Checks that SideNavFragment shows an empty list until the app's search cache announces an
 * update, and then fills it from one drawer request. The dispatcher logs every request path, so
 * the test can count how often the drawer was fetched across both creation and refresh.
 */
package com.elsavo.app.v2.navigationview

import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.AppContext
import app.elsavo.utilities.AppPreferences
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class SideNavFragmentTest {

    private val server = MockWebServer()
    /**
     * A CopyOnWriteArrayList, because MockWebServer calls the dispatcher on its own thread while
     * the test reads the list on the test thread.
     */
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // The path is logged before routing, so 404 answers are counted too.
                asked += request.path.orEmpty()
                return if (request.path.orEmpty().contains("v1/drawer")) MockResponse().setBody(DRAWER)
                else MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
        AppPreferences.userAuthToken = "token-1"
        AppPreferences.userOutletId = 5L
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theDrawerListsTheServersHeaderAndSectionsWhenTheAppAsksForARefresh() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val fragment = SideNavFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.recyclerView)
        // The baseline the refresh changes: nothing is listed before notifyUpdate.
        assertEquals(0, list.adapter!!.itemCount)

        // A safe call: if searchCache is null, no refresh is triggered and the await below fails.
        AppContext.searchCache?.notifyUpdate()
        // The served drawer has a header and one section holding one row, and the test waits until
        // the adapter reports exactly two items.
        await { list.adapter!!.itemCount.takeIf { it == 2 } }
        // One drawer request in total covers both the fragment's creation and the refresh.
        assertEquals(1, asked.count { it.contains("v1/drawer") })
    }

    private companion object {
        const val DRAWER = "{\"response\":{\"Header\":{\"Title\":\"Spice Route\",\"SubTitle\":\"Switch outlet\"}," +
            "\"Sections\":[{\"Heading\":\"Account\",\"Data\":[{\"Name\":\"Profile\",\"Action\":{\"ActionType\":\"PROFILE\"}}]}]}}"
    }
}
