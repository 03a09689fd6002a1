/*
 * Calls ApiServiceProvider's service against a MockWebServer that answers from a queue, in order.
 * The base URL is set to the server before each test. A success reply is wrapped in HPResponse
 * with its headers. An error body is parsed into HPError, which gets the code that
 * NetworkErrorMapper picks for the status. The last test checks the mapper's tables of statuses
 * and exceptions directly.
 */
package com.elsavo.network

import app.networking.BaseUrlHolder
import com.elsavo.app.v2.network.HPResponse
import com.elsavo.app.v2.network.NetworkErrorMapper
import com.elsavo.app.v2.utilities.HPError
import com.elsavo.app.v2.utilities.HeaderUtils
import com.google.gson.JsonParseException
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ApiServiceProviderTest {

    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        // The server is started before url() is called, and url() needs the port that start()
        // assigns.
        server.start()
        // The base URL is handed over as a JSON object with networkURL. url("/") ends in a slash,
        // so relative paths are appended to it.
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"${server.url("/")}\"}")
    }

    @After
    fun stop() {
        server.shutdown()
    }

    @Test
    fun aSuccessfulReplyGivesItsBodyAndHeaders() = runBlocking {
        server.enqueue(MockResponse().setBody("{\"Name\":\"Outlet\"}").addHeader("X-App-Mode", "retail"))

        // The query map becomes the query string, so page 2 becomes "?page=2". The header map
        // becomes request headers.
        val reply = ApiServiceProvider.service().get("consumer/profile", hashMapOf("page" to 2), hashMapOf("Auth" to "t"))
        val response = HPResponse(reply.body(), null, HeaderUtils.headersToMap(reply.headers()))

        // takeRequest waits until the server has recorded the request.
        val request = server.takeRequest()
        assertEquals("/consumer/profile?page=2", request.path)
        assertEquals("t", request.getHeader("Auth"))
        assertTrue(response.isSuccess())
        // The JSON body comes back as a map.
        assertEquals(mapOf("Name" to "Outlet"), response.data)
        assertEquals("retail", response.headers?.get("X-App-Mode"))
    }

    @Test
    fun anErrorReplyGivesTheServersErrorAndTheStatusMapping() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(401).setBody("{\"error\":{\"code\":\"SESSION_EXPIRED\",\"message\":\"Log in again\"}}"))

        // The query map is empty, the body holds Qty, and there are no headers.
        val reply = ApiServiceProvider.service().put("consumer/cart", HashMap(), mapOf("Qty" to 1), HashMap())
        // The error body's stream can be read only once.
        val error = HPNetworkUtil.gson.fromJson(reply.errorBody()!!.string(), HPError::class.java)
        // A 401 maps to ForceLogout, as the table test below also shows.
        error.errorCode = NetworkErrorMapper.toErrorCode(reply.code())

        assertEquals("PUT", server.takeRequest().method)
        assertEquals("SESSION_EXPIRED", error.error?.code)
        assertEquals("Log in again", error.error?.message)
        assertSame(NetworkErrorMapper.ErrorCode.ForceLogout, error.errorCode)
        // An HPResponse carrying only an error does not report success.
        assertTrue(!HPResponse<Any>(error = error).isSuccess())
    }

    @Test
    fun statusesMapToTheirTypesAndOthersToNone() {
        assertSame(NetworkErrorMapper.ErrorType.BadRequestError, NetworkErrorMapper.getErrorType(400))
        // 401, 403 and 410 all mean unauthorized and all force a logout.
        listOf(401, 403, 410).forEach {
            assertSame(NetworkErrorMapper.ErrorType.UnauthorizedError, NetworkErrorMapper.getErrorType(it))
            assertSame(NetworkErrorMapper.ErrorCode.ForceLogout, NetworkErrorMapper.toErrorCode(it))
        }
        assertSame(NetworkErrorMapper.ErrorType.ServerError, NetworkErrorMapper.getErrorType(505))
        // 404 has no error type, and 500 has no error code.
        assertNull(NetworkErrorMapper.getErrorType(404))
        assertNull(NetworkErrorMapper.toErrorCode(500))
        // Only a JsonParseException gives ParseError. An IllegalStateException leaves the error
        // type null.
        assertNull(NetworkErrorMapper.toHPError("u", IllegalStateException("x")).errorType)
        assertSame(NetworkErrorMapper.ErrorType.ParseError, NetworkErrorMapper.toHPError("u", JsonParseException("x")).errorType)
    }
}
