/*
 * Tests HPChangeDeliverySlotBottomSheet, which loads delivery slots for the package in its
 * argument, shows them as slot widgets with the existing slot picked, and on Change puts the new
 * slot to the checkout. The answer reaches the opener as a string fragment result under
 * "fragment_result_checkout_request_key", and then the sheet dismisses. The dispatcher records
 * every request, so the slots request is the first one recorded and the checkout PUT is the last.
 */
package com.elsavo.app.v2.popup.changedeliveryslot

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hpdeliveryslot.GarreLiaSlotWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.google.gson.JsonParser
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The change-delivery-slot sheet: the server's slots, a new pick enabling Change, which puts the slot to the checkout. */
@RunWith(AppHostRunner::class)
class HPChangeDeliverySlotBottomSheetTest {

    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                requests += request
                val path = request.path!!
                return when {
                    path.contains("consumer/onboarding/deliveryTimeSlots") -> MockResponse().setBody(SLOTS)
                    path.contains("consumer/checkout") -> MockResponse().setBody("{\"response\":{}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theSheetShowsTheSlotsAndChangePutsThePickedSlotToTheCheckout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var answer: String? = null
        // The listener is registered before the sheet shows so the answer given on Change is
        // delivered.
        activity.supportFragmentManager.setFragmentResultListener("fragment_result_checkout_request_key", activity) { _, bundle ->
            answer = bundle.getString("fragment_result_checkout_data_key")
        }
        HPChangeDeliverySlotBottomSheet.newInstance(DATA).show(activity.supportFragmentManager, HPChangeDeliverySlotBottomSheet.tag)
        activity.supportFragmentManager.executePendingTransactions()
        val sheet = activity.supportFragmentManager.findFragmentByTag(HPChangeDeliverySlotBottomSheet.tag)!!
        val root = sheet.requireView()
        val list = root.findViewById<RecyclerView>(com.evdara.app.R.id.rvWidgets)
        // Waiting for a non-empty list means the slots answer has been bound; the filter then
        // keeps only the slot widgets.
        val slots = await { (list.adapter as HPWidgetAdapter).currentList.takeIf { it.isNotEmpty() } }
            .filterIsInstance<GarreLiaSlotWidgetConfig>()

        // packageId 9 comes from the Id in DeliveryPackage, a JSON string nested in DATA.
        assertTrue(requests.first().path!!.contains("packageId=9"))
        assertEquals(listOf("9 AM - 12 PM", "2 PM - 6 PM"), slots.map { it.timeSlot })
        // The first slot starts selected because its Id 11 equals ExistingSlotID 11.
        assertEquals(listOf(true, false), slots.map { it.selected })
        // tagText shows the Text of the answer's Tag.
        assertEquals("Fastest", root.findViewById<android.widget.TextView>(com.evdara.app.R.id.tagText).text.toString())
        val change = root.findViewById<View>(com.evdara.app.R.id.btnConfirm)
        // Change stays disabled while the pick is still the existing slot.
        assertFalse(change.isEnabled)

        // Picking the other slot enables Change, which puts it to the checkout and answers the opener.
        slots.first().vm!!.onWidgetAction("action_delivery_slot_clicked", slots[1])
        assertTrue(change.isEnabled)
        change.performClick()
        await { answer }
        val put = requests.last()
        assertEquals("PUT", put.method)
        val body = JsonParser.parseString(put.body.readUtf8()).asJsonObject
        // DeliverySlotId 12 is the second slot's Id, and PackageId 9 comes from DATA.
        assertEquals(12, body["DeliverySlotId"].asInt)
        assertEquals(9, body["PackageId"].asInt)
        shadowOf(Looper.getMainLooper()).idle()
        // After idling lets the dismiss complete, the sheet is gone.
        assertEquals(null, activity.supportFragmentManager.findFragmentByTag(HPChangeDeliverySlotBottomSheet.tag))
    }

    /**
     * Returns the reader's first non-null value, polling up to 300 rounds of 100 ms looper time
     * and a 10 ms sleep each.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the sheet never showed it")
    }

    private companion object {
        /**
         * DeliveryPackage holds escaped JSON text, not a nested object.
         */
        const val DATA = "{\"ExistingSlotID\":11,\"Source\":\"hp_checkout_deldet_shown\",\"DeliveryPackage\":\"{\\\"Id\\\":9}\"}"
        const val SLOTS = "{\"response\":{\"Tag\":{\"Text\":\"Fastest\"},\"deliveryTimeSlotsV2\":[" +
            "{\"Id\":11,\"TimeSlot\":\"9 AM - 12 PM\"},{\"Id\":12,\"TimeSlot\":\"2 PM - 6 PM\",\"PreSelectText\":\"Free delivery\"}]}}"
    }
}
