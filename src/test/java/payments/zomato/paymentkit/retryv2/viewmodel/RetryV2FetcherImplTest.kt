/*
 * Drives RetryV2FetcherImpl against a MockWebServer to check two things: the retry page request is
 * a POST of the given form to the given URL, and its JSON is parsed into the page model. setUp
 * starts the server, points the kit at it, builds PaymentsFunctions on a Robolectric activity and
 * then takes one recorded request. fetch runs the fetcher on an IO coroutine and polls from the
 * test thread while idling the main looper. The dispatcher reads the mutable pageAnswer at request
 * time, so each test sets it before calling fetch.
 */
package payments.zomato.paymentkit.retryv2.viewmodel

import android.os.Looper
import androidx.fragment.app.FragmentActivity
import com.zomato.commons.network.retrofit.RetrofitHelper
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.FormBody
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.paymentmethodsv2.pointTheKitAt
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.retryv2.api.RetryV2ApiService
import payments.zomato.paymentkit.retryv2.data.RetryV2ResponseWrapper
import retrofit2.Response
import java.util.concurrent.TimeUnit

/**
 * The retry sheet's page request, on the kit's network tag as the sheet makes it: the failed
 * payment's form posted to the given URL, and the page read from the payment server's answer.
 */
@RunWith(AppHostRunner::class)
class RetryV2FetcherImplTest {

    private val server = MockWebServer()
    /**
     * The dispatcher reads this when the page path is requested. Tests replace it before fetch;
     * the default is a MockResponse with no body set.
     */
    private var pageAnswer = MockResponse()

    @Before
    fun setUp() {
        // The page is answered by its path: the kit's init call, made when it starts, may still
        // be waiting for its answer when the page is asked for, and would take the page's.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) =
                if (request.path == "/get_retry_payment_methods") pageAnswer else MockResponse().setBody("{}")
        }
        TestServer.start(server)
        pointTheKitAt(server)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        PaymentsFunctions(
            host, "checkout", "1", "token", PaymentKitWrapper("token"), null,
            EnvironmentData(server.url("/").toString(), "Basic dTpw")
        )
        // Waits up to five seconds for one request, the kit's start-up call, so that the tests'
        // later takeRequest reads the page request instead. takeRequest returns null on timeout,
        // and the result is not checked here.
        server.takeRequest(5, TimeUnit.SECONDS)
    }

    @After
    fun tearDown() = TestServer.stop(server)

    private fun fetch(headers: Map<String, String>?): Response<RetryV2ResponseWrapper> {
        // The fetcher gets the service RetrofitHelper holds for the kit's network tag, so the
        // request goes through that tag's setup rather than a Retrofit built in the test.
        val fetcher = RetryV2FetcherImpl(RetrofitHelper.getService(RetryV2ApiService::class.java, PaymentsFunctions.NETWORK_TAG))
        var result: Response<RetryV2ResponseWrapper>? = null
        // The call runs on Dispatchers.IO so that the test thread stays free to idle the main
        // looper in the loop below.
        CoroutineScope(Dispatchers.IO).launch {
            result = fetcher.fetchPageData(
                server.url("/get_retry_payment_methods").toString(),
                FormBody.Builder().add("order_id", "77").add("flow_type", "retry").build(),
                headers
            )
        }
        // Polls at most 200 times with a 20 ms sleep each, about four seconds plus idle time. Each
        // round idles the main looper so that work posted there can run. The non-local return
        // leaves fetch as soon as result is set.
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            result?.let { return it }
            Thread.sleep(20)
        }
        // Reached only when no response arrived within the polling window.
        throw AssertionError("no answer")
    }

    @Test
    fun aFailedPaymentsRetryPageIsPostedAndRead() {
        pageAnswer = MockResponse().setBody(
            """{"response":{"results":[{"type":"section_header","layout_config":{"snippet_type":"payment_snippet_type_1"}}],
            "height_ratio":0.6,"dismiss_action":{"type":"cancel_transaction"},
            "bottom_container":{"bottom_button1":{"id":"retry","text":"Retry"}}}}"""
        )

        // The header map is passed through to the request and checked below as X-Retry.
        val page = fetch(mapOf("X-Retry" to "1")).body()?.response

        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/get_retry_payment_methods", request.path)
        // FormBody encodes the fields in the order they were added, joined by an ampersand.
        assertEquals("order_id=77&flow_type=retry", request.body.readUtf8())
        assertEquals("1", request.getHeader("X-Retry"))
        // items is read from results, and single() fails unless exactly one item was parsed. Its
        // type comes from layout_config.snippet_type, not from the outer type field, which holds
        // section_header.
        assertEquals("payment_snippet_type_1", page?.items?.single()?.type)
        assertEquals(0.6, page?.heightRatio)
        assertEquals("cancel_transaction", page?.dismissAction?.actionType)
        assertEquals("retry", page?.bottomContainer?.bottomButton1?.id)
    }

    @Test
    fun aServerErrorGivesNoPage() {
        // A 500 answer still reaches fetch as a Response, so the failure shows in isSuccessful
        // rather than as a thrown exception.
        pageAnswer = MockResponse().setResponseCode(500).setBody("{}")

        val response = fetch(null)

        assertFalse(response.isSuccessful)
        assertNull(response.body())
        // With null headers, no X-Retry header is sent.
        assertNull(server.takeRequest().getHeader("X-Retry"))
    }
}
