/*
 * Checks that building the kit's entry object sets up a network tag. After construction the shared
 * network config must report the tag as initialized with a base URL. The Gson kept under that tag
 * must also parse a JSON array of snippets into the kit's snippet type. Before each test a mock
 * server gets one empty response envelope, and the kit's global payment service is pointed at it,
 * so a request made during start-up gets an answer. The server is shut down after each test.
 */
package payments.zomato.paymentkit.network

import com.evdara.app.AppHostRunner
import com.google.gson.reflect.TypeToken
import com.zomato.commons.network.BaseGsonParser
import com.zomato.commons.network.NetworkConfigHolder
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import androidx.fragment.app.FragmentActivity
import payments.zomato.paymentkit.deserializer.PaymentsSnippetResponseData
import payments.zomato.paymentkit.paymentmethodsv2.pointTheKitAt
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.tracking.PaymentKitWrapper

/**
 * Starting the kit sets up its network tag, which its v5 page's services and parser name: the
 * tag is registered, and its parser reads a page's snippets into the kit's snippet type.
 */
@RunWith(AppHostRunner::class)
class PaymentsNetworkTagTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own server and
     * its own queue.
     */
    private val server = MockWebServer()

    @Before
    fun serve() {
        // Queued before start, so the response is ready for the first request that reaches the
        // server.
        server.enqueue(MockResponse().setBody("{\"response\":{}}"))
        server.start()
        // Replaces the kit's global payment service with one aimed at this server, using the
        // helper defined in PaymentOptionsPayTest.
        pointTheKitAt(server)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun startingTheKitRegistersItsTagWhoseParserReadsThePagesSnippets() {
        // A bare activity, taken through its lifecycle by setup(), serves only as the context the
        // kit needs.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Only the side effects of construction are checked, so the object is not kept.
        PaymentsFunctions(
            host, "checkout", "1", "token", PaymentKitWrapper("token"), null,
            EnvironmentData(server.url("/").toString(), "Basic dTpw")
        )

        assertTrue(NetworkConfigHolder.isTagInitialized(PaymentsFunctions.NETWORK_TAG))
        assertNotNull(NetworkConfigHolder.getBaseUrl(PaymentsFunctions.NETWORK_TAG))

        // The Gson is looked up by the tag, so the parse uses whatever the kit registered rather
        // than a plain Gson.
        val results: List<PaymentsSnippetResponseData> = BaseGsonParser.getGson(PaymentsFunctions.NETWORK_TAG).fromJson(
            """[{"id":"cards","type":"section_header","layout_config":{"snippet_type":"payment_snippet_type_1"}}]""",
            object : TypeToken<List<PaymentsSnippetResponseData>>() {}.type
        )
        // single() fails the test unless the array yielded exactly one element.
        val snippet = results.single()
        assertTrue(snippet is PaymentsSnippetResponseData)
        assertEquals("cards", snippet.id)
        // The layout's snippet type wins over the top-level type, as for any snippet.
        assertEquals("payment_snippet_type_1", snippet.type)
    }
}
