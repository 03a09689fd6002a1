/*
 * Robolectric tests for HPCrystalActivity against a MockWebServer that answers the page, section
 * and polling endpoints and records every path. A test may swap the page answer before open, which
 * starts the activity for order ORD-9. Assertions then read the screen's widget list through
 * widgetIds once settle has pumped the main looper until the expected state shows. The page's
 * PollingConfig drives a fallback poll whose answer makes the screen fetch sections and merge them
 * by section id.
 */
package com.elsavo.app.v2.crystal

import android.content.Intent
import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.hpuikit.models.CTAAction
import com.google.gson.JsonParser
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.hptextimagetype6.HpTextImageType6WidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

// Run under the app itself (ElsaVoApp), as the screen's requests and tracking need.
@RunWith(AppHostRunner::class)
class HPCrystalActivityTest {

    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()
    /**
     * Defaults to PAGE with its polling config; tests that want no polling strip it with replace.
     */
    private var page: MockResponse = MockResponse().setBody(PAGE)

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                paths.add(path)
                return when {
                    path.contains("consumer/map/polling") -> MockResponse().setBody(POLL)
                    // Section is matched before page because the page path is a prefix of the
                    // section path.
                    path.contains("consumer/crystal_page/section") -> MockResponse().setBody(SECTION)
                    path.contains("consumer/crystal_page") -> page
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    private fun open(): HPCrystalActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HPCrystalActivity::class.java)
            .putExtra("ORDER_NUMBER", "ORD-9")
        val controller = Robolectric.buildActivity(HPCrystalActivity::class.java, intent)
        // The theme is set on the created activity before setup, since setup runs onCreate and
        // inflates the views.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Up to 1000 rounds of idle plus 10 ms sleep, about 10 s; it returns silently when time runs
     * out, so the assertions that follow do the failing.
     */
    private fun settle(until: () -> Boolean) {
        for (i in 0 until 1000) {
            shadowOf(Looper.getMainLooper()).idle()
            if (until()) break
            Thread.sleep(10)
        }
    }

    private fun widgetIds(screen: HPCrystalActivity): List<String?> {
        // Only HpTextImageType6WidgetConfig entries count; the ids come from each one's text image
        // data.
        val adapter = screen.findViewById<RecyclerView>(R.id.crystal_rv).adapter as HPWidgetAdapter
        return adapter.currentList.filterIsInstance<HpTextImageType6WidgetConfig>()
            .map { it.getTextImageData()?.widgetId }
    }

    @Test
    fun theOrdersPageIsShownAsItsWidgets() {
        page = MockResponse().setBody(PAGE.replace(POLLING, ""))
        val screen = open()
        settle { widgetIds(screen).size == 2 }

        assertEquals(listOf("eta", "items"), widgetIds(screen))
        // The first path asked is the page, carrying the order number from the intent.
        assertTrue(paths.first().contains("OrderNumber=ORD-9"))
    }

    @Test
    fun aPollThatAsksForTheSectionsReplacesTheWidgetOfTheSameSection() {
        val screen = open()
        // SECTION carries ids 2 and 7: id 2 replaces items with items-updated, while id 7, absent
        // from the page, is not added.
        settle { widgetIds(screen) == listOf("eta", "items-updated") }

        assertEquals(listOf("eta", "items-updated"), widgetIds(screen))
        assertTrue(paths.any { it.contains("consumer/map/polling") })
    }

    @Test
    fun payNowAsksForTheOrdersPaymentOnlyForAnAmountToPay() {
        page = MockResponse().setBody(PAGE.replace(POLLING, ""))
        val screen = open()
        val viewModel = ViewModelProvider(screen)[HPCrystalVM::class.java]
        fun payNow(amount: Int) = viewModel.handleCtaAction(
            CTAAction("ORDER_PAYMENT_V2", JsonParser.parseString("""{"PaymentEnabled":"1","PayableAmount":"$amount","OrderId":"5"}"""))
        )
        // A payable amount of 0 sends no payment request, checked after 50 rounds of idling.
        payNow(0)
        repeat(50) { shadowOf(Looper.getMainLooper()).idle(); Thread.sleep(10) }
        assertTrue(paths.none { it.contains("account/orderPaymentsInfo") })

        payNow(250)
        // Pay-now shows its loader for 200 ms on the main thread before it asks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
        settle { paths.any { it.contains("account/orderPaymentsInfo") } }
        assertTrue(paths.any { it.contains("account/orderPaymentsInfo") })
    }

    @Test
    fun aFailedPageOffersARetry() {
        page = MockResponse().setResponseCode(500).setBody("{}")
        val screen = open()
        // The retry view lives in HPCrystalFragment's child fragment manager, not the activity's.
        val fragment = screen.supportFragmentManager.findFragmentByTag("HPCrystalFragment")!!
        settle { fragment.childFragmentManager.findFragmentByTag("HPRetryView") != null }
        assertNotNull(fragment.childFragmentManager.findFragmentByTag("HPRetryView"))
    }

    private companion object {
        /**
         * Starts with a comma so removing it from PAGE leaves valid JSON; a 600000 ms interval
         * with no cool-off lets the first poll happen during the test.
         */
        const val POLLING =
            ""","PollingConfig":{"FallbackPollingUrl":"consumer/map/polling","FallbackPollingInterval":600000,"FallbackPollingCoolOffDuration":0}"""
        const val PAGE =
            """{"response":{"Sections":[{"SectionType":"HP_WIDGET_TEXT_IMAGE_6","SectionId":1,"SectionData":{"WidgetId":"eta"}},{"SectionType":"HP_WIDGET_TEXT_IMAGE_6","SectionId":2,"SectionData":{"WidgetId":"items"}}]$POLLING}}"""
        /**
         * The poll tells the screen to GET the section endpoint, which the dispatcher answers with
         * SECTION.
         */
        const val POLL =
            """{"response":{"Type":"UPDATE_CRYSTAL_TRACKING","Data":{"PollConfig":{"GetPoll":true},"EndpointData":{"Endpoint":"consumer/crystal_page/section","Method":"GET","Source":"ORDER_CRYSTAL_POLLING"}}}}"""
        const val SECTION =
            """{"response":{"Sections":[{"SectionType":"HP_WIDGET_TEXT_IMAGE_6","SectionId":2,"SectionData":{"WidgetId":"items-updated"}},{"SectionType":"HP_WIDGET_TEXT_IMAGE_6","SectionId":7,"SectionData":{"WidgetId":"new"}}]}}"""
    }
}
