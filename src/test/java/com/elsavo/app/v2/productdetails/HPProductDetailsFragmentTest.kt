/*
 * Exercises the product details fragment and its image page inside a themed host activity, against
 * a local MockWebServer. The dispatcher records each request's path and body, serves the product
 * details and a cart reply, and answers anything else with a 404. One test waits for the fetched
 * product to fill the title, price and offer, taps the add control, and then checks the cart
 * request body and the stepper's count. The other test fires the player's playback listener on an
 * image page and waits for a tracking request that names the scrub element.
 */
package com.elsavo.app.v2.productdetails

import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.beans.GenericVideoTrackingParams
import com.elsavo.app.v2.beans.ProductMedia
import com.elsavo.app.v2.beans.VideoTrackingParams
import com.elsavo.app.video.MasterExoPlayer
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.google.gson.JsonParser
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** Product details v1's screen: the product the server returns, and its add-to-cart. */
@RunWith(AppHostRunner::class)
class HPProductDetailsFragmentTest {

    /** Nothing in the tree opens the v1 screen yet, so the test hosts it as a screen would. */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate so the fragment's views inflate with
            // AppTheme's attributes.
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = MockWebServer()
    /**
     * Each pair holds a request path and its body text, read once in dispatch. It is a
     * copy-on-write list because the dispatcher thread adds to it while the test thread reads it.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path to request.body.readUtf8()
                return when {
                    path.contains("consumer/productDetail?") -> MockResponse().setBody(DETAILS)
                    path.contains("consumer/v3/cart") -> MockResponse().setBody(CART_OK)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    /** Lets the main thread run, its clock moving on, until the condition holds. */
    private fun idleUntil(condition: () -> Boolean) {
        // Up to 500 passes, each moving the main clock on by 20 ms, so delayed posts can fire
        // within about 10 s of looper time before it gives up with the request log.
        for (i in 0 until 500) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("not reached; requests: $requests")
    }

    @Test
    fun theProductIsShownAndItsAddSendsOneToTheCart() {
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val fragment = HPProductDetailsFragment().apply {
            // ProductId is passed as the string "7" inside the action data JSON.
            arguments = Bundle().apply { putString("KEY_ACTION_DATA", "{\"ProductId\":\"7\"}") }
        }
        // commitNow attaches the fragment synchronously, so its views can be found right after
        // this line.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()

        val title = activity.findViewById<TextView>(R.id.tvProductTitle)
        idleUntil { title.text.toString() == "Spinach" }
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.nsvRoot).visibility)
        // The expected 40/kg is the Price "40" and the Unit "/kg" from UnitPriceV2 in DETAILS,
        // joined together.
        assertEquals("40/kg", activity.findViewById<TextView>(R.id.tvUnitPrice).text.toString())
        assertEquals("Buy 5, save 10%", activity.findViewById<TextView>(R.id.tvFirstOfferTitle).text.toString())

        // The add control is tapped in its empty-cart state, which matches DETAILS with
        // CartQuantity 0.
        activity.findViewById<View>(R.id.idealStateCl).performClick()
        idleUntil { requests.any { it.first.contains("consumer/v3/cart") } }
        // last takes the newest cart request, in case more than one was sent.
        val body = JsonParser.parseString(requests.last { it.first.contains("consumer/v3/cart") }.second).asJsonObject
        assertEquals(7, body["ProductId"].asInt)
        assertEquals(1, body["Quantity"].asInt)
        assertEquals("CTA", body["InputType"].asString)
        // The server's cart comes back to the stepper.
        val count = activity.findViewById<TextView>(R.id.inputEt)
        // CART_OK returns CartQuantity 1, so once the reply is applied the stepper should read 1
        // and its progress bar should be gone.
        idleUntil { count.text.toString() == "1" && activity.findViewById<View>(R.id.progressBar).visibility == View.GONE }
    }

    @Test
    fun aSeekInTheProductVideoSendsItsScrubTracking() {
        // Only the scrub tracking params are set, with element video_scrub, so that string in a
        // tracking body ties the request to the seek.
        val media = ProductMedia(videoUrl = "http://localhost/v.mp4",
            videoTrackingParams = VideoTrackingParams(scrubTrackingParams = GenericVideoTrackingParams(element = "video_scrub")))
        val activity = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val page = HPProductImageFragment.newInstance(HPProductImageFragment.HPProductImageInfo(media, 0, false, true))
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()

        // PlayerController tells the player view's listener of a seek through onPlaybackPlayed.
        page.requireView().findViewById<MasterExoPlayer>(R.id.player).listener!!.onPlaybackPlayed()
        // Both the tracking path and the body are matched, so an unrelated tracking call does not
        // satisfy the wait.
        idleUntil { requests.any { it.first.contains("consumer/tracking") && it.second.contains("video_scrub") } }
    }

    private companion object {
        const val DETAILS = "{\"response\":{\"Product\":{\"Id\":7,\"Name\":\"Spinach\",\"IsInStock\":true," +
            "\"AvailableQty\":20,\"Quantity\":{\"CartQuantity\":0},\"UnitPriceV2\":{\"Price\":\"40\",\"Unit\":\"/kg\"}," +
            "\"OfferV2\":{\"Offers\":[{\"Text\":\"Buy 5, save 10%\"}]}}," +
            "\"Description\":{\"Heading\":\"About Spinach\",\"DescriptionWithTags\":\"<p>Fresh</p>\"}," +
            "\"ProductMedia\":[{\"Image\":\"http://localhost/a.png\"}]}}"
        const val CART_OK = "{\"response\":{\"CombinedCartCount\":3,\"Product\":{\"Id\":7,\"Name\":\"Spinach\"," +
            "\"Quantity\":{\"CartQuantity\":1}}}}"
    }
}
