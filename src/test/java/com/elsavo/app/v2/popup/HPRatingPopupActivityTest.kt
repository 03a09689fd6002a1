/*
 * Tests for the order rating pop-up, which takes an order number from its intent extra, fetches
 * that order's details and shows them in a dialog fragment tagged HPAskPermissionDialog. The
 * dispatcher answers only the details request for order A-17, with ORDER, and every other path
 * gets 404. Picking a rating hands off to HPRatingActivityV2 with the order's id, number and
 * rating and closes the pop-up. An unknown order ends in an "Invalid Order" toast and the pop-up
 * finishing.
 */
package com.elsavo.app.v2.popup

import android.content.Intent
import androidx.databinding.DataBindingUtil
import app.ui.binding.HeaderBarBinding
import app.ui.binding.RestaurantInfoBinding
import com.elsavo.app.v2.rating.HPRatingActivityV2
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.idleUntil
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
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

// Run under the app itself (ElsaVoApp), as the pop-up's request and tracking need.
@RunWith(AppHostRunner::class)
class HPRatingPopupActivityTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                // Both the endpoint and the orderNumber query must match, so B-1 in the second
                // test falls through to 404.
                return if (path.contains("v1/orders/details") && path.contains("orderNumber=A-17")) MockResponse().setBody(ORDER)
                else MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        // Unlike the pincode test, no user JSON is passed here.
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    private fun open(orderNumber: String): HPRatingPopupActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPRatingPopupActivity::class.java)
            .putExtra("intent_rating_data", "{\"OrderNumber\":\"$orderNumber\"}")
        val controller = Robolectric.buildActivity(HPRatingPopupActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun theOrdersRatingPopupShowsTheOrderAndAPickedRatingOpensTheFullRating() {
        val popup = open("A-17")
        // The dialog's view exists only once the details answer has been handled, so the wait is
        // on the view and not on the fragment.
        idleUntil { popup.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog")?.view != null }
        val dialog = popup.supportFragmentManager.findFragmentByTag("HPAskPermissionDialog")!!
        val binding = DataBindingUtil.getBinding<RestaurantInfoBinding>(dialog.requireView())!!

        assertEquals("A-17", binding.tvTitle.text.toString())
        // "3 Items" comes from ProductCount 3 in ORDER.
        assertEquals("3 Items", binding.tvImagesText.text.toString())

        // The rating view's click callback is called directly with 4, without touching a star.
        binding.ratingView.onRatingClick!!.invoke(4)
        val next = shadowOf(popup).nextStartedActivity
        assertEquals(HPRatingActivityV2::class.java.name, next.component?.className)
        val data = next.getParcelableExtra<HPRatingActivityV2.RatingIntentData>("intent_rating_data")!!
        // orderId 17 comes from OrderId in the server's answer, since the extra carries only the
        // order number.
        assertEquals(listOf<Any?>(17, "A-17", 4), listOf(data.orderId, data.OrderNumber, data.orderRating))
        assertEquals("rating_modal", next.getStringExtra("source"))
        assertTrue(popup.isFinishing)
    }

    @Test
    fun anOrderTheServerDoesNotGiveShowsInvalidOrderAndCloses() {
        val popup = open("B-1")
        idleUntil { popup.isFinishing }

        assertTrue(popup.isFinishing)
        // The toast uses a custom view bound with HeaderBarBinding, so its text is read from the
        // binding's titleText.
        assertEquals("Invalid Order", DataBindingUtil.getBinding<HeaderBarBinding>(ShadowToast.getLatestToast().view!!)!!.titleText.text.toString())
    }

    private companion object {
        const val ORDER = "{\"response\":{\"OrderId\":17,\"OrderNo\":\"A-17\",\"ProductCount\":3," +
            "\"CreationDatetime\":\"2026-01-05T09:00:00\",\"DeliveredAt\":\"2026-01-05T18:30:00\"}}"
    }
}
