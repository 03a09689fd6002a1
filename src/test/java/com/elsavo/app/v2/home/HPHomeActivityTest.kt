/*
 * Launches HPHomeActivity against a MockWebServer that answers only the home rails path, then
 * checks the HomeFragment in the main container. It checks that the fragment gets the launch's
 * extras and lists the server's two exigency banners in order. The dispatcher is set before
 * TestServer.start, so the first request already meets it. The test then drains the main looper
 * until a banner with data reaches the fragment's ConfigAdapter, and the companion's RAILS body
 * feeds both assertions.
 */
package com.elsavo.app.v2.home

import android.content.Intent
import android.os.Looper
import app.home2.HomeFragment
import app.widget.exigency.ExigencyBannerWidgetConfig
import app.widgets.ConfigAdapter
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

// Run under the app itself (ElsaVoApp), as the home's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPHomeActivityTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        // Any other path gets a 404 with an empty JSON object, so only the rails request can put
        // content into the list.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path.orEmpty().contains("consumer/home/v2/rails")) MockResponse().setBody(RAILS)
                else MockResponse().setResponseCode(404).setBody("{}")
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theHomeScreenShowsTheServersRailsInItsHomeFragment() {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPHomeActivity::class.java).putExtra("source", "push")
        val controller = Robolectric.buildActivity(HPHomeActivity::class.java, intent)
        // The theme is applied to the activity before setup runs its onCreate.
        controller.get().setTheme(R.style.AppTheme)
        val home = controller.setup().get()

        val fragment = home.supportFragmentManager.findFragmentById(R.id.mainContainer) as HomeFragment
        val adapter = fragment.binding.recyclerView.adapter as ConfigAdapter
        // Polls at most 1000 times with 10 ms sleeps, about ten seconds plus idling. Each round
        // drains the main looper so posted results reach the adapter, and the loop stops at the
        // first ExigencyBannerWidgetConfig whose banner is non-null. If the time runs out, the
        // assertions below fail instead.
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (adapter.currentList.any { it is ExigencyBannerWidgetConfig && it.banner != null }) break
            Thread.sleep(10)
        }

        // Until the rails come, the list holds ConfigFactory's empty banner. The launch's extras
        // are the fragment's arguments; the rails keep the server's order.
        assertEquals("push", fragment.arguments?.getString("source"))
        // filterIsInstance keeps every exigency config, and a config with no banner maps to null.
        // A leftover empty banner would therefore give ["first", "second", null] or similar and
        // fail the check.
        assertEquals(listOf("first", "second"),
            adapter.currentList.filterIsInstance<ExigencyBannerWidgetConfig>().map { it.banner?.commercialName })
    }

    private companion object {
        /**
         * Two rails of RailType "Exigency", each with BannerData holding only a CommercialName.
         */
        const val RAILS = "{\"response\":{\"Rails\":[" +
            "{\"RailType\":\"Exigency\",\"BannerData\":{\"CommercialName\":\"first\"}}," +
            "{\"RailType\":\"Exigency\",\"BannerData\":{\"CommercialName\":\"second\"}}]}}"
    }
}
