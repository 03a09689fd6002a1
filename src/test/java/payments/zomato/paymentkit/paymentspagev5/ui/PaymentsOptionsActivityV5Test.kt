/*
 * Runs the v5 payments page activity and its bottom sheet under Robolectric against one
 * MockWebServer shared by the class. A dispatcher installed for each test logs every request's
 * path and body into requests and answers from the mutable page JSON. setUp points the kit at the
 * server and builds a resumed host activity and a PaymentsFunctions client. openPage starts the
 * page and waits for its rows, and rows and titleOf lay the list out by hand so a row can be found
 * by title and clicked. MockWebServer answers on its own threads, so the log is a
 * CopyOnWriteArrayList and every check of async work polls through awaitUntil.
 */
package payments.zomato.paymentkit.paymentspagev5.ui

import android.app.Activity
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
import com.evdara.app.awaitUntil
import com.zomato.ui.atomiclib.atom.staticviews.StaticTextView
import com.zomato.commons.network.NetworkConfigHolder
import java.net.InetAddress
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import android.provider.Settings
import org.junit.After
import org.junit.AfterClass
import org.junit.BeforeClass
import org.robolectric.RuntimeEnvironment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowToast
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.paymentmethods.model.data.ZUpi
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsPageType
import payments.zomato.paymentkit.paymentmethodsv2.pointTheKitAt
import payments.zomato.paymentkit.paymentspagev5.PaymentOptionsUtils
import payments.zomato.paymentkit.paymentspagev5.viewmodel.PaymentsOptionsViewModelImpl
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/**
 * The v5 payments page as the kit opens it: it lists the methods of the payment server's page, a
 * picked saved card comes back to the caller and paying with it goes through the kit (the server
 * answers unpaid); and the page's rules: the pre-selected method is what the pay button returns, a
 * saved card or UPI id is removed and the page reloads, a refused page shows its error.
 */
@RunWith(AppHostRunner::class)
class PaymentsOptionsActivityV5Test {

    /**
     * Each request as (path, UTF-8 body) in arrival order. Every test instance starts with an
     * empty list and nothing clears it, so the tests' counts of page requests include the first
     * load.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Body served to both page endpoints. An empty string makes the dispatcher answer 500, which
     * the refused-page check uses, and the reload test swaps in a page with an extra first row.
     */
    private var page = PAGE
    private lateinit var host: ActivityController<FragmentActivity>
    private lateinit var kit: PaymentsFunctions
    private val request = PaymentMethodRequest(amount = "120", serviceType = "checkout")

    @Before
    fun setUp() {
        // Set in each test rather than once with the server, so it reads this instance's page and
        // writes to this instance's requests.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // The body buffer is consumed when read, so it is logged once here before any
                // branch.
                requests += path to request.body.readUtf8()
                return when {
                    // The page activity and the bottom sheet, opened with "payment_sheet", share
                    // one body, so both see the same rows and the same pre-selection.
                    path.endsWith("get_payment_methods_v5") || path.endsWith("payment_sheet") ->
                        if (page.isEmpty()) MockResponse().setResponseCode(500) else MockResponse().setBody(page)
                    path.endsWith("make_payment") -> MockResponse().setBody(UNPAID)
                    // Both removals answer success with the message "Removed", the text the rules
                    // test later reads from the latest toast.
                    path.endsWith("remove_card") || path.endsWith("remove_user_vpa") -> MockResponse().setBody(REMOVED)
                    else -> MockResponse().setBody("{\"response\":{}}")
                }
            }
        }
        // The requests' device id header (Robolectric's device has none).
        Settings.Secure.putString(RuntimeEnvironment.getApplication().contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        pointTheKitAt(server)
        // setup() takes the host to resumed. It is the context for page intents and for
        // makePayment, and in the sheet check it is the activity whose result is read.
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // getPaymentInstrument decodes result intents and makePayment sends to make_payment, with
        // the server root as the base URL.
        kit = PaymentsFunctions(
            host.get(), "checkout", "1", "token", PaymentKitWrapper("token"), null,
            EnvironmentData(server.url("/").toString(), "Basic dTpw")
        )
    }

    @After
    fun tearDown() {
        host.destroy()
    }

    /**
     * Measures and lays out the list at a fixed 1080 by 4000 pixels so it binds and attaches its
     * rows. The 4000-pixel height leaves room for every row of these short pages, and only
     * attached children are returned.
     */
    private fun rows(list: RecyclerView): List<View> {
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun titleOf(row: View) = row.findViewById<StaticTextView?>(R.id.title)?.getText()?.toString()

    /** The page as the kit starts it, waiting until it lists the server's methods. */
    private fun openPage(): Pair<ActivityController<PaymentsOptionsActivityV5>, RecyclerView> {
        val intent = PaymentOptionsUtils.getPaymentsPageIntent(host.get())
            .putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
            .putExtra("payment_method_request", request)
        val controller = Robolectric.buildActivity(PaymentsOptionsActivityV5::class.java, intent).setup()
        val list = controller.get().findViewById<RecyclerView>(R.id.recycler_view)
        // Returns only once both server rows are bound, which means the page response has been
        // fetched and parsed.
        awaitUntil { rows(list).mapNotNull(::titleOf).containsAll(listOf("HDFC Visa 1111", "me@okbank")) }
        return controller to list
    }

    @Test
    fun thePageListsTheServersMethodsAndAPickedCardPaysThroughTheKit() {
        val (controller, list) = openPage()
        // The first page request's body must carry amount=120 from request; the body doubles as
        // the assertion message.
        val asked = requests.first { it.first.endsWith("get_payment_methods_v5") }.second
        assertTrue(asked, asked.contains("amount=120"))

        // The card row's click_action is select_card with CARD, so the page finishes with that
        // card as its result.
        rows(list).first { titleOf(it) == "HDFC Visa 1111" }.performClick()
        awaitUntil { controller.get().isFinishing }
        assertEquals(Activity.RESULT_OK, shadowOf(controller.get()).resultCode)
        val instrument = kit.getPaymentInstrument(shadowOf(controller.get()).resultIntent)!!
        assertEquals(7, (instrument.data as ZCard).cardId)

        var result: PaymentCompleteInfo? = null
        // Paying with the picked card sends make_payment, whose UNPAID reply must reach
        // onCompleted as failed.
        kit.makePayment(host.get(), instrument, PreOrderPaymentRequest(amountToPay = "120"), PostOrderPaymentRequest("A31", "hash-1"),
            object : PaymentsResponseListener.MakePayment {
                override fun onStart() {}
                override fun onCompleted(paymentCompletedInfo: PaymentCompleteInfo) { result = paymentCompletedInfo }
            })
        awaitUntil { result != null }
        assertEquals(PaymentCompleteStatus.failed, result!!.status)
        controller.destroy()
    }

    @Test
    fun theKitsRules() {
        // The pre-selected method is what the sheet's pay button returns.
        val sheet = PaymentOptionsBottomSheet.getInstance(request, "payment_sheet")
        sheet.show(host.get().supportFragmentManager, PaymentOptionsBottomSheet.TAG)
        // The pay button's frame is enabled from the start: the page's pre-selection enables it through the view model.
        awaitUntil {
            // Waits for both the bound rows and the enabled state, so the tap below lands on a
            // live, enabled button.
            sheet.view?.findViewById<RecyclerView>(R.id.recycler_view)?.let { rows(it).isNotEmpty() } == true &&
                ViewModelProvider(sheet)[PaymentsOptionsViewModelImpl::class.java].bottomButtonEnabledStateLD.value == true
        }
        // The tap finishes the host activity, and the sheet's pick is read from the host's result
        // intent.
        sheet.requireView().findViewById<View>(R.id.bottom_button).performClick()
        awaitUntil { host.get().isFinishing }
        val picked = kit.getPaymentInstrument(shadowOf(host.get()).resultIntent)!!
        // 11 is the upi_id inside UPI, the pre-selected option's data, not the removable VPA's id
        // 3.
        assertEquals(11, (picked.data as ZUpi).upiId)

        // A saved card and a UPI id are removed on the server, and the page loads again.
        val (controller, list) = openPage()
        // The right icon's action is remove_card with CARD. After the server's answer the page
        // loads again, making two page requests; the UPI row's icon below makes the third.
        rows(list).first { titleOf(it) == "HDFC Visa 1111" }.findViewById<View>(R.id.right_icon).performClick()
        awaitUntil { requests.count { it.first.endsWith("get_payment_methods_v5") } == 2 }
        rows(list).first { titleOf(it) == "me@okbank" }.findViewById<View>(R.id.right_icon).performClick()
        awaitUntil { requests.count { it.first.endsWith("get_payment_methods_v5") } == 3 }
        // single also proves each removal went out exactly once: card_id 7 from CARD and vpa_id 3
        // from VPA.
        assertTrue(requests.single { it.first.endsWith("remove_card") }.second.contains("card_id=7"))
        assertTrue(requests.single { it.first.endsWith("remove_user_vpa") }.second.contains("vpa_id=3"))
        assertEquals("Removed", ShadowToast.getTextOfLatestToast())
        controller.destroy()

        // A page the server refuses shows the error state.
        page = ""
        // Built by hand rather than through openPage, which would wait for rows a refused page
        // never shows.
        val refused = Robolectric.buildActivity(
            PaymentsOptionsActivityV5::class.java,
            PaymentOptionsUtils.getPaymentsPageIntent(host.get())
                .putExtra("page_option_page_type", PaymentOptionsPageType.SELECT)
                .putExtra("payment_method_request", request)
        ).setup()
        awaitUntil { refused.get().findViewById<View>(R.id.ncv).visibility == View.VISIBLE }
        refused.destroy()
    }

    @Test
    fun aReloadWithAPostBodySendsItsParamsWithTheNextPageRequest() {
        // Splices RELOAD in as the first result, ahead of the card and UPI rows, so openPage still
        // finds its two rows.
        page = PAGE.replace("""{"response":{"results":[""", """{"response":{"results":[$RELOAD,""")
        val (controller, list) = openPage()
        rows(list).first { titleOf(it) == "Use Zomato Money" }.performClick()
        awaitUntil { requests.count { it.first.endsWith("get_payment_methods_v5") } == 2 }
        val asked = requests.last { it.first.endsWith("get_payment_methods_v5") }.second
        // Checks only balance_source and the first word of its two-word value, so the check holds
        // however the space is encoded in the request body.
        assertTrue(asked, asked.contains("balance_source=zomato"))
        controller.destroy()
    }

    companion object {
        private val server = MockWebServer()

        /**
         * One payment server for the class: the kit's tag keeps the first payment server of this
         * JVM, so the server goes there when another test has started the kit before.
         */
        @JvmStatic
        @BeforeClass
        fun startServer() {
            // takeIf skips getBaseUrl when the tag is not initialised. In that case the server
            // takes any free port.
            val kept = NetworkConfigHolder.takeIf { it.isTagInitialized(PaymentsFunctions.NETWORK_TAG) }
                ?.getBaseUrl(PaymentsFunctions.NETWORK_TAG)?.toHttpUrl()
            if (kept != null) server.start(InetAddress.getByName(kept.host), kept.port) else server.start()
        }

        @JvmStatic
        @AfterClass
        fun stopServer() = server.shutdown()

        private const val CARD = """{"card_id":7,"card_token":"tok-7","card_name":"HDFC Visa 1111","status":1}"""
        private const val UPI = """{"display_name":"UPI","upi_id":11,"status":1}"""
        private const val VPA = """{"vpa_id":3,"name":"me@okbank","status":1}"""
        /**
         * A row whose only action reloads the page with a post_body JSON; the reload test splices
         * it in front of PAGE's rows.
         */
        private const val RELOAD = """{"layout_config":{"snippet_type":"payment_snippet_type_1"},"payment_snippet_type_1":{"id":"balance",
              "title":{"text":"Use Zomato Money"},
              "click_action":{"type":"reload_payment_screen","data":{"post_body":"{\"balance_source\":\"zomato money\"}"}}}}"""
        /**
         * Two rows, a card and a UPI id, each with a remove icon. Only the UPI row has a selected
         * radio button, and the bottom Pay button's action is select_upi_option.
         */
        private const val PAGE = """{"response":{"results":[
            {"layout_config":{"snippet_type":"payment_snippet_type_1"},"payment_snippet_type_1":{"id":"card-7",
              "title":{"text":"HDFC Visa 1111"},"click_action":{"type":"select_card","data":$CARD},
              "right_icon":{"code":"e900","click_action":{"type":"remove_card","data":$CARD}}}},
            {"layout_config":{"snippet_type":"payment_snippet_type_1"},"payment_snippet_type_1":{"id":"upi-3",
              "title":{"text":"me@okbank"},"radio_button":{"id":"upi-3","is_selected":true},
              "click_action":{"type":"select_payment_option","data":{"type":"select_upi_option","data":$UPI}},
              "right_icon":{"code":"e900","click_action":{"type":"remove_vpa","data":$VPA}}}}],
            "bottom_container":{"button":{"text":"Pay","click_action":{"type":"select_upi_option"}}}}}"""
        private const val UNPAID = """{"response":{"status":"failed","message":"Payment not completed"}}"""
        private const val REMOVED = """{"response":{"status":"success","message":"Removed"}}"""
    }
}
