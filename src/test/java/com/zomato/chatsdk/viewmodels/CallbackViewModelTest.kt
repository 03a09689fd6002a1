/*
 * Runs CallbackViewModel against a MockWebServer whose dispatcher answers the token, create,
 * cancel and retry calls, and logs create bodies and cancels in requests. ChatTestSetup.start is
 * given the server, and each test builds the view model from a CallbackRepository over the CHAT
 * Retrofit service. Results arrive asynchronously, so before asserting, each step polls the view
 * model's LiveData with awaitUntil. Teardown stops the server through TestServer.
 */
package com.zomato.chatsdk.viewmodels

import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.ChatTestSetup.ACCESS_TOKEN
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatcorekit.network.service.ChatCoreCallbackApiService
import com.zomato.chatsdk.repositories.CallbackRepository
import com.zomato.commons.network.retrofit.RetrofitHelper
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The call-back screen's view model (its screen waits) against the chat's services on a MockWebServer. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallbackViewModelTest {

    private val server = MockWebServer()
    /**
     * This is the status code for the retry endpoint. It is read at each dispatch, so a test sets
     * it before it builds the view model.
     */
    private var retryCode = 200
    /**
     * Requests are written from MockWebServer's dispatch threads and read by the test, so a
     * thread-safe list is used.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAndTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    // The token request is matched first, so it is answered whatever its headers.
                    // Every later request without an access-token header of t1 gets a 401.
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setBody(ACCESS_TOKEN)
                    request.getHeader("access-token") != "t1" -> MockResponse().setResponseCode(401).setBody("{}")
                    // endsWith keeps the create branch from catching cancel and retry, whose paths
                    // also contain user/callback.
                    path.endsWith("user/callback") -> {
                        requests.add("create " + request.body.readUtf8())
                        MockResponse().setBody(SESSION)
                    }
                    path.endsWith("user/callback/cancel") -> {
                        requests.add("cancel")
                        MockResponse().setBody("{\"session\":{\"status\":\"cancelled\"}}")
                    }
                    // The error body is sent with whatever code is set, so a 200 retry also
                    // carries it. A 503 makes the view model report ERROR with this message.
                    path.endsWith("user/callback/retry") -> MockResponse().setResponseCode(retryCode)
                        .setBody("{\"error\":{\"message\":\"No agent is free\"}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        ChatTestSetup.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    private fun viewModel() =
        CallbackViewModel(CallbackRepository(RetrofitHelper.getService(ChatCoreCallbackApiService::class.java, "CHAT")))

    @Test
    fun theServersSessionIsShownAndCancelSendsTheCancel() {
        val viewModel = viewModel()
        // The extras map and the conversation id are both expected in the create request's JSON
        // body, as the check on requests[0] shows.
        viewModel.startCallback(hashMapOf("order_id" to "7"), "c1")
        awaitUntil { viewModel.pageLoadedLiveData.value == true }
        assertEquals("We will call you shortly", viewModel.sessionLiveData.value?.statusMessage?.text)
        assertTrue(viewModel.isCallActive())
        assertTrue(requests[0], requests[0].contains("\"conversation_id\":\"c1\"") && requests[0].contains("\"order_id\":\"7\""))

        viewModel.cancelCallback()
        // The cancel response's session replaces the shown one, so its status then reads
        // cancelled.
        awaitUntil { viewModel.cancelCallbackLiveData.value?.status == ResponseStatus.SUCCESS }
        assertEquals("cancel", requests[1])
        assertEquals("cancelled", viewModel.sessionLiveData.value?.status)
    }

    @Test
    fun aRefusedRetryIsReportedWithTheServersMessage() {
        retryCode = 503
        val viewModel = viewModel()
        // A null extras map still creates the session and loads the page.
        viewModel.startCallback(null, "c1")
        awaitUntil { viewModel.pageLoadedLiveData.value == true }
        viewModel.retryCallback(CallbackViewModel.CallbackAction.RETRY)
        // callbackActionLiveData pairs the response with the action that produced it, and the
        // second item is checked below.
        awaitUntil { viewModel.callbackActionLiveData.value?.first?.status == ResponseStatus.ERROR }
        val result = viewModel.callbackActionLiveData.value!!
        assertEquals(CallbackViewModel.CallbackAction.RETRY, result.second)
        assertEquals("No agent is free", result.first?.error?.errorInfo?.errorMessage?.message)
        // A refused retry leaves the call still active.
        assertTrue(viewModel.isCallActive())
    }

    private companion object {
        /**
         * This is the create response body. Its status_message text is what sessionLiveData
         * exposes to the screen.
         */
        const val SESSION = "{\"conversation_id\":\"c1\",\"session\":{\"status\":\"active\"," +
            "\"status_message\":{\"text\":\"We will call you shortly\"}}}"
    }
}
