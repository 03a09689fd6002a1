package com.elsavo.app.v2.popup.credit

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.credit.HPCreditActivity
import com.elsavo.app.v2.credit.HPCreditVM
import com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/** The credit screen's sheets: a transaction's details with its download and CTA. */
@RunWith(AppHostRunner::class)
class HPCreditSheetsTest {

    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                paths += path
                return when {
                    path.contains("account/creditTransactions/details") -> MockResponse().setBody(
                        DETAILS.replace("URL", server.url("/files/invoice.pdf").toString())
                    )
                    path.contains("account/creditTransactions") -> MockResponse().setBody(STATEMENT)
                    path.contains("files/invoice.pdf") -> MockResponse().setBody("%PDF-1.4")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun aTransactionShowsItsDetailsItsDownloadIsNotifiedAndItsCtaAnswersTheCreditScreen() {
        val activity = Robolectric.buildActivity(HPCreditActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.evdara.app.R.id.recyclerView)
        val widgets = await { (list.adapter as HPWidgetAdapter).currentList.takeIf { it.isNotEmpty() } }

        (widgets.first().vm as HPCreditVM).onWidgetAction("action_credit_transaction_click", 11)
        val fragment = activity.supportFragmentManager.fragments.first()
        val sheet = await {
            fragment.childFragmentManager.findFragmentByTag(HPCreditTransactionDetailsBottomSheet.TAG)
                as? HPCreditTransactionDetailsBottomSheet
        }
        await { sheet.view }
        assertEquals(true, paths.any { it.contains("account/creditTransactions/details?transactionId=11") })
        val binding = sheet.binding
        assertEquals("Order ORD-1", binding.tvHeading.text.toString())
        assertEquals("Paid", binding.tvTag.text.toString())
        assertEquals("Pay later", binding.btnCta.text.toString())
        val row = binding.llDetails.getChildAt(1)
        assertEquals("Amount", row.findViewById<TextView>(com.evdara.app.R.id.tvLabel).text.toString())
        val download = row.findViewById<TextView>(com.evdara.app.R.id.tvDownload)
        assertEquals(View.VISIBLE, download.visibility)

        // The row's download fetches the file and notifies it.
        download.performClick()
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        val notification = await { shadowOf(manager).allNotifications.firstOrNull() }
        assertEquals("invoice.pdf", shadowOf(notification).contentTitle.toString())

        // The CTA answers the credit screen, which follows its action.
        binding.btnCta.performClick()
        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(com.elsavo.app.v2.creditpayment.HPCreditPaymentActivity::class.java.name, started.component?.className)
    }

    private fun <T> await(read: () -> T?): T {
        repeat(300) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the sheet never showed it")
    }

    private companion object {
        const val STATEMENT = "{\"response\":{\"CreditInfo\":{},\"CreditTransactions\":{\"Text\":\"1 Dec - 31 Dec\"," +
            "\"Transactions\":[{\"Heading\":\"Order ORD-1\",\"Value\":\"-1,200\",\"TransactionId\":11}]},\"HasNextPage\":false}}"
        const val DETAILS = "{\"response\":{\"Heading\":\"Order ORD-1\",\"SubHeading\":\"12 Dec\",\"Message\":\"Paid on time\"," +
            "\"Tag\":{\"Text\":\"Paid\",\"TextColor\":\"#1B5E20\",\"BgColor\":\"#C8E6C9\"}," +
            "\"Details\":[{\"Label\":\"Amount\",\"Value\":\"1,200\",\"DownloadInfo\":{\"Label\":\"Invoice\",\"Value\":\"URL\",\"FileName\":\"invoice.pdf\"}}]," +
            "\"CTA\":{\"Text\":\"Pay later\",\"Action\":{\"ActionType\":\"CREDIT_PAY\"}}}}"
    }
}
