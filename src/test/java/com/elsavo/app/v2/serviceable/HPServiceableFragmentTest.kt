/*
 * Opens HPServiceableFragment in a bare AppCompatActivity with a signed-in user whose cart count
 * each test chooses. It checks that the fragment renders the home's header and rails and refreshes
 * the cart badge. The server answers three paths: the home rails, the exigency endpoint that the
 * home's rail names, and the cart; anything else gets a 404. open() starts the server and signs in
 * before adding the fragment, and stop() undoes this in reverse after destroying the host. waitFor
 * polls without failing, so each test asserts after it returns.
 */
package com.elsavo.app.v2.serviceable

import android.os.Looper
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import app.R
import com.elsavo.app.v2.beans.SignedInUserResponse
import com.elsavo.app.v2.utilities.UserSession
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpexigencybanner.HPExigencyBannerWidgetConfig
import com.elsavo.network.HPNetworkUtil
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

@RunWith(AppHostRunner::class)
class HPServiceableFragmentTest {

    private val server = MockWebServer().apply {
        dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                return when {
                    path.contains("consumer/home/v2/rails") -> MockResponse().setBody(HOME)
                    path.contains("consumer/exigency") -> MockResponse().setBody(EXIGENCY)
                    path.contains("consumer/v3/cart") -> MockResponse().setBody(CART)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
    }

    /**
     * Kept so that teardown can drive the host through destroy; it stays null if a test never
     * calls open.
     */
    private var activity: ActivityController<AppCompatActivity>? = null

    @After
    fun stop() {
        // Destroyed, so that the screen leaves the app-wide cart observers of the shared sandbox.
        activity?.pause()?.stop()?.destroy()
        // Idling after destroy lets posted main-thread work finish before the user is cleared and
        // the server stops.
        shadowOf(Looper.getMainLooper()).idle()
        // UserSession is static, so the signed-in user must be cleared here or it would carry into
        // the next test in the same sandbox.
        UserSession.setSignedInUser(null)
        TestServer.stop(server)
    }

    /** Signs in a user with an outlet and cartCount items in the cart, and opens the screen. */
    private fun open(cartCount: Int): HPServiceableFragment {
        TestServer.start(server)
        // Parsed with the app's own gson so the JSON keys map as they would for a server reply.
        // The chosen cart count is spliced into the JSON text.
        UserSession.setSignedInUser(HPNetworkUtil.gson.fromJson(
            "{\"outlet\":{\"accountId\":12},\"CombinedCartCount\":$cartCount}", SignedInUserResponse::class.java))
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java)
        controller.get().setTheme(R.style.AppTheme)
        val host = controller.setup().get()
        activity = controller
        val fragment = HPServiceableFragment()
        // commitNow adds the fragment synchronously, so its binding exists by the time open
        // returns.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun waitFor(done: () -> Boolean) {
        // The deadline is 10 000 ms of wall time, checked between 20 ms sleeps. Reaching it simply
        // ends the loop.
        val deadline = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
    }

    @Test
    fun theHomeShowsItsHeaderAndTheServersWidgets() {
        val fragment = open(cartCount = 0)
        val adapter = fragment.binding.rvWidgets.adapter as HPWidgetAdapter
        waitFor { adapter.currentList.any { it is HPExigencyBannerWidgetConfig } }

        val banner = adapter.currentList.filterIsInstance<HPExigencyBannerWidgetConfig>().single()
        assertEquals(9, banner.banner?.bannerId)
        // The header's location text comes from the home reply's TopContainer title.
        assertEquals("Indiranagar", fragment.binding.header.tvLocation.text.toString())
        assertEquals(View.VISIBLE, fragment.binding.header.clHeader.visibility)
    }

    @Test
    fun aCartChangeFetchesTheCartAndItsCountShowsOnTheBadge() {
        // The home's load reports the stored count (1), which makes the screen fetch the cart.
        val fragment = open(cartCount = 1)
        val badge = fragment.binding.searchBar.tvCartValue
        waitFor { badge.text.toString() == "3" }

        assertEquals("3", badge.text.toString())
        assertEquals(View.VISIBLE, badge.visibility)
        // The fetched count of 3 is also written back into the session user.
        assertEquals(3, UserSession.getUser()?.cartProductsCount)
    }

    private companion object {
        const val HOME = """{"response":{"Header":{"TopContainer":{"title":{"text":"Indiranagar"}}},
            "Sections":[{"Heading":"Today","Rails":[{"RailType":"Exigency","Endpoint":"consumer/exigency"}]}]}}"""
        const val EXIGENCY = """{"response":{"Banners":[{"Id":9,"Heading":"Rain delay","Image":"banner.png"}]}}"""
        const val CART = """{"response":{"Cart":{"CartCount":3}}}"""
    }
}
