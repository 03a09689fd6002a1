/*
 * Runs the Retrofit UpiBindingApiService against a local MockWebServer. It checks the request line
 * each suspend call sends, how a JSON reply is parsed, and how an HTTP error surfaces. setUp
 * starts the server and points a fresh service at it before each test, and tearDown shuts the
 * server down.
 */
package payments.zomato.upibind.flows.onboarding.network

import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import payments.zomato.upibind.network.ApiClient
import retrofit2.HttpException
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class UpiBindingApiServiceTest {

    private val server = MockWebServer()
    private lateinit var service: UpiBindingApiService

    @Before
    fun setUp() {
        server.start()
        // The service uses the Gson from ApiClient.getGson(), so the snake_case keys in the canned
        // replies are mapped by that Gson's rules.
        service = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(ApiClient.getGson()))
            .build().create(UpiBindingApiService::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theBankPageFromTheServerGivesItsPopularBanksAndAllBanks() = runBlocking {
        server.enqueue(MockResponse().setBody("""{"status":"success",
            "popular_banks":{"title":{"text":"Popular banks"},"banks":[{"bank_id":7,"image_text_snippet_item":{"title":{"text":"Bank Seven"}}}]},
            "all_banks":{"title":{"text":"All banks"},"banks":[{"bank_id":7},{"bank_id":9}]}}"""))

        val page = service.fetchBanks("device-1", "onboarding")

        // The call has already completed, so the recorded request is available at once.
        val request = server.takeRequest()
        assertEquals("/gw/upi/v1/bank?device_id=device-1&flow_type=onboarding", request.path)
        assertEquals("success", page.status)
        assertEquals("Popular banks", page.popularBanks?.title?.text)
        // The popular_banks object's "banks" array is read into popularBanks, and each bank's
        // image_text_snippet_item into popularBankData.
        assertEquals("Bank Seven", page.popularBanks?.popularBanks?.single()?.popularBankData?.titleData?.text)
        // A bank with no snippet still parses, keeping only its id.
        assertEquals(listOf(7, 9), page.allBanks?.banks?.map { it?.bankId })
    }

    @Test
    fun aRefusedAccountListIsThrownToTheCaller() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(500))

        // With a 500 reply the suspend call throws retrofit2.HttpException instead of returning a
        // body; runCatching keeps that exception for the checks.
        val failure = runCatching {
            service.fetchBankAccounts("device-1", "7", "onboarding", "flow-1", "Bank Seven", "false")
        }.exceptionOrNull()

        assertTrue(failure is HttpException)
        assertEquals(500, (failure as HttpException).code())
        // Only the first two query parameters are checked; the rest of the URL is left open.
        assertTrue(server.takeRequest().path!!.startsWith("/gw/upi/v1/bank-accounts?device_id=device-1&bank_id=7"))
    }
}
