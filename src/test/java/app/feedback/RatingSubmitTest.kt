/*
 * Exercises RatingViewModel against a MockWebServer started through TestServer. Submitting a
 * rating posts a JSON body to a path containing consumer/rating, and the answer becomes either a
 * success popup or an error message. Picking a star rating on an unrated order with no reasons in
 * the meta adds a comment box after the rating widget. The dispatcher stores each rating body and
 * replies with answer. Both fields are volatile because the server thread uses them while the test
 * thread swaps and reads them. await() steps the main looper's clock until a LiveData value
 * appears.
 */
package app.feedback

import android.os.Bundle
import android.os.Looper
import app.elsavo.utilities.RatingMetaCache
import app.ixnenex.HPIxneNexConfig
import app.model2.ConfigResponse
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.google.gson.Gson
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import orderrating.OrderRatingWidgetConfig
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** An order's rating, sent as the rating screen's view model sends it, through HPRatingRepository. */
@RunWith(AppHostRunner::class)
class RatingSubmitTest {

    private val server = MockWebServer()

    @Volatile
    private var body: String? = null

    @Volatile
    private var answer = MockResponse().setBody("{\"response\":{}}")

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Any path other than a rating call gets 404, so only rating requests are recorded
                // and answered.
                if (!request.path!!.contains("consumer/rating")) return MockResponse().setResponseCode(404)
                // Each rating request overwrites body. The test reads it only after the first
                // submit.
                body = request.body.readUtf8()
                return answer
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun aSentRatingThanksTheUserAndARefusedOneShowsTheServersMessage() {
        // viewModelFor passes a rating of 4 by default, so this order counts as already rated.
        val viewModel = viewModelFor(orderId = 42)
        viewModel.onSubmitClick()
        val popup = await { viewModel.popupEvent.value }
        assertEquals("SUCCESS_POPUP", popup.type)
        // The recorded body is expected to carry OrderId from the intent data and Source from the
        // bundle's "source" string.
        val request = JsonParser.parseString(body).asJsonObject
        assertEquals(42, request["OrderId"].asInt)
        assertEquals("order_history", request["Source"].asString)

        // Swapping answer before the second submit makes the server refuse it with 409. The view
        // model is expected to surface error.message and post no popup.
        answer = MockResponse().setResponseCode(409).setBody("{\"error\":{\"message\":\"Already rated\"}}")
        val refused = viewModelFor(orderId = 43)
        refused.onSubmitClick()
        assertEquals("Already rated", await { refused.errorMessage.value })
        assertNull(refused.popupEvent.value)
    }

    @Test
    fun aRatingWithoutReasonsOnAnUnratedOrderAddsTheCommentBox() {
        // The meta's OrderRatingMeta list is empty, so a rating has no reasons to offer. The
        // finally block resets the cache so other tests do not see this meta.
        RatingMetaCache.setRatingMeta(Gson().fromJson("{\"Rating\":{\"OrderRatingMeta\":[]}}", ConfigResponse::class.java))
        try {
            // rating = null leaves the order unrated, so loadRatingItems is expected to produce a
            // single OrderRatingWidgetConfig.
            val viewModel = viewModelFor(orderId = 44, rating = null)
            viewModel.loadRatingItems()
            val rating = viewModel.reviewItems.value!!.single() as OrderRatingWidgetConfig
            rating.selectedRating = 5
            viewModel.handleHorizontalAction("order_rating_click", rating)
            // Waits until the list grows past that single rating item.
            val items = await { viewModel.reviewItems.value?.takeIf { it.size > 1 } }
            assertEquals(listOf(OrderRatingWidgetConfig::class, HPIxneNexConfig::class), items.map { it::class })
        } finally {
            RatingMetaCache.setRatingMeta(null)
        }
    }

    /**
     * Builds a view model and feeds it, through readScreenSource, a Bundle holding two things. The
     * first is the parcelable under "intent_rating_data", carrying the order id, "ORD-" plus the
     * id, and the rating. The second is the source string.
     */
    private fun viewModelFor(orderId: Int, rating: Int? = 4) = RatingViewModel(RuntimeEnvironment.getApplication()).apply {
        readScreenSource(Bundle().apply {
            putParcelable(
                "intent_rating_data",
                HPRatingActivityV2.RatingIntentData(orderId, "ORD-$orderId", rating, null, null, null, null)
            )
            putString("source", "order_history")
        })
    }

    private fun <T> await(read: () -> T?): T {
        // Runs up to 300 rounds, each advancing the main looper's clock by 100 ms and sleeping 10
        // ms of real time so the server thread can answer. A non-null read returns at once; after
        // about 30 s of simulated time the test fails.
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the rating was never answered")
    }
}
