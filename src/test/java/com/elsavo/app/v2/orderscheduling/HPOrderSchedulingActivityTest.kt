/*
 * Drives the order scheduling screen through its item schedule and payment pages against a
 * MockWebServer. The server's dispatcher answers four scheduling endpoints by path and records
 * each request's path and body. A test changes the pages or the setup reply through the mutable
 * fields before calling open(), since the dispatcher reads them only when a request arrives. The
 * checks work the page through its HPItemScheduleVM, then read the recorded request bodies, and
 * wait on each step with await because the list, the requests and their replies all land
 * asynchronously.
 */
package com.elsavo.app.v2.orderscheduling

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.orderscheduling.base.HPOrderSchedulingActivity
import com.elsavo.app.v2.orderscheduling.itemschedule.HPItemScheduleVM
import com.elsavo.app.v2.orderscheduling.payment.HPSchedulePaymentFragment
import com.elsavo.app.v2.popup.HPDatePickerPopup
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcheckboxsteppertype1.HpCheckboxStepper1WidgetConfig
import com.elsavo.app.v2.widgets.hpheaderlist.HpHeaderListType1WidgetConfig
import com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2WidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.R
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

/**
 * Scheduling an order: the item schedule page from the server, a day and its quantity chosen with
 * a start date from the date picker, the setup sent and the payment page it opens, and the
 * schedule confirmed with the preselected payment method.
 */
@RunWith(AppHostRunner::class)
class HPOrderSchedulingActivityTest {

    private val server = MockWebServer()
    /**
     * The list is written from MockWebServer's dispatch threads and read on the test thread, hence
     * copy-on-write; each entry pairs a request path with its body.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * A test that needs the setup to fail replaces this before open(); the dispatcher hands back
     * this same response object.
     */
    private var setupReply = MockResponse().setBody(SETUP_REPLY)
    /**
     * Either page can be swapped per test, as the colour-free CTA test does.
     */
    private var itemPage = ITEM_PAGE
    private var paymentPage = PAYMENT_PAGE

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // readUtf8 consumes the body, so it is read once here and kept for the later
                // checks.
                requests += path to request.body.readUtf8()
                return when {
                    path.contains("consumer/order_scheduling_detail") -> MockResponse().setBody(itemPage)
                    path.contains("consumer/order_scheduling/setup") -> setupReply
                    path.contains("consumer/order_scheduling_payment_options") -> MockResponse().setBody(paymentPage)
                    path.contains("consumer/order_scheduling/confirm") -> MockResponse().setBody(CONFIRM_REPLY)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    /**
     * Opens the item schedule page for "product-12" and returns only once the ITEM_PAGE toolbar
     * title shows, so callers start with the page loaded.
     */
    private fun open(): HPOrderSchedulingActivity {
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), HPOrderSchedulingActivity::class.java)
            .putExtra("PageIdentifier", "ITEM_SCHEDULE_PAGE")
            .putExtra("PostbackParams", "product-12")
        val screen = Robolectric.buildActivity(HPOrderSchedulingActivity::class.java, intent).setup().get()
        assertEquals("Schedule order", await { screen.findViewById<TextView>(R.id.tvSchedule).text.toString().takeIf { it.isNotEmpty() } })
        return screen
    }

    /** The list's widgets once the adapter holds them (it diffs a submitted list off the main thread). */
    private fun widgets(screen: HPOrderSchedulingActivity): List<HPWidgetConfig> =
        await { (screen.findViewById<RecyclerView>(R.id.recyclerView).adapter as HPWidgetAdapter).currentList.takeIf { it.isNotEmpty() } }

    /** A day ticked and its quantity stepped to two, as the day's checkbox and stepper report them. */
    private fun pickMonday(screen: HPOrderSchedulingActivity, page: HPItemScheduleVM) {
        // ITEM_PAGE has one header list holding one checkbox stepper, MON, so either single() call
        // fails if that shape changes.
        val days = widgets(screen).filterIsInstance<HpHeaderListType1WidgetConfig>().single()
        val monday = days.list!!.single() as HpCheckboxStepper1WidgetConfig
        // The flag is set before the action is sent, in the same order the widget uses when it
        // reports a click.
        monday.snippetData!!.isChecked = true
        page.handleWidgetAction("ACTION_CHECKBOX_CLICK", monday)
        // This quantity of two is what the setup body later carries under days_quantity.MON.
        monday.snippetData!!.stepperConfig!!.updatedQty = 2
        page.handleWidgetAction("ACTION_ADD_TO_CART", monday)
        // Runs the main-thread work that the two actions posted.
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun anOrderIsScheduledThroughItsPages() {
        val screen = open()
        // The intent's PostbackParams extra travels as a query parameter on the detail request.
        assertTrue(requests.any { it.first.contains("order_scheduling_detail") && it.first.contains("PostbackParams=product-12") })
        // ViewModelProvider with the activity as owner gives the activity-scoped HPItemScheduleVM,
        // and the test sends its widget actions there.
        val page = ViewModelProvider(screen)[HPItemScheduleVM::class.java]
        val button = screen.findViewById<TextView>(R.id.ctaButton)
        // "Set up" is the CTA text in ITEM_PAGE.
        assertEquals("Set up", button.text.toString())

        pickMonday(screen, page)
        // The start date is picked from the date picker that its row opens.
        val date = widgets(screen).filterIsInstance<HpTextImageType2WidgetConfig>().single()
        // The row's DATE_PICKER action opens HPDatePickerPopup, which is found below using its
        // canonical name as the tag.
        page.handleWidgetAction("CONTENT_CLICK", date)
        shadowOf(Looper.getMainLooper()).idle()
        val picker = screen.supportFragmentManager.findFragmentByTag(HPDatePickerPopup.canonicalName) as HPDatePickerPopup
        // Months are zero-based, as in the platform's date-set listener: 2026, 11, 24 becomes
        // "2026-12-24" in the bodies checked below.
        picker.onDateSet(null, 2026, 11, 24)
        shadowOf(Looper.getMainLooper()).idle()
        // The button turns on once both a day and a start date are set; the second test shows that
        // a day alone is not enough.
        assertTrue(button.isEnabled)

        button.performClick()
        // await keeps stepping the looper until the setup request is recorded, then its body is
        // parsed.
        val setup = JsonParser.parseString(await { requests.firstOrNull { it.first.contains("order_scheduling/setup") }?.second }).asJsonObject
        // product_id 12 comes from the CTA's Body in ITEM_PAGE; the start date and day quantities
        // are added from what was chosen on the page.
        assertEquals(12, setup["product_id"].asInt)
        assertEquals("2026-12-24", setup["start_date"].asString)
        assertEquals(2, setup["days_quantity"].asJsonObject["MON"].asInt)

        // The setup's answer opens the payment page with its own postback params.
        val payment = await { screen.supportFragmentManager.findFragmentById(R.id.shortcutContainer) as? HPSchedulePaymentFragment }
        assertEquals("Pay by wallet", await { screen.findViewById<TextView>(R.id.payButton)?.text?.toString()?.takeIf { it.isNotEmpty() } })
        // The payment options request carries the setup reply's own postback params rather than
        // "product-12".
        assertTrue(requests.any { it.first.contains("order_scheduling_payment_options") && it.first.contains("PostbackParams=pay-1") })
        // This title comes from LowBalanceBottomInfo in PAYMENT_PAGE.
        assertEquals("Wallet balance is low", screen.findViewById<TextView>(R.id.lowBalanceTitle).text.toString())

        payment.requireView().findViewById<View>(R.id.payButton).performClick()
        val confirm = JsonParser.parseString(await { requests.firstOrNull { it.first.contains("order_scheduling/confirm") }?.second }).asJsonObject
        // "wallet" is the WidgetId of the PAYMENT_PAGE section marked IsSelected, and the date and
        // quantity chosen on the item page are expected in this body too.
        assertEquals("wallet", confirm["payment_method_id"].asString)
        assertEquals("2026-12-24", confirm["start_date"].asString)
        assertEquals(2, confirm["days_quantity"].asJsonObject["MON"].asInt)
        // takeIf turns false into null, so this waits until the activity is finishing after the
        // DISMISS_POPUP reply.
        await { screen.isFinishing.takeIf { it } }
    }

    @Test
    fun theSetupWaitsForADayAndARefusedSetupStaysOnThePage() {
        // Set before open() so that the setup request gets a 500.
        setupReply = MockResponse().setResponseCode(500).setBody("{}")
        val screen = open()
        val page = ViewModelProvider(screen)[HPItemScheduleVM::class.java]
        val button = screen.findViewById<TextView>(R.id.ctaButton)
        // A fresh page has no day chosen: its button stays off.
        assertFalse(button.isEnabled)
        // A day ticked without a start date keeps it off too.
        page.interactor.setSelectedDate(null)
        val monday = widgets(screen).filterIsInstance<HpHeaderListType1WidgetConfig>().single().list!!.single() as HpCheckboxStepper1WidgetConfig
        monday.snippetData!!.isChecked = true
        page.handleWidgetAction("ACTION_CHECKBOX_CLICK", monday)
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(button.isEnabled)

        // Uses the same yyyy-MM-dd form that the request bodies carry.
        page.updateSelectedDate("2026-12-26")
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(button.isEnabled)
        button.performClick()
        await { requests.firstOrNull { it.first.contains("order_scheduling/setup") } }
        // Twenty rounds of 100 ms looper time let the 500 reply be handled before the checks that
        // no payment page opened and the screen stayed open.
        repeat(20) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(10) }
        assertFalse(screen.supportFragmentManager.findFragmentById(R.id.shortcutContainer) is HPSchedulePaymentFragment)
        assertFalse(screen.isFinishing)
    }

    @Test
    fun ctasThatCarryNoColoursStillShowTheirPages() {
        // This is the exact substring both CTAs carry; removing it leaves Text followed directly
        // by Action.
        val colours = "\"TextColor\":\"#FFFFFF\",\"BgColor\":\"#EF4F5F\","
        itemPage = ITEM_PAGE.replace(colours, "")
        paymentPage = PAYMENT_PAGE.replace(colours, "")
        // open() already waits for the toolbar, and this checks that the CTA still shows its text
        // without colours.
        assertEquals("Set up", await { open().findViewById<TextView>(R.id.ctaButton).text.toString().takeIf { it.isNotEmpty() } })

        // There is no PostbackParams extra here, so the payment page loads from PageIdentifier
        // alone.
        val intent = Intent(org.robolectric.RuntimeEnvironment.getApplication(), HPOrderSchedulingActivity::class.java)
            .putExtra("PageIdentifier", "PAYMENTS_SCHEDULE_PAGE")
        val payment = Robolectric.buildActivity(HPOrderSchedulingActivity::class.java, intent).setup().get()
        assertEquals("Pay by wallet", await { payment.findViewById<TextView>(R.id.payButton)?.text?.toString()?.takeIf { it.isNotEmpty() } })
    }

    /**
     * Runs up to 300 rounds of 100 ms main-looper time plus a 10 ms sleep and returns the first
     * non-null read; on failure it lists every recorded path.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the scheduling screen never showed it; requests: ${requests.map { it.first }}")
    }

    private companion object {
        /**
         * Holds a start date row whose action is DATE_PICKER and a header list with one MON
         * stepper, plus a CTA posting to the setup endpoint with product_id 12 as its base body.
         */
        const val ITEM_PAGE = "{\"ToolBar\":{\"Title\":{\"text\":\"Schedule order\"}}," +
            "\"Sections\":[" +
            "{\"SectionType\":\"HP_WIDGET_TEXT_IMAGE_2\",\"SectionData\":{\"WidgetId\":\"start_date\"," +
            "\"Heading\":{\"text\":\"Start date\"},\"Action\":{\"ActionType\":\"DATE_PICKER\",\"ActionData\":{}}}}," +
            "{\"SectionType\":\"HP_WIDGET_HEADER_LIST\",\"SectionData\":{\"WidgetId\":\"days\",\"IsCollapsed\":false," +
            "\"WidgetList\":[{\"SectionType\":\"HP_CHECKBOX_STEPPER_WIDGET_TYPE_1\",\"SectionData\":{\"WidgetId\":\"MON\"," +
            "\"StepperConfig\":{\"count\":0}}}]}}]," +
            "\"CTA\":{\"Text\":\"Set up\",\"TextColor\":\"#FFFFFF\",\"BgColor\":\"#EF4F5F\",\"Action\":{\"ActionType\":\"ENDPOINT\"," +
            "\"ActionData\":{\"Endpoint\":\"consumer/order_scheduling/setup\",\"Method\":\"POST\",\"Source\":\"SETUP_SCHEDULE\"," +
            "\"Body\":{\"product_id\":12}}}}," +
            "\"StartDate\":\"2026-12-20\"}"
        /**
         * The setup reply holds only the action that opens the payment page.
         */
        const val SETUP_REPLY = "{\"response\":{\"Action\":{\"ActionType\":\"ORDER_SCHEDULING\"," +
            "\"ActionData\":{\"PageIdentifier\":\"PAYMENTS_SCHEDULE_PAGE\",\"PostbackParams\":\"pay-1\"}}}}"
        /**
         * Holds one wallet option already selected, a CTA posting to confirm, and the low balance
         * info.
         */
        const val PAYMENT_PAGE = "{\"ToolBar\":{\"Title\":{\"text\":\"Pay\"}}," +
            "\"Sections\":[{\"SectionType\":\"HP_WIDGET_TEXT_IMAGE_4\",\"SectionData\":{\"WidgetId\":\"wallet\"," +
            "\"Heading\":{\"text\":\"Wallet\"},\"IsSelected\":true}}]," +
            "\"CTA\":{\"Text\":\"Pay by wallet\",\"TextColor\":\"#FFFFFF\",\"BgColor\":\"#EF4F5F\",\"Action\":{\"ActionType\":\"ENDPOINT\"," +
            "\"ActionData\":{\"Endpoint\":\"consumer/order_scheduling/confirm\",\"Method\":\"POST\",\"Source\":\"SETUP_SCHEDULE\"}}}," +
            "\"LowBalanceBottomInfo\":{\"Title\":{\"text\":\"Wallet balance is low\"}}}"
        /**
         * The dismiss action that ends the screen after confirming.
         */
        const val CONFIRM_REPLY = "{\"response\":{\"Action\":{\"ActionType\":\"DISMISS_POPUP\"}}}"
    }
}
