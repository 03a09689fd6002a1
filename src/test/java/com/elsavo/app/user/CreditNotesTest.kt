/*
 * Tests the credit-note flow. CreditNotesListDialogActivity is started with an order number and
 * two notes, and CreditNoteDetailActivity is then built from the intent the list fires on a row
 * tap. The server answers only order/creditnote paths, with DETAIL, and logs each path in asked,
 * so the detail screen's single fetch and its query can be checked. The checks show the list
 * ordered newest first, and the detail grouping products by category name so that "Dairy" and
 * "dairy" share one group with a count and a total.
 */
package com.elsavo.app.user

import android.view.ViewGroup
import android.widget.TextView
import android.content.Intent
import app.model2.CreditNote
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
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
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(AppHostRunner::class)
class CreditNotesTest {

    private val server = MockWebServer()
    private val asked = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                asked += request.path.orEmpty()
                return if (request.path.orEmpty().contains("order/creditnote")) MockResponse().setBody(DETAIL)
                else MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theOrdersNotesListNewestFirstAndAPickedNoteShowsItsProductsByCategory() {
        // The second note is the later one and the only one with a refund text; the first uses
        // CreditNote's remaining defaults.
        val notes = listOf(
            CreditNote("CN-1", "2026-03-01T10:00:00", 40.0),
            CreditNote("CN-2", "2026-03-05T09:00:00", 42.5, "Delivery charge refunded")
        )
        val list = Robolectric.buildActivity(
            CreditNotesListDialogActivity::class.java,
            Intent().putExtra("intent_credit_notes_info", CreditNotesListDialogActivity.CreditNoteInfo("ORD-9", notes))
        ).setup().get()
        val rows = list.findViewById<ViewGroup>(R.id.credit_notes_list_parent_list)
        // CN-2 comes first, so rows are ordered by creation time, newest first, not by input
        // order.
        assertEquals(listOf("CN-2", "CN-1"), (0 until rows.childCount).map {
            rows.getChildAt(it).findViewById<TextView>(R.id.row_credit_number).text.toString()
        })
        assertEquals("Delivery charge refunded", rows.getChildAt(0).findViewById<TextView>(R.id.refund_text).text.toString())

        // Tapping a row starts the detail screen and finishes the list.
        rows.getChildAt(0).performClick()
        val opened = shadowOf(list).nextStartedActivity
        assertEquals(CreditNoteDetailActivity::class.java.name, opened.component?.className)
        assertTrue(list.isFinishing)

        // The captured intent carries what the detail screen needs: the order number and the
        // picked note.
        val detail = Robolectric.buildActivity(CreditNoteDetailActivity::class.java, opened).setup().get()
        assertEquals("Order number : ORD-9", detail.findViewById<TextView>(R.id.subtitleText).text.toString())
        val groups = detail.findViewById<ViewGroup>(R.id.credit_note_product_list_parent)
        // Two groups appear once DETAIL is loaded: one for "Dairy" and "dairy" together, one for
        // Vegetables.
        await { groups.childCount.takeIf { it == 2 } }
        // Exactly one fetch was made, with the picked note's number as its query.
        assertTrue(asked.single().contains("creditNoteNumber=CN-2"))
        // The note's 42.5 is shown with two decimals as 42.50.
        assertEquals("Amount: ₹42.50", detail.findViewById<TextView>(R.id.amount_text).text.toString())
        val dairy = groups.getChildAt(0)
        assertEquals("dairy", dairy.findViewById<TextView>(R.id.header_category_name).text.toString())
        // The count is of products, milk and Butter, not quantities, which would be 2 + 1 = 3.
        assertEquals("2 items", dairy.findViewById<TextView>(R.id.header_item_count).text.toString())
        // The header total is the sum of the group's credit amounts: 20.0 + 10.0 = 30.00.
        assertEquals("₹30.00", dairy.findViewById<TextView>(R.id.header_total_price).text.toString())
        val products = dairy.findViewById<ViewGroup>(R.id.category_product_list)
        // Butter comes before milk, although milk comes first in DETAIL.
        assertEquals(listOf("Butter", "milk"), (0 until products.childCount).map {
            products.getChildAt(it).findViewById<TextView>(R.id.row_product_name).text.toString()
        })
        assertEquals("Vegetables", groups.getChildAt(1).findViewById<TextView>(R.id.header_category_name).text.toString())
    }

    private companion object {
        /**
         * Two of the three products differ only in the case of their category name, which is what
         * exercises the grouping.
         */
        const val DETAIL = "{\"response\":{\"CreditNoteNumber\":\"CN-2\",\"CreditAmount\":42.5," +
            "\"CreationDateTime\":\"2026-03-05T09:00:00\",\"Products\":[" +
            "{\"ProductId\":3,\"ProductName\":\"milk\",\"CategoryName\":\"Dairy\",\"CreditAmount\":20.0,\"CreditQuantity\":2,\"QuantityDelivered\":10,\"MeasurementUnit\":\"l\"}," +
            "{\"ProductId\":4,\"ProductName\":\"Tomato\",\"CategoryName\":\"Vegetables\",\"CreditAmount\":12.5,\"CreditQuantity\":1,\"QuantityDelivered\":5,\"MeasurementUnit\":\"kg\"}," +
            "{\"ProductId\":5,\"ProductName\":\"Butter\",\"CategoryName\":\"dairy\",\"CreditAmount\":10.0,\"CreditQuantity\":1,\"QuantityDelivered\":4,\"MeasurementUnit\":\"pc\"}]}}"
    }
}
