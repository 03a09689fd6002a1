/*
 * Checks the shared ApiClient against a local MockWebServer. With connectivity up, a post carries
 * the headers in ApiClient.headers and a JSON body; with it down, the post throws
 * NoNetworkException and nothing reaches the server. Connectivity is faked through Robolectric's
 * shadow ConnectivityManager, which is reached through AppContextHolder, so setUp must set the
 * application before setConnected runs.
 */
package app.networking

import android.app.Application
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import org.robolectric.RuntimeEnvironment
import com.elsavo.network.NoNetworkException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Assert.fail
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowNetworkInfo

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ApiClientTest {

    private val server = MockWebServer()

    @Before
    fun setUp() {
        AppContextHolder.application = RuntimeEnvironment.getApplication()
        server.start()
    }

    @After
    fun tearDown() {
        // headers is shared state, so the test's X-Outlet is removed before the next test.
        ApiClient.headers.clear()
        server.shutdown()
    }

    private fun setConnected(connected: Boolean) {
        val manager = AppContextHolder.application
            .getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The arguments are detailed state, network type, subtype, availability and state, all
        // following the connected flag.
        shadowOf(manager).setActiveNetworkInfo(
            ShadowNetworkInfo.newInstance(
                if (connected) NetworkInfo.DetailedState.CONNECTED else NetworkInfo.DetailedState.DISCONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, connected,
                if (connected) NetworkInfo.State.CONNECTED else NetworkInfo.State.DISCONNECTED
            )
        )
    }

    @Test
    fun requestsCarryTheSharedHeadersAndReachTheServer() = runBlocking {
        setConnected(true)
        server.enqueue(MockResponse().setBody("{\"ok\":\"yes\"}"))
        ApiClient.headers["X-Outlet"] = "42"

        val response = ApiClient.apiService.post<Any>(
            server.url("/v1/tracking/action").toString(), emptyMap(), mapOf("event" to "open")
        )

        assertTrue(response.isSuccessful)
        val recorded = server.takeRequest()
        assertEquals("42", recorded.getHeader("X-Outlet"))
        // The body map is sent serialised to JSON as it stands.
        assertEquals("{\"event\":\"open\"}", recorded.body.readUtf8())
    }

    @Test
    fun withNoNetworkTheRequestFailsBeforeItIsSent() = runBlocking {
        setConnected(false)
        try {
            ApiClient.apiService.post<Any>(server.url("/v1/x").toString(), emptyMap(), mapOf("a" to 1))
            // Reaching this means post returned instead of throwing.
            fail("expected NoNetworkException")
        } catch (e: NoNetworkException) {
        }
        // Zero requests shows that the check runs before anything is sent.
        assertEquals(0, server.requestCount)
    }
}
