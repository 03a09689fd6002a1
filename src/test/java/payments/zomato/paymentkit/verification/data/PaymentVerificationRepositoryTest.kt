/*
 * Checks how PaymentVerificationRepository, built on PaymentStatusFetcherImpl, polls the
 * payment-status endpoint: it posts the track id, and the status answer sets paymentStatusLD and
 * the verification result. setUp replaces PaymentsGlobalStore.globalService with a Retrofit
 * service on the mock server whose callbacks are queued instead of run. Each test therefore
 * chooses when an answer is delivered by taking one Runnable from answers and running it on the
 * test thread. setUp sets this global service before any test makes a repository.
 */
package payments.zomato.paymentkit.verification.data

import android.app.Application
import com.zomato.android.zcommons.utils.GsonProvider
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class PaymentVerificationRepositoryTest {

    private val server = MockWebServer()

    // Retrofit's answers are handed back here and run on the test's main thread, as the app's
    // main-thread executor would.
    private val answers = LinkedBlockingQueue<Runnable>()

    @Before
    fun setUp() {
        server.start()
        // The base URL ends in /v2/sdk/, which is why the status request arrives at
        // /v2/sdk/verify_payment_status.
        PaymentsGlobalStore.globalService = Retrofit.Builder()
            .baseUrl(server.url("/v2/sdk/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .callbackExecutor { answers.put(it) }
            .build()
            .create(PaymentsService::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    private fun verify(body: String): PaymentVerificationRepository {
        // Makes a new repository for track id trk-7, queues one answer and delivers the first
        // callback. poll returns null if nothing arrives within ten seconds, and the !! then fails
        // the test.
        val repository = PaymentVerificationRepository(PaymentStatusFetcherImpl(), InitModel("trk-7", "Verifying"))
        server.enqueue(MockResponse().setBody(body))
        repository.startPolling()
        answers.poll(10, TimeUnit.SECONDS)!!.run()
        return repository
    }

    @Test
    fun aSuccessfulStatusEndsTheVerificationAsPaid() {
        val repository = verify("""{"response":{"status":"success","track_id":"trk-7","message":"Paid"}}""")

        // A success status maps to 0 on paymentStatusLD.
        assertEquals(0, repository.paymentStatusLD().value)
        val result = repository.getVerificationResult()
        assertTrue(result.status)
        assertEquals("trk-7", result.trackId)
        val request = server.takeRequest()
        assertEquals("/v2/sdk/verify_payment_status", request.path)
        assertTrue(request.body.readUtf8().contains("track_id=trk-7"))
    }

    @Test
    fun aFailedStatusEndsTheVerificationWithTheServersMessage() {
        val repository = verify("""{"response":{"status":"failed","track_id":"trk-7","message":"Declined by bank"}}""")

        // A failed status maps to 1, and the result's message is the server's message.
        assertEquals(1, repository.paymentStatusLD().value)
        val result = repository.getVerificationResult()
        assertFalse(result.status)
        assertEquals("Declined by bank", result.message)
    }

    @Test
    fun aPendingAnswerAfterStopPollingSendsNoFurtherRequest() {
        // Two pending answers with poll_interval 0 are queued, so any further poll would find an
        // answer already waiting.
        val pending = """{"response":{"status":"pending","track_id":"trk-7","poll_interval":0}}"""
        server.enqueue(MockResponse().setBody(pending))
        server.enqueue(MockResponse().setBody(pending))
        val repository = PaymentVerificationRepository(PaymentStatusFetcherImpl(), InitModel("trk-7", "Verifying"))
        repository.startPolling()
        // stopPolling runs before the first answer is delivered, so the pending answer arrives
        // after polling has stopped.
        repository.stopPolling()
        answers.poll(10, TimeUnit.SECONDS)!!.run()

        // Takes the first request; the second takeRequest must then time out after two seconds and
        // return null.
        server.takeRequest()
        assertNull(server.takeRequest(2, TimeUnit.SECONDS))
    }
}
