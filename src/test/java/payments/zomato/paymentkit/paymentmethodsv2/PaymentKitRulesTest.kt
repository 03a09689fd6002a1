/*
 * Exercises three checkout rules of the kit against a mock payment server. The dispatcher keys
 * canned answers by the last path segment of each request. Every request's segment is recorded in
 * order, and the answers registered for a segment are handed out first in, first out. A segment
 * with no answer left gets an empty response envelope. Each test constructs the kit first, then
 * drives a kit method or view model and waits with awaitUntil for a listener call, a LiveData
 * value or a recorded request. Counting recorded fetches of the methods list is how the tests tell
 * whether a removal reloaded the list.
 */
package payments.zomato.paymentkit.paymentmethodsv2

import androidx.fragment.app.FragmentActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.awaitUntil
import com.google.gson.Gson
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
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
import org.robolectric.RuntimeEnvironment
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.PaymentsFragmentContainerActivity
import payments.zomato.paymentkit.makePayment.PaymentsResponseListener
import payments.zomato.paymentkit.models.DefaultPaymentInformation
import payments.zomato.paymentkit.paymentszomato.model.DefaultPaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.model.PaymentMethodRequest
import payments.zomato.paymentkit.paymentszomato.model.PreOrderPaymentRequest
import payments.zomato.paymentkit.paymentszomato.utils.PaymentHandler
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions

/** The kit's rules for a checkout: which saved card may pay at once, the default method, and removing saved methods. */
@RunWith(AppHostRunner::class)
class PaymentKitRulesTest {

    private val server = MockWebServer()
    /**
     * Thread-safe because the dispatcher appends from the server's threads while the test thread
     * counts entries.
     */
    private val requests = CopyOnWriteArrayList<String>()
    /**
     * Filled by answer() before the requests it serves are made and only read by the dispatcher
     * afterwards. Each queue is concurrent because polling happens on server threads.
     */
    private val answers = HashMap<String, ConcurrentLinkedQueue<MockResponse>>()

    /**
     * Adds responses behind any already queued for the segment, so successive calls get them in
     * the order given, for example two answers for remove_card.
     */
    private fun answer(path: String, vararg responses: MockResponse) {
        answers.getOrPut(path) { ConcurrentLinkedQueue() }.addAll(responses)
    }

    @Before
    fun serveThePaymentServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Only the text after the last slash is kept, so any prefix before remove_card
                // maps to remove_card. A query string would stay part of the key.
                val path = request.path!!.substringAfterLast('/')
                requests += path
                // poll() returns null once a segment's queue is empty, which falls back to an
                // empty envelope instead of failing the request.
                return answers[path]?.poll() ?: MockResponse().setBody("{\"response\":{}}")
            }
        }
        server.start()
        pointTheKitAt(server)
    }

    @After
    fun stop() = server.shutdown()

    /**
     * Each call builds a fresh host activity and kit. The third test discards the result and
     * relies on construction alone.
     */
    private fun kit(): PaymentsFunctions {
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        return PaymentsFunctions(
            host, "checkout", "1", "token", PaymentKitWrapper("token"), null,
            EnvironmentData(server.url("/").toString(), "Basic dTpw")
        )
    }

    /**
     * Parses a card from server-shaped JSON with plain Gson, so keys such as card_id follow the
     * card class's serialized names.
     */
    private fun card(json: String) = Gson().fromJson(json, ZCard::class.java)

    @Test
    fun aSavedCardPaysAtOnceUnlessItMustTakeItsCvvAgainThenTheKitOpensTheCvvPage() {
        val kit = kit()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = PaymentHandler.getPaymentMethodHandler()

        // A card with no recache flag is eligible at once.
        val ready = kit.getEligibilityForPaymentInfo(activity, handler.createCardPaymentInstrument(card("""{"card_id":7,"card_token":"tok-7"}""")), PreOrderPaymentRequest(amountToPay = "120"))!!
        assertTrue(ready.isEligible)

        // With recache set to 1 the card is not eligible, and the result carries an intent for the
        // CVV page instead.
        val recached = kit.getEligibilityForPaymentInfo(activity, handler.createCardPaymentInstrument(card("""{"card_id":8,"card_token":"tok-8","recache":1}""")), PreOrderPaymentRequest(amountToPay = "120"))!!
        assertFalse(recached.isEligible)
        // The intent must target the kit's fragment container activity, carry card 8 under "card"
        // and carry the amount 120 under "amount".
        val intent = recached.eligibilityViewData!!.intent
        assertEquals(PaymentsFragmentContainerActivity::class.java.name, intent.component!!.className)
        assertEquals(8, (intent.getSerializableExtra("card") as ZCard).cardId)
        assertEquals("120", intent.getStringExtra("amount"))
    }

    @Test
    fun theDefaultMethodIsTheServersPreferredOneAndAFailedFetchIsReportedAsAnError() {
        // Two answers for one segment: the first call gets a preferred card and the second gets a
        // 500.
        answer("get_user_default_payment",
            MockResponse().setBody("""{"response":{"user_preferred_payment":{"payment_method_type":"card","payment_method_id":"7",
                "default_payment_object":{"card":{"card_id":7,"card_token":"tok-7","card_name":"HDFC Visa 1111"}}}}}"""),
            MockResponse().setResponseCode(500))
        val kit = kit()
        // The lists are thread-safe because the listener fills them while awaitUntil polls them.
        val infos = CopyOnWriteArrayList<DefaultPaymentInformation>()
        val errors = CopyOnWriteArrayList<String?>()
        val listener = object : PaymentsResponseListener.DefaultPaymentMethod {
            override fun onStart() {}
            override fun defaultPaymentMethod(info: DefaultPaymentInformation) { infos += info }
            override fun onError(message: String?) { errors += message }
        }

        kit.getUserDefaultPaymentMethod(listener, DefaultPaymentMethodRequest(amount = "120"))
        awaitUntil { infos.isNotEmpty() }
        // single() also checks that the first call reported exactly one default method.
        val instrument = infos.single().paymentInstrument!!
        assertEquals("card", instrument.type)
        assertEquals(7, (instrument.data as ZCard).cardId)

        kit.getUserDefaultPaymentMethod(listener, DefaultPaymentMethodRequest(amount = "120"))
        awaitUntil { errors.isNotEmpty() }
        // The 500 reaches onError with the fixed text "Network error", not with a server message.
        assertEquals(listOf("Network error"), errors.toList())
    }

    @Test
    fun removingASavedCardOrVpaReloadsTheManagedMethodsOnlyWhenTheServerRemovedIt() {
        // The first removal is refused with a failed status and a message; the second succeeds.
        answer("remove_card",
            MockResponse().setBody("""{"response":{"status":"failed","message":"Card is in use"}}"""),
            MockResponse().setBody("""{"response":{"status":"success","message":"Card removed"}}"""))
        // For the UPI ID, the first removal fails at the HTTP level. The second answers success at
        // the top level of the body, with no response wrapper.
        answer("remove_user_vpa", MockResponse().setResponseCode(500), MockResponse().setBody("""{"status":"success"}"""))
        kit()
        val app = RuntimeEnvironment.getApplication()
        val viewModel = PaymentOptionsViewModel(PaymentOptionsPageType.MANAGE, PaymentMethodRequest(amount = "120"), app)
        val toasts = CopyOnWriteArrayList<String>()
        // Observing forever keeps both LiveData active without a lifecycle owner. The curated
        // list's observer only has to exist.
        viewModel.curatedListLD.observeForever { }
        viewModel.toastMessage.observeForever { toasts += it }
        // Counts the fetches of the methods list. The test waits for the one that follows creating
        // the view model before removing anything.
        fun fetches() = requests.count { it == "get_payment_methods_v3" }
        awaitUntil { fetches() == 1 }

        viewModel.removeCard(7)
        // A refused removal toasts the server's message and triggers no reload, so the count stays
        // at 1.
        awaitUntil { toasts.isNotEmpty() }
        assertEquals(listOf("Card is in use"), toasts.toList())
        assertEquals(1, fetches())

        viewModel.removeCard(7)
        // A successful removal reloads the list, so the count reaches 2, and it toasts the
        // server's message.
        awaitUntil { fetches() == 2 }
        assertEquals("Card removed", toasts.last())

        // The 500 toasts the kit's own string resource rather than a server message, and again no
        // reload happens.
        viewModel.removeVPA(3)
        awaitUntil { toasts.size == 3 }
        assertEquals(app.getString(payments.zomato.paymentkit.R.string.payments_failed_to_remove_vpa), toasts.last())
        assertEquals(2, fetches())

        // The second UPI removal succeeds. It is seen only through the third fetch.
        viewModel.removeVPA(3)
        awaitUntil { fetches() == 3 }
    }
}
