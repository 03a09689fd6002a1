/*
 * Tests two sheets opened from HPCreditActivity against a MockWebServer: the transaction details
 * sheet and the credit payment sheet. The dispatcher logs each path and request, serves a
 * one-transaction statement, serves transaction details whose download URL points back at this
 * server's invoice file, creates a payment with guid 9911, and reports that payment as a success.
 * The details test follows a transaction click into its sheet, downloads the row's file into a
 * notification and follows the CTA into HPCreditPaymentActivity. The payment test shows the sheet
 * with two amounts and pays the first through the place-order bar. It then waits for the success
 * pop-up and a fresh statement request.
 */
package com.elsavo.app.v2.popup.credit

import android.app.NotificationManager
import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.credit.HPCreditActivity
import com.elsavo.app.v2.credit.HPCreditVM
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.orderdetails.welvelia.HPSuccessPopup
import com.elsavo.app.v2.popup.creditpaymentbottomsheet.HPCreditPaymentBottomSheet
import com.elsavo.app.v2.popup.credittransactiondetails.HPCreditTransactionDetailsBottomSheet
import com.elsavo.app.v2.beans.CreditPaymentDetailsResponse
import com.elsavo.app.v2.widgets.hpcreditpaymentoption.HPCreditPaymentOptionWidgetConfig
import com.google.gson.Gson
import com.google.gson.JsonParser
import payments.zomato.paymentkit.models.PaymentInstrument
import app.melneren.ViewIds as TileIds
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The credit screen's sheets: a transaction's details with its download and CTA, and the bill's
 * payment sheet paying the picked amount and answering the credit screen once paid.
 */
@RunWith(AppHostRunner::class)
class HPCreditSheetsTest {

    private val server = MockWebServer()
    /**
     * paths is used to count statement requests, and requests to read request bodies.
     */
    private val paths = CopyOnWriteArrayList<String>()
    private val requests = CopyOnWriteArrayList<RecordedRequest>()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        // FileProvider keeps the roots of the first app it served, another test's files folder.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                paths += path
                requests += request
                return when {
                    // The details branch must come before the plain creditTransactions branch,
                    // because that branch's text is a prefix of the details path.
                    path.contains("account/creditTransactions/details") -> MockResponse().setBody(
                        DETAILS.replace("URL", server.url("/files/invoice.pdf").toString())
                    )
                    path.contains("account/creditTransactions") -> MockResponse().setBody(STATEMENT)
                    path.contains("files/invoice.pdf") -> MockResponse().setBody("%PDF-1.4")
                    path.contains("account/creditPayment") -> MockResponse().setBody("{\"response\":{\"PaymentGuid\":\"9911\"}}")
                    // The guid in this path matches the PaymentGuid that creditPayment returns.
                    path.contains("payment/9911/updatePaymentStatus") -> MockResponse().setBody("{\"response\":{\"TransactionStatus\":\"success\"}}")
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
        // The sheet is shown on the first fragment's child fragment manager, so the lookup goes
        // through that manager.
        val fragment = activity.supportFragmentManager.fragments.first()
        val sheet = await {
            fragment.childFragmentManager.findFragmentByTag(HPCreditTransactionDetailsBottomSheet.TAG)
                as? HPCreditTransactionDetailsBottomSheet
        }
        // The sheet can exist before its view does, so the test also waits for the view.
        await { sheet.view }
        assertEquals(true, paths.any { it.contains("account/creditTransactions/details?transactionId=11") })
        val binding = sheet.binding
        assertEquals("Order ORD-1", binding.tvHeading.text.toString())
        assertEquals("Paid", binding.tvTag.text.toString())
        assertEquals("Pay later", binding.btnCta.text.toString())
        val row = binding.llDetails.getChildAt(1)
        assertEquals("Amount", row.findViewById<TextView>(com.evdara.app.R.id.tvLabel).text.toString())
        val download = row.findViewById<TextView>(com.evdara.app.R.id.tvDownload)
        // The download link shows because the Amount row in DETAILS carries DownloadInfo.
        assertEquals(View.VISIBLE, download.visibility)

        // The row's download fetches the file and notifies it.
        download.performClick()
        val manager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
        // The file fetch goes over the network, so the test waits until the notification manager
        // holds a notification; its title is DownloadInfo's FileName.
        val notification = await { shadowOf(manager).allNotifications.firstOrNull() }
        assertEquals("invoice.pdf", shadowOf(notification).contentTitle.toString())

        // The CTA answers the credit screen, which follows its action.
        binding.btnCta.performClick()
        // The CREDIT_PAY action in DETAILS is what leads the credit screen to start
        // HPCreditPaymentActivity.
        val started = await { shadowOf(activity).nextStartedActivity }
        assertEquals(com.elsavo.app.v2.creditpayment.HPCreditPaymentActivity::class.java.name, started.component?.className)
    }

    @Test
    fun thePaymentSheetPaysThePickedAmountAndAPaidBillReloadsTheCreditScreen() {
        val activity = Robolectric.buildActivity(HPCreditActivity::class.java).setup().get()
        val list = activity.findViewById<RecyclerView>(com.evdara.app.R.id.recyclerView)
        await { (list.adapter as HPWidgetAdapter).currentList.takeIf { it.isNotEmpty() } }
        val fragment = activity.supportFragmentManager.fragments.first()
        // The sheet's input is parsed from PAYMENT_DETAILS with Gson instead of being fetched from
        // the server.
        val details = Gson().fromJson(PAYMENT_DETAILS, CreditPaymentDetailsResponse::class.java)
        HPCreditPaymentBottomSheet.newInstance(details).show(fragment.childFragmentManager, HPCreditPaymentBottomSheet.tag)
        fragment.childFragmentManager.executePendingTransactions()
        val sheet = fragment.childFragmentManager.findFragmentByTag(HPCreditPaymentBottomSheet.tag) as HPCreditPaymentBottomSheet
        val options = sheet.binding.recyclerView
        val widgets = await { (options.adapter as HPWidgetAdapter).currentList.takeIf { it.isNotEmpty() } }
        assertEquals(listOf(500.0, 1200.0), widgets.filterIsInstance<HPCreditPaymentOptionWidgetConfig>().map { it.paymentOption?.amount })
        // The first option, 500, starts selected.
        assertEquals(listOf(true, false), widgets.filterIsInstance<HPCreditPaymentOptionWidgetConfig>().map { it.isSelected })
        assertEquals("Pay your credit bill", sheet.binding.headerTitle.text.toString())

        // The kit's method makes the bar pay the picked amount; the server makes the payment.
        sheet.onPaymentMethodSelected(PaymentInstrument("UPI", null, "upi", "7", null, null, null, null, null, null, "upi", "UPI"))
        shadowOf(Looper.getMainLooper()).idle()
        val bar = sheet.binding.placeOrderView
        assertEquals("Pay Bill", bar.findViewById<TextView>(TileIds.checkoutHtv).text.toString())
        bar.findViewById<View>(TileIds.cartWrapperCl).performClick()
        val pay = await { requests.firstOrNull { it.path!!.contains("account/creditPayment") } }
        // The posted amount is 500, the option that started selected.
        assertEquals(500.0, JsonParser.parseString(pay.body.readUtf8()).asJsonObject["Amount"].asDouble, 0.0)

        // The kit says it is paid: the server confirms, the success pop-up shows and the credit screen reloads.
        val asked = paths.count { it.contains("account/creditTransactions?") }
        // Reports payment 9911 as done; the status request then answers success.
        sheet.onPaymentSuccess("9911")
        await { activity.supportFragmentManager.findFragmentByTag(HPSuccessPopup.tag) }
        await { paths.count { it.contains("account/creditTransactions?") }.takeIf { it > asked } }
        // By now the payment sheet has dismissed from the child fragment manager.
        assertNull(fragment.childFragmentManager.findFragmentByTag(HPCreditPaymentBottomSheet.tag))
    }

    /**
     * Returns the reader's first non-null value, polling up to 300 rounds and throwing if none
     * comes.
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
         * STATEMENT holds one transaction, with id 11, and HasNextPage false.
         */
        const val STATEMENT = "{\"response\":{\"CreditInfo\":{},\"CreditTransactions\":{\"Text\":\"1 Dec - 31 Dec\"," +
            "\"Transactions\":[{\"Heading\":\"Order ORD-1\",\"Value\":\"-1,200\",\"TransactionId\":11}]},\"HasNextPage\":false}}"
        const val DETAILS = "{\"response\":{\"Heading\":\"Order ORD-1\",\"SubHeading\":\"12 Dec\",\"Message\":\"Paid on time\"," +
            "\"Tag\":{\"Text\":\"Paid\",\"TextColor\":\"#1B5E20\",\"BgColor\":\"#C8E6C9\"}," +
            "\"Details\":[{\"Label\":\"Amount\",\"Value\":\"1,200\",\"DownloadInfo\":{\"Label\":\"Invoice\",\"Value\":\"URL\",\"FileName\":\"invoice.pdf\"}}]," +
            "\"CTA\":{\"Text\":\"Pay later\",\"Action\":{\"ActionType\":\"CREDIT_PAY\"}}}}"
        const val PAYMENT_DETAILS = "{\"PopupData\":{\"Title\":\"Pay your credit bill\",\"PaymentOptions\":[{\"Amount\":500.0},{\"Amount\":1200.0}]}," +
            "\"SuccessPopup\":{\"DescriptionText\":\"Bill paid\",\"DismissCta\":\"Done\"}}"
    }
}
