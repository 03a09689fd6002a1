/*
 * Tests HPCheckoutRepository.placeOrder against a MockWebServer with no signed-in user. Each test
 * queues a single reply and reads the pair that placeOrder returns: the placed result on success,
 * or on a 400 an error carrying the server's message and the endpoint it came from.
 */
package com.elsavo.app.v2.checkout

import android.app.Application
import com.evdara.app.TestServer
import app.model2.PlaceOrderRequestPOJO
import com.elsavo.network.NetworkConstants
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * A plain Application replaces the app's own, so none of its startup runs for these tests.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HPCheckoutRepositoryTest {

    private val server = MockWebServer()
    /**
     * The repository gets a scope on Dispatchers.IO, and runBlocking in each test waits for the
     * suspending call.
     */
    private val repository = HPCheckoutRepository(CoroutineScope(Dispatchers.IO))

    @Before
    fun pointTheAppAtTheServer() {
        TestServer.start(server, user = null)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun placingAnOrderPostsTheRequestAndGivesTheRepliesResponse() = runBlocking {
        // Queued replies are served in order, one per request.
        server.enqueue(MockResponse().setBody("{\"response\":{\"PaymentGuid\":42,\"OnlineAmount\":150.5}}"))

        val (placed, error) = repository.placeOrder(PlaceOrderRequestPOJO(outletId = 7, isWalletUsed = true))

        // Blocks until the repository's request has arrived.
        val request = server.takeRequest()
        assertEquals("POST", request.method)
        assertEquals("/order/placeorder", request.path)
        // The request body carries the outlet id under the JSON key "OutletId".
        assertTrue(request.body.readUtf8().contains("\"OutletId\":7"))
        assertEquals(42, placed?.paymentGuid)
        assertEquals(150.5, placed?.onlineAmount)
        assertNull(error)
    }

    @Test
    fun aRefusedOrderGivesTheErrorOfItsRequest() = runBlocking {
        server.enqueue(MockResponse().setResponseCode(400).setBody("{\"error\":{\"code\":\"CART_EMPTY\",\"message\":\"Your cart is empty\"}}"))

        val (placed, error) = repository.placeOrder(PlaceOrderRequestPOJO(outletId = 7))

        assertNull(placed)
        // On a 400 the error keeps the server's message, and requestType is the place-order
        // endpoint.
        assertEquals("Your cart is empty", error?.error?.message)
        assertEquals(NetworkConstants.Endpoints.placeOrder, error?.requestType)
    }
}
