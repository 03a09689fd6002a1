/*
 * Drives ADCBTouchPointsRepository against a MockWebServer through a real Retrofit
 * PaymentsService, and records every status that touchPointDataLD emits for one fetch. setUp
 * builds the service with a callback executor that only queues Retrofit's callbacks. fetch
 * observes, enqueues a body, starts the request and then runs the one queued callback on the test
 * thread, so the statuses are recorded in order without races. An answer whose status is "success"
 * gives LOADING then SUCCESS with the parsed data; an answer with "failed" gives LOADING then
 * ERROR.
 */
package payments.zomato.paymentkit.adcbtouchpoints.repository

import android.app.Application
import app.resource.Resource
import com.zomato.android.zcommons.utils.GsonProvider
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.FormBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.adcbtouchpoints.models.TouchPointData
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ADCBTouchPointsRepositoryTest {

    /**
     * JUnit makes a new test instance for each test, so each test gets its own server with an
     * empty queue and request log.
     */
    private val server = MockWebServer()

    // Retrofit's answers are handed back here and run on the test's main thread, as the app's
    // main-thread executor would.
    private val answers = LinkedBlockingQueue<Runnable>()
    private lateinit var repository: ADCBTouchPointsRepository

    @Before
    fun setUp() {
        server.start()
        val service = Retrofit.Builder()
            .baseUrl(server.url("/v2/sdk/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .callbackExecutor { answers.put(it) }
            .build()
            .create(PaymentsService::class.java)
        repository = ADCBTouchPointsRepository(service)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun fetch(body: String): List<Resource<*>> {
        val seen = ArrayList<Resource<*>>()
        // Registered before the request starts, so the LOADING status is captured ahead of the
        // answer; observeForever needs no lifecycle owner.
        repository.touchPointDataLD.observeForever { seen.add(it) }
        server.enqueue(MockResponse().setBody(body))
        // The amount field is only sent here; neither test inspects the request body.
        repository.getTouchPointsData(FormBody.Builder().add("amount", "500").build())
        // Waits up to 10 seconds for Retrofit to hand over its callback, then runs it. The !!
        // fails the test if no answer arrived in time.
        answers.poll(10, TimeUnit.SECONDS)!!.run()
        return seen
    }

    @Test
    fun aSuccessfulAnswerGivesThePageDataAfterLoading() {
        val seen = fetch("""{"response":{"status":"success","touchpoint_data":{"balance":"120","currency":"AED","min_limit":"10"}}}""")

        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.SUCCESS), seen.map { it.status })
        // Entry 1 is the SUCCESS value; its data is the touchpoint_data object from the body,
        // parsed into TouchPointData.
        assertEquals("120", (seen[1].data as TouchPointData).balance)
        assertEquals("/v2/sdk/get_touchpoints_data", server.takeRequest().path)
    }

    @Test
    fun anAnswerThatIsNotASuccessIsAnError() {
        val seen = fetch("""{"response":{"status":"failed","touchpoint_data":{"balance":"120"}}}""")

        assertEquals(listOf(Resource.Status.LOADING, Resource.Status.ERROR), seen.map { it.status })
    }
}
