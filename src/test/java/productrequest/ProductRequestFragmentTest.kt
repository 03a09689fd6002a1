/*
 * Drives the product-request flow end to end against a MockWebServer. A REQUEST_NEW_PRODUCT
 * redirection from a bare activity must start HPProductRequestActivity. That screen's single
 * ProductRequestFragment must show the keyword it was passed. Tapping its bottom layout must POST
 * the keyword, the source and the typed comment to consumer/request/product. TestServer.start and
 * stop point the app at the server around each test.
 */
package productrequest

import com.evdara.app.TestServer
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productrequest.HPProductRequestActivity
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import com.evdara.app.AppHostRunner
import java.util.concurrent.TimeUnit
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(AppHostRunner::class)
class ProductRequestFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            // Answers every path the same way with an empty response object, so any other call the
            // screens make succeeds.
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{\"response\":{}}")
        }
        TestServer.start(server, null)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theListingsRequestOpensTheFormAndSubmittingItSendsTheProductToTheServer() {
        val listing = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RedirectionController.redirectActionFromActivity(
            listing, RedirectionController.RedirectionAction2(
                "REQUEST_NEW_PRODUCT",
                dataPassing = arrayOf<Any?>("listing", HPProductRequestIntr.ProductRequestData("basmati rice", true))
            )
        )
        val opened = shadowOf(listing).nextStartedActivity
        assertEquals(HPProductRequestActivity::class.java.name, opened.component?.className)

        // The started intent is fed back in to build the screen, so its extras reach the form.
        val screen = Robolectric.buildActivity(HPProductRequestActivity::class.java, opened).setup().get()
        val form = screen.supportFragmentManager.fragments.single() as ProductRequestFragment
        assertEquals("basmati rice", form.binding.productSearchAcet.text.toString())
        form.binding.tellUsAcet.setText("5 kg pack")
        form.binding.bottomLayout.performClick()

        val request = awaitRequest("consumer/request/product")
        assertEquals("POST", request.method)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"Keyword\":\"basmati rice\""))
        assertTrue(body, body.contains("\"Source\":\"listing\""))
        assertTrue(body, body.contains("\"Comments\":\"5 kg pack\""))
    }

    /**
     * Polls up to 500 times. Each round idles the main looper so queued work can send, then waits
     * at most 10 ms for a request, which gives roughly 5 seconds of waiting in all. Requests to
     * other paths are taken off the queue and dropped, and the AssertionError names the path that
     * was never reached.
     */
    private fun awaitRequest(path: String): RecordedRequest {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            server.takeRequest(10, TimeUnit.MILLISECONDS)?.let { if (it.path!!.contains(path)) return it }
        }
        throw AssertionError("no request reached $path")
    }
}
