/*
 * Checks, against one MockWebServer that the whole class shares, what the kit's network stack adds
 * to each request and how it handles a 403. service configures ApiConfig with a service type, a
 * country, an old token, a token source and optional credentials, then builds an InitService on
 * the server's URL. The first test reads the recorded headers and form fields; the second queues
 * four replies and counts the token reads.
 */
package api

import android.app.Application
import app.navigation.ContentSource
import okhttp3.FormBody
import okhttp3.RequestBody
import okhttp3.ResponseBody
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import retrofit2.Call
import retrofit2.http.Body
import retrofit2.http.POST

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class RequirementsInterceptorTest {

    interface InitService {
        @POST("init")
        fun init(@Body body: RequestBody): Call<ResponseBody>
    }

    private class FixedToken(private val token: String) : ContentSource() {
        /**
         * The count of fresh-token reads, which the retry test compares with the number of
         * retries.
         */
        var reads = 0
        override fun readContent(): String {
            reads++
            return token
        }
    }

    private fun service(tokenSource: ContentSource, contract: OrderDetailsContract?): InitService {
        ApiConfig.initialize("grocery", "1", "old-token", tokenSource, contract)
        // The provider keeps the sandbox's first Retrofit, which an earlier test may have made for another URL.
        val url = server.url("/v2/sdk/")
        // newBuilder copies the provider's Retrofit with its client and interceptors and only
        // replaces the base URL.
        return RetrofitProvider.getRetrofit(url.toString()).newBuilder().baseUrl(url).build().create(InitService::class.java)
    }

    @Test
    fun requestsCarryTheKitHeadersTheBusinessCredentialsAndTheServiceInTheForm() {
        server.enqueue(MockResponse().setBody("{}"))
        // The contract supplies the authorization value "Basic abc", a blank value, a null and the
        // force-server value "server-2", as the asserts below read them.
        val api = service(FixedToken("t"), OrderDetailsContract("Basic abc", "", null, "server-2"))

        val response = api.init(FormBody.Builder().add("app_id", "com.evdara.app").build()).execute()

        val recorded = server.takeRequest()
        assertEquals(200, response.code())
        assertEquals("/v2/sdk/init", recorded.path)
        assertEquals("sample_pas_android_sdk", recorded.getHeader("X-CONSUMER"))
        assertEquals("Basic abc", recorded.getHeader("AUTHORIZATION"))
        assertEquals("server-2", recorded.getHeader("FORCESERVER"))
        // A blank credential adds no header.
        assertNull(recorded.getHeader("CLIENT_BASE_URL"))
        val form = recorded.body.readUtf8().split("&").toSet()
        // service_type and country_id come from ApiConfig.initialize and are added beside the
        // caller's app_id; comparing sets makes the order of the fields irrelevant.
        assertEquals(setOf("app_id=com.evdara.app", "service_type=grocery", "country_id=1"), form)
    }

    @Test
    fun aForbiddenReplyIsRetriedOnceAfterAFreshToken() {
        // Four replies for two calls: the first call gets a 403 and then 200 on its retry, and the
        // second call gets 403 on both tries.
        server.enqueue(MockResponse().setResponseCode(403))
        server.enqueue(MockResponse().setBody("{}"))
        server.enqueue(MockResponse().setResponseCode(403))
        server.enqueue(MockResponse().setResponseCode(403))
        val tokens = FixedToken("new-token")
        val api = service(tokens, null)

        val first = api.init(FormBody.Builder().build()).execute()
        val second = api.init(FormBody.Builder().build()).execute()
        // All four requests are taken, so none is left queued for the next test's takeRequest.
        repeat(4) { server.takeRequest() }

        assertEquals(200, first.code())
        // The retry is the last try: a 403 after it reaches the caller.
        assertEquals(403, second.code())
        // One token read for each of the two retries.
        assertEquals(2, tokens.reads)
    }

    companion object {
        /**
         * It is started once before the first test and shut down after the last, so requests and
         * replies carry over between tests unless each test takes them all.
         */
        private val server = MockWebServer()

        @BeforeClass
        @JvmStatic
        fun startServer() = server.start()

        @AfterClass
        @JvmStatic
        fun stopServer() = server.shutdown()
    }
}
