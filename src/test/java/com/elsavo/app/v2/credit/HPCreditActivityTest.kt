/*
 * Tests the credit screen against a MockWebServer. Every request path is recorded in a thread-safe
 * list, which lets tests count requests and check their query parameters. The statement route
 * serves whatever reply the volatile field holds, so a test can swap the reply before the screen's
 * next request. The class has its own await, which advances the main looper's clock between reads,
 * so posted and delayed work gets to run.
 */
package com.elsavo.app.v2.credit

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.creditpayment.HPCreditPaymentActivity
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.elsavo.app.v2.widgets.HPWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditheader.HPCreditHeaderWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditnotransactions.HPCreditNoTransactionsWidgetConfig
import com.elsavo.app.v2.widgets.hpcreditperiod.HPCreditPeriodWidgetConfig
import com.elsavo.app.v2.widgets.hpcredittransaction.HPCreditTransactionWidgetConfig
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.evdara.app.texts
import com.evdara.app.viewWithText
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.google.gson.JsonParser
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
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The credit screen: its statement page by page from the server, the period filter and paying the dues. */
@RunWith(AppHostRunner::class)
class HPCreditActivityTest {

    private val server = MockWebServer()
    /**
     * Written on the server's thread and read on the test thread.
     */
    private val paths = CopyOnWriteArrayList<String>()

    /**
     * Read by the dispatcher each time the statement is asked for. A test swaps it before
     * triggering the request that should see the new reply.
     */
    @Volatile
    private var statement = MockResponse().setBody(STATEMENT)

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                paths += path
                return when {
                    path.contains("account/creditTransactions") -> statement
                    path.contains("account/creditPayments/details") -> MockResponse().setBody(PAYMENT_DETAILS)
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theScreenShowsTheStatementAndPayingTheDuesOpensTheCreditPayment() {
        // With show_back_button set, the back icon is visible, as checked below.
        val activity = Robolectric.buildActivity(
            HPCreditActivity::class.java,
            Intent().putExtra("show_back_button", true)
        ).setup().get()
        val list = activity.findViewById<RecyclerView>(com.evdara.app.R.id.recyclerView)
        val widgets = await { (list.adapter as HPWidgetAdapter).currentList.takeIf { it.isNotEmpty() } }

        // So far exactly one request has been made, for page 1.
        assertTrue(paths.single().contains("PageNo=1"))
        assertNotNull(widgets.filterIsInstance<HPCreditHeaderWidgetConfig>().single().creditResponse?.creditInfo)
        assertEquals("1 Dec - 31 Dec", widgets.filterIsInstance<HPCreditPeriodWidgetConfig>().single().creditPeriod)
        assertEquals(listOf("Order ORD-1", "Repayment"), widgets.filterIsInstance<HPCreditTransactionWidgetConfig>().map { it.transaction?.heading })
        assertEquals(View.VISIBLE, activity.findViewById<View>(com.evdara.app.R.id.backHiv).visibility)

        // The header's pay button asks for the bill's details and opens the payment for a result.
        assertTrue(texts(list).contains("To pay: ₹1,200"))
        // "Pay now" is the CTA in STATEMENT's BillingInfo. The click fetches the payment details
        // before the payment screen opens.
        viewWithText(list, "Pay now").performClick()
        val started = await { shadowOf(activity).nextStartedActivityForResult }
        assertEquals(HPCreditPaymentActivity::class.java.name, started.intent.component?.className)
        // The payment details travel as JSON in the credit_payment_data extra. Their first
        // BottomContainer label, "Due", comes from PAYMENT_DETAILS.
        val details = JsonParser.parseString(started.intent.getStringExtra("credit_payment_data")).asJsonObject
        assertEquals("Due", details["BottomContainer"].asJsonArray[0].asJsonObject["Label"].asString)

        // A paid bill answers that the credit screen reloads its statement.
        val asked = paths.count { it.contains("account/creditTransactions") }
        // The result carries refresh_credit_page set to true.
        shadowOf(activity).receiveResult(started.intent, android.app.Activity.RESULT_OK, Intent().putExtra("refresh_credit_page", true))
        await { paths.count { it.contains("account/creditTransactions") }.takeIf { it > asked } }
    }

    @Test
    fun theCreditLimitActionOpensTheScreenWithTheLimitAndTheUsedAmount() {
        val host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity::class.java).setup().get()
        // A host activity receives the CREDIT_LIMIT redirect, and the credit screen is built from
        // the intent it started.
        RedirectionController.redirectActionFromActivity(host, RedirectionController.RedirectionAction2("CREDIT_LIMIT", "refresh_home_page"))
        val activity = Robolectric.buildActivity(HPCreditActivity::class.java, shadowOf(host).nextStartedActivity!!).setup().get()
        // Each heading is joined to its value: "Used" with ₹1,200 gives "Used: ₹1,200". The list
        // of shown texts is the failure message.
        val shown = await { texts(activity.window.decorView).takeIf { "Used: ₹1,200" in it } }
        assertTrue(shown.toString(), shown.containsAll(listOf("Credit limit: ₹50,000", "Credit left: ₹48,800", "Order ORD-1")))
    }

    @Test
    fun aPeriodFiltersTheStatementAndAnEmptyPeriodShowsTheEmptyCycle() {
        val activity = Robolectric.buildActivity(HPCreditActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.evdara.app.R.id.recyclerView)
        val first = await { (list.adapter as HPWidgetAdapter).currentList.takeIf { it.isNotEmpty() } }

        // Swapped before the period is picked, so the filtered request gets the empty period.
        statement = MockResponse().setBody(EMPTY_PERIOD)
        (first.first().vm as HPCreditVM).onWidgetAction("action_credit_period_cta_click", "2026-11-01" to "2026-11-30")
        val widgets = await {
            (list.adapter as HPWidgetAdapter).currentList.takeIf { it.any { config -> config is HPCreditNoTransactionsWidgetConfig } }
        }

        // The latest recorded request is the filtered one, carrying both dates.
        assertTrue(paths.last().contains("StartDate=2026-11-01") && paths.last().contains("EndDate=2026-11-30"))
        assertEquals("No transactions in this period", widgets.filterIsInstance<HPCreditNoTransactionsWidgetConfig>().single().emptyCycleInfo?.text)
        assertTrue(widgets.none { it is HPCreditTransactionWidgetConfig })
    }

    @Test
    fun aFailedStatementShowsTheRetryAndTheLastPageAsksForNoMore() {
        // A 500 for the statement must make the view model raise its API error event.
        statement = MockResponse().setResponseCode(500).setBody("{}")
        val activity = Robolectric.buildActivity(HPCreditActivity::class.java).setup().get()
        val viewModel = androidx.lifecycle.ViewModelProvider(activity)[HPCreditVM::class.java]
        await { viewModel.apiErrorEvent.value }

        // The statement says it has no next page: paging asks the server for nothing more.
        statement = MockResponse().setBody(STATEMENT)
        // Reloads with STATEMENT, whose HasNextPage is false.
        viewModel.refreshData()
        await { viewModel.listEvent.value?.takeIf { it.isNotEmpty() } }
        val asked = paths.size
        // Asks for page 2. The looper is then idled for 1 s and the thread sleeps 200 ms to give
        // any request time to arrive. The path count must stay the same.
        viewModel.loadPage(2)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        Thread.sleep(200)
        assertEquals(asked, paths.size)
    }

    /**
     * Up to 300 tries. Each try advances the main looper's clock by 100 ms, runs what is due, then
     * reads. It returns the first non-null value and throws AssertionError once every try has read
     * null.
     */
    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the credit screen never showed it")
    }

    private companion object {
        /**
         * The used ₹1,200 plus the ₹48,800 left make up the ₹50,000 limit. The statement holds two
         * transactions, and HasNextPage is false.
         */
        const val STATEMENT = "{\"response\":{\"CreditInfo\":{\"TotalCreditLimit\":\"₹50,000\",\"TotalCreditLimitSubHeading\":\"Credit limit\",\"CreditLeft\":\"₹48,800\"," +
            "\"CreditLeftSubHeading\":\"Credit left\",\"UsedCreditLimit\":\"₹1,200\",\"UsedCreditLimitSubHeading\":\"Used\"},\"BillingInfo\":{\"Heading\":\"To pay\",\"SubHeading\":\"₹1,200\"," +
            "\"CTA\":{\"Text\":\"Pay now\",\"Action\":{\"ActionType\":\"CREDIT_PAY\"}}},\"CreditTransactions\":{\"Text\":\"1 Dec - 31 Dec\"," +
            "\"StartDate\":\"2026-12-01\",\"EndDate\":\"2026-12-31\",\"Transactions\":[" +
            "{\"Heading\":\"Order ORD-1\",\"Value\":\"-1,200\",\"TransactionId\":11}," +
            "{\"Heading\":\"Repayment\",\"Value\":\"+500\",\"TransactionId\":12}]},\"HasNextPage\":false}}"
        /**
         * A period with no transactions. Its EmptyCycleInfo text is what the empty cycle shows.
         */
        const val EMPTY_PERIOD = "{\"response\":{\"CreditTransactions\":{\"Text\":\"1 Nov - 30 Nov\",\"Transactions\":[]}," +
            "\"EmptyCycleInfo\":{\"Text\":\"No transactions in this period\"},\"HasNextPage\":false}}"
        /**
         * The bill's details, passed on to the payment screen.
         */
        const val PAYMENT_DETAILS = "{\"response\":{\"BottomContainer\":[{\"Label\":\"Due\",\"Value\":\"500\"}]}}"
    }
}
