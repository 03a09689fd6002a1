/*
 * Checks that a product-details redirect from a listing starts HPProductDetailsActivity, and that
 * the started screen shows the product the server returns. Before each test, a dispatcher records
 * every path and answers only the product-detail endpoint, and TestServer points the app at the
 * server. The test takes the intent that Robolectric records rather than launches, builds the
 * details activity from it, and idles the main looper until the product name appears in the view
 * tree.
 */
package com.elsavo.app.v2.productdetails

import com.evdara.app.TestServer
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.texts
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPProductDetailsActivityTest {

    private val server = MockWebServer()
    /**
     * These paths feed the failure message and the productId check. orEmpty keeps a null path from
     * throwing when it is recorded.
     */
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                paths.add(request.path.orEmpty())
                return if (request.path!!.contains("consumer/productDetail?")) MockResponse().setBody(DETAILS)
                else MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun aProductTapOpensTheDetailsScreenWithTheProductTheServerReturns() {
        val listing = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // As HPListingVM builds it on a product tap.
        val actionData = JsonUtils.toJson(JsonUtils.toJsonObject("ProductId" to 7, "Source" to "listing"))
        // Redirects with the PRODUCT_DETAILS action and ProductId 7, the same shape a listing tap
        // would send.
        RedirectionController.redirect(
            listing,
            RedirectionController.RedirectionAction2("PRODUCT_DETAILS", actionData, arrayOf("listing", null))
        )
        val intent = shadowOf(listing).nextStartedActivity
        assertEquals(HPProductDetailsActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(HPProductDetailsActivity::class.java, intent)
        // The theme is set on the activity before setup, so the views inflated in onCreate use
        // AppTheme.
        controller.get().setTheme(R.style.AppTheme)
        val root = controller.setup().get().window.decorView
        // Up to 800 passes of idling the main looper and sleeping 10 ms, stopping as soon as
        // Spinach is among the texts. If it never appears, the asserts below report the paths and
        // texts.
        for (i in 0 until 800) {
            shadowOf(Looper.getMainLooper()).idle()
            if (texts(root).contains("Spinach")) break
            Thread.sleep(10)
        }
        // The request must carry productId=7, which ties the id in the action data through the
        // intent to the network call.
        assertTrue("$paths", paths.any { it.contains("consumer/productDetail?") && it.contains("productId=7") })
        assertTrue("${texts(root)}", texts(root).contains("Spinach"))
    }

    private companion object {
        const val DETAILS = "{\"response\":{\"Product\":{\"Id\":7,\"Name\":\"Spinach\",\"IsInStock\":true}," +
            "\"ProductImages\":[\"http://localhost/a.png\"]}}"
    }
}
