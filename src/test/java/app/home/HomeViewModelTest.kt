/*
 * Checks that HomeViewModel builds home sections from the rails a MockWebServer serves, with USER
 * passed to TestServer.start. The rails are two Exigency banners with an Unknown rail between
 * them. The test waits for horizontalItems and compares the banners' commercial names in order. It
 * then checks that getHomeSectionsLiveData holds them only after refresh() is called on that
 * value.
 */
package app.home

import android.app.Application
import android.os.Looper
import com.evdara.app.TestServer
import app.widget.exigency.ExigencyBannerWidgetConfig
import app.widgets.BaseConfig
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HomeViewModelTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            // Only the rails path is served. Every other request gets a 404 with an empty JSON
            // object.
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.contains("consumer/home/v2/rails")) MockResponse().setBody(RAILS)
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server, USER)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theRailsComeInTheServersOrderAndAreShownOnlyOnceTheHostHasSizedThem() {
        val viewModel = HomeViewModel(RuntimeEnvironment.getApplication())

        viewModel.reload()
        // awaitValue returns the first non-null horizontalItems value, whose products are already
        // in server order.
        val measurer = awaitValue { viewModel.horizontalItems.value }

        // The unknown rail adds nothing; the two banners keep the order the server gave.
        assertEquals(listOf("first", "second"), names(measurer.products))
        // Before refresh(), the sections must not equal the two names. This holds whether they are
        // null or any other list.
        assertNotEquals(listOf("first", "second"), names(viewModel.getHomeSectionsLiveData().value))
        measurer.refresh()
        assertEquals(listOf("first", "second"), names(viewModel.getHomeSectionsLiveData().value))
    }

    /**
     * Each item maps to its banner's commercial name, or to null for anything that is not an
     * ExigencyBannerWidgetConfig. A null list gives null.
     */
    private fun names(items: List<BaseConfig>?) =
        items?.map { (it as? ExigencyBannerWidgetConfig)?.banner?.commercialName }

    private fun <T> awaitValue(read: () -> T?): T {
        // Runs up to 500 rounds, each idling the main looper and sleeping 10 ms of real time so
        // the server thread can answer.
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the home rails were never handed to the host")
    }

    private companion object {
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}}}"
        /**
         * Three rails in server order: the banner named first, a rail of unknown type, and the
         * banner named second.
         */
        const val RAILS = "{\"response\":{\"Rails\":[" +
            "{\"RailType\":\"Exigency\",\"BannerData\":{\"CommercialName\":\"first\"}}," +
            "{\"RailType\":\"Unknown\"}," +
            "{\"RailType\":\"Exigency\",\"BannerData\":{\"CommercialName\":\"second\"}}]}}"
    }
}
