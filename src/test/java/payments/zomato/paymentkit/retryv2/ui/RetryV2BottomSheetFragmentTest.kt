/*
 * Drives RetryV2BottomSheetFragment through TransparentBottomSheetActivity against a MockWebServer
 * created for each test. Its dispatcher logs every request and answers get_retry_payment_methods
 * from the mutable retryPage, or with a 500 when that is null. openRetrySheet starts the sheet
 * activity with the failed order's data and returns the fragment once the main looper is idle. The
 * tests then wait for the server-driven button text and read the result intent the sheet sets on
 * its activity.
 */
package payments.zomato.paymentkit.retryv2.ui

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.android.controller.ActivityController
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.pointTheKitAt
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.retry.TransparentBottomSheetActivity

/**
 * A failed payment's retry on the v2 sheet, as its host opens it (the transparent sheet activity's
 * "retry_page_type"): the sheet asks the payment server for the retry page of the failed order and
 * hands the chosen retry back to the caller.
 */
@RunWith(AppHostRunner::class)
class RetryV2BottomSheetFragmentTest {

    private val server = MockWebServer()
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Reply for the retry endpoint; null gives a 500. The error test sets it back to PAGE before
     * tapping retry.
     */
    private var retryPage: String? = PAGE
    private lateinit var host: ActivityController<FragmentActivity>
    /**
     * Null until openRetrySheet runs, so tearDown destroys it only when a test built it.
     */
    private var sheetHost: ActivityController<TransparentBottomSheetActivity>? = null

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                requests += path to request.body.readUtf8()
                // Every other endpoint gets an empty JSON object, so any extra call the sheet
                // makes still gets a 200 reply.
                if (!path.endsWith("get_retry_payment_methods")) return MockResponse().setBody("{}")
                return retryPage?.let { MockResponse().setBody(it) } ?: MockResponse().setResponseCode(500).setBody("{}")
            }
        }
        TestServer.start(server)
        pointTheKitAt(server)
        host = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        PaymentsFunctions(
            host.get(), "checkout", "1", "token", PaymentKitWrapper("token"), null,
            EnvironmentData(server.url("/").toString(), "Basic dTpw")
        )
    }

    @After
    fun tearDown() {
        sheetHost?.destroy()
        host.destroy()
        TestServer.stop(server)
    }

    private fun openRetrySheet(): RetryV2BottomSheetFragment {
        // The failed order's data: a request with amount 120, order_id A31 and track_id trk-1. The
        // request body and the result intent are checked against these.
        val pageData = Bundle().apply {
            putSerializable("payment_method_request", PaymentMethodRequest(amount = "120"))
            putString("message", "Your bank declined the payment")
            putString("track_id", "trk-1")
            putString("order_id", "A31")
            putString("flow_type", "retry")
        }
        val intent = Intent(host.get(), TransparentBottomSheetActivity::class.java)
            .putExtra("page_type", "retry_page_type")
            .putExtra("page_data", pageData)
        sheetHost = Robolectric.buildActivity(TransparentBottomSheetActivity::class.java, intent).setup()
        // Idling runs pending main-looper work, so the sheet fragment can be found by its tag
        // below.
        shadowOf(Looper.getMainLooper()).idle()
        return sheetHost!!.get().supportFragmentManager.findFragmentByTag("RetryV2BottomSheetFragment") as RetryV2BottomSheetFragment
    }

    @Test
    fun theFailedOrdersRetryPageIsShownAndItsRetryGoesBackToTheCallerWithTheOrder() {
        val sheet = openRetrySheet()
        val retryButton = { sheet.view?.findViewById<TextView>(R.id.bottom_button_1) }
        awaitUntil { retryButton()?.text?.toString() == "Retry with UPI" }
        val asked = requests.single { it.first.endsWith("get_retry_payment_methods") }.second
        // The page request must carry the order and the amount from pageData.
        assertTrue(asked, asked.contains("order_id=A31") && asked.contains("amount=120"))

        // The button's click_action is payment_page_result with data "upi" and trigger_action
        // "retry".
        retryButton()!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        val activity = sheetHost!!.get()
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        val result = shadowOf(activity).resultIntent
        // status comes from trigger_action and payment_page_result_data from the action's data.
        // order_id and track_id are passed through from pageData.
        assertEquals("retry", result.getStringExtra("status"))
        assertEquals("upi", result.getStringExtra("payment_page_result_data"))
        assertEquals("A31", result.getStringExtra("order_id"))
        assertEquals("trk-1", result.getStringExtra("track_id"))
    }

    @Test
    fun aRetryPageTheServerRefusesLeavesTheErrorStateWhoseRetryAsksAgain() {
        retryPage = null
        val sheet = openRetrySheet()
        val noContent = { sheet.view?.findViewById<View>(R.id.payments_ncv) }
        // Waits for exactly one request plus the visible error view, so the retry below must cause
        // the second request.
        awaitUntil { requests.count { it.first.endsWith("get_retry_payment_methods") } == 1 && noContent()?.visibility == View.VISIBLE }
        // A refused page keeps the sheet open instead of finishing its activity.
        assertTrue(sheetHost!!.get().isFinishing.not())

        retryPage = PAGE
        // The error view's own retry button asks again. With PAGE restored, the bottom button
        // appears and the error view goes GONE.
        noContent()!!.findViewById<View>(R.id.retryButton).performClick()
        awaitUntil { sheet.view?.findViewById<TextView>(R.id.bottom_button_1)?.text?.toString() == "Retry with UPI" }
        assertEquals(View.GONE, noContent()!!.visibility)
    }

    private companion object {
        /**
         * The results list is empty; only the bottom button carries data, and that is all these
         * tests read.
         */
        const val PAGE = """{"response":{"results":[],"height_ratio":0.6,
            "bottom_container":{"bottom_button1":{"id":"retry","text":"Retry with UPI",
            "click_action":{"type":"payment_page_result","data":{"data":"upi","trigger_action":"retry"}}}}}}"""
    }
}
