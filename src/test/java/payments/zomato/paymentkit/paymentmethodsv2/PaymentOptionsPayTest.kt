/*
 * Defines two helpers that aim the kit's global payment service at a mock server, and a test class
 * that runs the kit's payment pages end to end against one. The dispatcher records each request's
 * full path and body and answers by path suffix. It serves a methods list with a saved card, a UPI
 * option and a tokenisation banner, an unpaid answer to a payment, and one wallet for retry; any
 * other path gets an empty envelope. Each test builds the kit on a host activity and opens a page
 * from the intent the kit returns. It lays the page's list out until the expected rows bind,
 * clicks a row through its container view, and reads the instrument back from the page's result
 * intent through the kit.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import android.app.Activity
import android.os.Handler
import android.os.Looper
import api.RequirementsInterceptor
import api.GsonProvider
import api.RetrofitProvider
import com.zomato.android.zcommons.utils.GsonProvider as CommonsGson
import com.evdara.app.awaitUntil
import okhttp3.OkHttpClient
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.AppHostRunner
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
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.makePayment.PaymentCompleteInfo
import payments.zomato.paymentkit.makePayment.PaymentCompleteStatus
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PostOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetActivity
import payments.zomato.paymentkit.tokenisation.CardTokenisationBottomSheetFragment
import com.evdara.app.findWithText
import com.evdara.app.tap
import com.evdara.app.viewWithText

/**
 * Points the kit's payment service at [server] (or a base URL), through the kit's own interceptor. On a device
 * Retrofit hands its answers to the main thread, where the kit's repositories set their LiveData;
 * on the JVM it would answer on OkHttp's threads, so this service answers on the main looper as a
 * device does.
 */
internal fun pointTheKitAt(server: MockWebServer) = pointTheKitAt(server.url("/").toString())

internal fun pointTheKitAt(baseUrl: String) {
    val main = Handler(Looper.getMainLooper())
    // Assigning the global replaces any service stored there for every later caller in the
    // process. Responses are converted with the Gson from api.GsonProvider, and every request
    // passes through RequirementsInterceptor.
    PaymentsGlobalStore.globalService = Retrofit.Builder().baseUrl(baseUrl)
        .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
        .client(OkHttpClient.Builder().addInterceptor(RequirementsInterceptor).build())
        .callbackExecutor { main.post(it) }
        .build().create(PaymentsService::class.java)
}

/**
 * The kit's globals, as its start sets them: its screens refuse to open without them, and only an
 * earlier test in the sandbox would have left them. Its service is [server]'s /v2/sdk/, without the
 * kit's interceptor, answering on the main looper as a device does.
 */
internal fun startTheKitAt(server: MockWebServer) {
    // Passes a Retrofit built for a localhost base URL together with the wrapper and the ids. The
    // three trailing arguments are null.
    PaymentsGlobalStore.initializeGlobals(
        RetrofitProvider.getRetrofit("http://localhost/"), PaymentKitWrapper("token"),
        "1", "token", "checkout", null, null, null
    )
    val main = Handler(Looper.getMainLooper())
    // Assigned after initializeGlobals, so whatever that call stored in globalService is replaced
    // by this service. Converters here use the commons Gson, not the one in pointTheKitAt.
    PaymentsGlobalStore.globalService = Retrofit.Builder()
        .baseUrl(server.url("/v2/sdk/"))
        .addConverterFactory(GsonConverterFactory.create(CommonsGson.gson))
        .callbackExecutor { main.post(it) }
        .build()
        .create(PaymentsService::class.java)
}

/**
 * The kit's payment as the app's checkout runs it: the select page lists the methods the payment
 * server gives, a picked saved card comes back as the instrument, and paying with it goes to the
 * payment server, which answers that nothing was paid.
 */
@RunWith(AppHostRunner::class)
class PaymentOptionsPayTest {

    private val server = MockWebServer()
    /**
     * Pairs of full path and body text. The list is thread-safe because the dispatcher adds
     * entries from server threads.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()

    @Before
    fun serveThePaymentServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // readUtf8 drains the body buffer, so the body is read once here and kept for the
                // later assertions.
                requests += path to request.body.readUtf8()
                // Matching is by suffix, so any prefix the service puts before an endpoint still
                // routes. The first matching branch wins.
                return when {
                    path.endsWith("get_payment_methods_v3") -> MockResponse().setBody(METHODS)
                    path.endsWith("make_payment") -> MockResponse().setBody(UNPAID)
                    path.endsWith("get_retry_payment_methods") -> MockResponse().setBody(RETRY_METHODS)
                    else -> MockResponse().setBody("{\"response\":{}}")
                }
            }
        }
        server.start()
        pointTheKitAt(server)
    }

    @After
    fun stop() = server.shutdown()

    /** Lays the list out on a phone-sized area, so that it binds its rows. */
    private fun layOut(list: RecyclerView) {
        // EXACTLY specs impose 1080 by 4000 whatever the list's own layout params say, which gives
        // rows room to be laid out.
        list.measure(
            View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
    }

    @Test
    fun aSavedCardPickedFromTheListedMethodsPaysAndTheServerAnswersUnpaid() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val kit = PaymentsFunctions(
            host, "checkout", "1", "token", PaymentKitWrapper("token"), null,
            EnvironmentData(server.url("/").toString(), "Basic dTpw")
        )
        val request = PaymentMethodRequest(amount = "120", serviceType = "checkout")

        // selectPaymentMethod returns the intent that starts the options page, and the activity is
        // built from that intent.
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java, kit.selectPaymentMethod(host, request)).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.payment_options_list)
        // Collects the title text of each bound child. Children without a title view, such as
        // section headers, are skipped.
        fun shown() = (0 until list.childCount).mapNotNull { list.getChildAt(it).findViewById<TextView?>(R.id.title)?.text?.toString() }
        // Layout is repeated inside the wait because rows can only bind after the methods response
        // arrives and the list is laid out again.
        awaitUntil { layOut(list); shown().containsAll(listOf("HDFC Visa 1111", "UPI apps")) }

        val cardRow = (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.title)?.text?.toString() == "HDFC Visa 1111" }
        // The click goes to the row's container view rather than to the row root.
        cardRow.findViewById<View>(R.id.container).performClick()
        // Idling the main looper runs the work the click posted before the finish and the result
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(page).resultCode)
        // The instrument is recovered from the result intent through the kit, as a host checkout
        // would recover it.
        val instrument = kit.getPaymentInstrument(shadowOf(page).resultIntent)!!
        assertEquals(7, (instrument.data as ZCard).cardId)

        var result: PaymentCompleteInfo? = null
        // The two post-order values A31 and hash-1 are looked for later in the make_payment body.
        kit.makePayment(host, instrument, PreOrderPaymentRequest(amountToPay = "120"), PostOrderPaymentRequest("A31", "hash-1"),
            object : PaymentsResponseListener.MakePayment {
                override fun onStart() {}
                override fun onCompleted(paymentCompletedInfo: PaymentCompleteInfo) { result = paymentCompletedInfo }
            })
        awaitUntil { result != null }

        // The server's failed status becomes PaymentCompleteStatus.failed, and its message is
        // passed through unchanged.
        assertEquals(PaymentCompleteStatus.failed, result!!.status)
        assertEquals("Payment not completed", result!!.message)
        // single() also asserts that the payment request was sent exactly once.
        val payment = requests.single { it.first.endsWith("make_payment") }.second
        // The body doubles as the assertion message, so a failure shows what was actually sent.
        assertTrue(payment, payment.contains("A31") && payment.contains("hash-1"))
    }

    @Test
    fun afterAFailedPaymentTheRetrySheetOffersTheServersOtherMethodsWithTheFailureAndOneIsPicked() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val kit = PaymentsFunctions(
            host, "checkout", "1", "token", PaymentKitWrapper("token"), null,
            EnvironmentData(server.url("/").toString(), "Basic dTpw")
        )
        // The failed card is built directly from JSON rather than picked from the list.
        val card = com.google.gson.Gson().fromJson("""{"card_id":7,"card_token":"tok-7","card_name":"HDFC Visa 1111","status":1}""", ZCard::class.java)
        val failed = payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler.getPaymentMethodHandler().createCardPaymentInstrument(card)
        // The retry request combines the failed instrument, the original method request, and the
        // failure's track id and message.
        val intent = kit.showRetryPaymentMethodsScreen(host, payments.zomato.paymentkit.retry.request.RetryPaymentMethodRequest(
            failed, PaymentMethodRequest(amount = "120"),
            payments.zomato.commons.paymentkitutils.RetryPaymentRequest(trackId = "trk-1", message = "Your bank declined the payment")
        ))

        val retry = Robolectric.buildActivity(payments.zomato.paymentkit.retry.RetryActivity::class.java, intent).setup().get()
        // The retry activity is expected to add its sheet under the tag retry_fragment.
        val sheet = retry.supportFragmentManager.findFragmentByTag("retry_fragment")!!
        // The sheet's view is null until the fragment creates it, so the chain yields null and the
        // wait continues until at least one row binds.
        awaitUntil { sheet.view?.findViewById<RecyclerView>(R.id.retry_rv)?.let { layOut(it); it.childCount > 0 } == true }
        val root = sheet.requireView()
        assertEquals("Pay another way", root.findViewById<TextView>(R.id.title).text.toString())
        // The failure message from the retry request becomes the subtitle, while the title comes
        // from page_title in RETRY_METHODS.
        assertEquals("Your bank declined the payment", root.findViewById<TextView>(R.id.sub_title).text.toString())
        val asked = requests.single { it.first.endsWith("get_retry_payment_methods") }.second
        // The retry methods request must name the failed instrument's type, here card.
        assertTrue(asked, asked.contains("current_payment_method_type=card"))

        val rv = root.findViewById<RecyclerView>(R.id.retry_rv)
        val walletRow = (0 until rv.childCount).map { rv.getChildAt(it) }
            .first { it.findViewById<TextView?>(R.id.title)?.text?.toString() == "Wallet (50)" }
        walletRow.findViewById<View>(R.id.container).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(retry.isFinishing)
        val picked = kit.getPaymentInstrument(shadowOf(retry).resultIntent)!!
        // The picked wallet comes back as an instrument of type wallet.
        assertEquals("wallet", picked.type)
    }

    @Test
    fun theBannerAmongTheListedMethodsOpensItsCardTokenisationSheet() {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val kit = PaymentsFunctions(host, "checkout", "1", "token", PaymentKitWrapper("token"), null,
            EnvironmentData(server.url("/").toString(), "Basic dTpw"))
        val page = Robolectric.buildActivity(PaymentOptionsActivity::class.java,
            kit.selectPaymentMethod(host, PaymentMethodRequest(amount = "120", serviceType = "checkout"))).setup().get()
        val list = page.findViewById<RecyclerView>(R.id.payment_options_list)
        awaitUntil { layOut(list); findWithText(list, "Secure your saved cards") != null }

        // The banner is found by its title text from the saved cards section of METHODS.
        tap(viewWithText(list, "Secure your saved cards"))
        // Under Robolectric the tap only records the started intent, so the sheet's activity is
        // built from it by hand.
        val opened = shadowOf(page).nextStartedActivity
        val sheetHost = Robolectric.buildActivity(CardTokenisationBottomSheetActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        // The sheet's title comes from banner_data inside the banner's bottom_sheet_data in
        // METHODS.
        val sheet = sheetHost.supportFragmentManager.findFragmentByTag(CardTokenisationBottomSheetFragment.TAG)!!.requireView()
        assertEquals("Cards are kept as tokens", sheet.findViewById<TextView>(R.id.title).text.toString())
    }

    companion object {
        /**
         * Answer to get_retry_payment_methods: a page title and one selectable wallet whose text,
         * Wallet (50), is the row the retry test taps.
         */
        const val RETRY_METHODS = """{"response":{"page_title":"Pay another way","retry_payment_methods":[
            {"action":"select","wallet":{"wallet_id":9,"wallet_type":"wallet","display_text_with_balance":"Wallet (50)","status":1}}]}}"""
        /**
         * Two sections: saved cards with a tokenisation banner and card 7, and UPI with one
         * option. The first and third tests look rows up by these titles.
         */
        const val METHODS = """{"response":{"sections":[
            {"section_title":"Saved cards","banner":{"title":"Secure your saved cards","bottom_sheet_data":{"response":
                {"banner_data":{"title":"Cards are kept as tokens","subtitle":"Your card number is not stored"}}}},"data":[{"action":"select","card":{"card_id":7,"card_token":"tok-7","card_name":"HDFC Visa 1111","status":1}}]},
            {"section_title":"UPI","data":[{"action":"select","upi_option":{"display_name":"UPI apps","status":1}}]}]}}"""
        /**
         * A failed status with a message, returned for make_payment.
         */
        const val UNPAID = """{"response":{"status":"failed","message":"Payment not completed"}}"""
    }
}
