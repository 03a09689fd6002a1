/*
 * Runs BasePaymentHelperImpl from start to finish on AppHostRunner. CartHelper stands in for a
 * business's cart, and Host implements PaymentSdkCommunicator so the kit's client targets a
 * MockWebServer. The server's dispatcher logs every request, then answers from per-path queues and
 * falls back to a default card and an unpaid payment. Tests start the helper with CART in the
 * shared MainScope, tap checkout or feed handleActivityResult, then use awaitUntil to wait for
 * what CartHelper records. That covers orders placed, intents started, failures, cancels, cart
 * refreshes and button data. stop cancels the scope and clears the communicator, so no coroutine
 * or communicator carries over into the next test.
 */
package payments.zomato.paymentkit.basePaymentHelper

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.awaitUntil
import com.google.gson.Gson
import com.zomato.commons.network.NetworkResource
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.data.action.ActionSourceData
import com.zomato.ui.atomiclib.data.text.TextData
import com.zomato.ui.lib.data.CartButtonNetworkData
import com.zomato.ui.lib.data.CartButtonRightButtonData
import com.zomato.ui.lib.snippets.GenericCartButton
import java.lang.ref.WeakReference
import java.net.UnknownHostException
import java.util.concurrent.ConcurrentLinkedQueue
import java.util.concurrent.CopyOnWriteArrayList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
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
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.PaymentSdkCommunicator
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.common.AppConfigState
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.models.PaymentInstrument
import payments.zomato.paymentkit.paymentmethodsv2.pointTheKitAt
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.retry.RetryActivity
import payments.zomato.paymentkit.wallets.ZWallet

/**
 * The cart's pay-bill as a business app runs it through the payment kit: the default method from
 * the payment server, the order placed by the business, the payment made through the kit against
 * a payment server that answers unpaid.
 */
@RunWith(AppHostRunner::class)
class BasePaymentHelperTest {

    private val server = MockWebServer()
    /**
     * Each request as a pair of last path segment and body, in arrival order. The dispatcher
     * appends from the server's threads while tests read on the main thread, hence the
     * copy-on-write list.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * Scripted answers keyed by last path segment. Each matching request takes one answer from the
     * front, and once a queue is empty the dispatcher's defaults apply again.
     */
    private val answers = HashMap<String, ConcurrentLinkedQueue<MockResponse>>()
    /**
     * Given to every CartHelper as its scope, so helper coroutines run on the main looper that
     * awaitUntil pumps, and stop() can cancel all of them at once.
     */
    private val scope = MainScope()
    private lateinit var activity: FragmentActivity

    /**
     * Appends to the path's queue, so answers are used once each, in the order given.
     */
    private fun answer(path: String, vararg responses: MockResponse) {
        answers.getOrPut(path) { ConcurrentLinkedQueue() }.addAll(responses)
    }

    /** The business app's side of the kit: it hands out the kit's client for the payment server. */
    private inner class Host : PaymentSdkCommunicator {
        override val appConfig = object : AppConfigState {}
        override val customThemeStyleFromBusiness: Int? = null
        override val appVersion = 1
        /**
         * Builds the kit's client against the mock server's root with fixed test ids. The
         * authToken and baseURL the kit passes in are ignored, so all traffic reaches this server.
         */
        override fun getPaymentsClient(context: Context, authToken: String, baseURL: String) = PaymentsFunctions(
            context, "checkout", "1", "token", PaymentKitWrapper("token"), null,
            EnvironmentData(server.url("/").toString(), "Basic dTpw")
        )
        /**
         * The remaining callbacks are no-ops or return empty intents; no test asserts on them.
         */
        override fun openLoginPage(activity: Activity) {}
        override fun trackNCV(cleverTapTitle: String, shortMessage: String, longMessage: String, extras: String, exception: Exception?, throwable: Throwable?, pageName: String?) {}
        override fun getPersonalDetailsIntent(context: Context) = Intent()
        override fun resolveActionItemData(context: Context, actionItemData: ActionItemData?, handleActionSource: ActionSourceData?) {}
        override fun getHomeIntent(context: Context) = Intent()
        override fun getLoginIntent(context: Context) = Intent()
        override fun getFaqIntent(context: Context) = Intent()
    }

    /** A business's cart: it places its order and polls its status itself, and records what the helper tells it. */
    private inner class CartHelper(context: Context) : BasePaymentHelperImpl(WeakReference(context)) {
        /**
         * By default the order succeeds with id A31 and hash hash-1, and make_payment must carry
         * both. Tests swap this lambda to refuse the order or throw.
         */
        var order: () -> PlaceOrderResponse = { PlaceOrderResponse("success", orderID = "A31", paymentHash = "hash-1") }
        /**
         * Every payment-status poll answers with this value; tests that reach polling set their
         * own value first.
         */
        var status: NetworkResource<PaymentStatusResponse> = NetworkResource.error("unknown")
        /**
         * Each recorder list keeps the callback's arguments in call order; tests read their sizes,
         * single entries or whole contents.
         */
        val orders = CopyOnWriteArrayList<HashMap<String, String>>()
        val started = CopyOnWriteArrayList<Pair<Intent, Int>>()
        val failures = CopyOnWriteArrayList<PaymentFailureData>()
        val cancels = CopyOnWriteArrayList<Boolean?>()
        val refreshes = CopyOnWriteArrayList<Map<String, String>>()
        val changed = CopyOnWriteArrayList<PaymentInstrument?>()
        /**
         * Counts closeNoCvvFlow calls; one checkout that reaches the retry page leaves this at 1.
         */
        var noCvvClosed = 0
        /**
         * lateinit: reading it before the helper's first updateGenericCheckoutButton throws. Every
         * test calls start first, and that sets it.
         */
        lateinit var button: GenericCartButton.GenericCartButtonData

        override fun onPaymentCancel(cancelled: Boolean?) { cancels += cancelled }
        override fun onPaymentSdkError(message: String) {}
        override fun onPaymentFailure(failureData: PaymentFailureData) { failures += failureData }
        override fun onPaymentSuccess(statusResponse: PaymentStatusResponse?) {}
        override fun onPhoneVerified() {}
        override fun onPaymentMethodChanged(paymentInstrument: PaymentInstrument?) { changed += paymentInstrument }
        override fun startIntentForResult(intent: Intent, requestCode: Int) { started += intent to requestCode }
        override suspend fun requestPaymentStatus(paymentId: String?) = status
        override suspend fun placeOrder(cart: HashMap<String, String>): PlaceOrderResponse { orders += cart; return order() }
        override fun updateGenericCheckoutButton(data: GenericCartButton.GenericCartButtonData) { button = data }
        override fun refreshCart(triggerParams: Map<String, String>) { refreshes += triggerParams }
        override fun closeNoCvvFlow() { noCvvClosed++ }
        /**
         * Both next-action flags are derived from the helper's own currentNextActionType.
         */
        override val isNextActionPlaceOrder get() = currentNextActionType == NextActionType.PLACE_ORDER
        override val isNextActionShowCancelAndPlaceOrder get() = currentNextActionType == NextActionType.SHOW_CANCEL_AND_PLACE_ORDER
        override val phoneVerificationSourceType = "cart"
        override val serviceType = "checkout"
        override val cityID = "1"
        override val cityName = "Dubai"
        override val scope: CoroutineScope = this@BasePaymentHelperTest.scope
    }

    @Before
    fun serveThePaymentServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // Keys on the last segment only, so for example "/x/y/make_payment" becomes
                // "make_payment" whatever base path the kit uses.
                val path = request.path!!.substringAfterLast('/')
                // The body can be read only once, so it is stored here for later assertions.
                requests += path to request.body.readUtf8()
                // Defaults: card 7 as the user's default method, "failed" for every payment, and
                // an empty response object for anything else.
                return answers[path]?.poll() ?: when (path) {
                    "get_user_default_payment" -> MockResponse().setBody(DEFAULT_CARD)
                    "make_payment" -> MockResponse().setBody(UNPAID)
                    else -> MockResponse().setBody("{\"response\":{}}")
                }
            }
        }
        server.start()
        // Done after start(), once the server has its URL, and before the communicator and
        // activity are set up.
        pointTheKitAt(server)
        PaymentsGlobalStore.initCommunicator(Host())
        // A bare FragmentActivity whose only role is to be CartHelper's context.
        activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    }

    @After
    fun stop() {
        // Helper coroutines are cancelled first, so none runs on after the communicator is cleared
        // or the server shuts down.
        scope.cancel()
        PaymentsGlobalStore.paymentSdkCommunicator = null
        server.shutdown()
    }

    /** A cart of a verified user, started as the business starts it: the default method comes from the payment server. */
    private fun startedCart(): CartHelper {
        val helper = CartHelper(activity)
        var ready: Boolean? = null
        // start is a suspend call returning a Boolean, so it is launched in the main scope and
        // awaitUntil pumps the looper until it has returned.
        scope.launch { ready = helper.start(CART) }
        awaitUntil { ready != null }
        return helper
    }

    private fun checkoutText(helper: CartHelper) = helper.button.checkoutData?.ctaText

    @Test
    fun payingTheBillPlacesTheOrderPaysThroughTheKitAndOpensTheRetryPageWhenTheServerAnswersUnpaid() {
        val helper = startedCart()
        // With the default card selected, the checkout text is CART's right button title.
        assertEquals("Place order", checkoutText(helper))

        helper.onCheckoutClicked()
        // The button turns to loading as soon as checkout is tapped, before the order is placed.
        assertTrue(helper.button.isLoading)
        // The last step of the flow opens the retry page, after make_payment has been answered
        // unpaid.
        awaitUntil { helper.started.isNotEmpty() }

        val order = helper.orders.single()
        // The cart passed to placeOrder carries payment_info JSON naming method 7 from
        // DEFAULT_CARD; the message argument prints that JSON if the check fails.
        assertTrue(order["payment_info"]!!, order["payment_info"]!!.contains("\"payment_method_id\":\"7\""))
        val payment = requests.single { it.first == "make_payment" }.second
        // The make_payment body carries the order id and hash returned by placeOrder.
        assertTrue(payment, payment.contains("A31") && payment.contains("hash-1"))
        val (intent, requestCode) = helper.started.single()
        assertEquals(BasePaymentHelperImpl.REQUEST_CODE_RETRY_PAYMENT, requestCode)
        assertEquals(RetryActivity::class.java.name, intent.component!!.className)
        // The server's unpaid message reaches the retry page inside the "page_data" bundle.
        assertEquals("Payment not completed", intent.getBundleExtra("page_data")!!.getString("message"))
        // An unpaid answer leads to the retry page, not to onPaymentFailure.
        assertEquals(emptyList<PaymentFailureData>(), helper.failures.toList())
    }

    @Test
    fun theDefaultMethodIsKeptWhenAFetchGivesNoneOrFailsAndTheButtonLeavesItsLoaders() {
        val helper = CartHelper(activity)
        var ready: Boolean? = null
        // Only the first start gets a 500 for the default method; later starts fall back to the
        // dispatcher's default card.
        answer("get_user_default_payment", MockResponse().setResponseCode(500))
        scope.launch { ready = helper.start(CART) }
        awaitUntil { ready != null }
        // A failed fetch still lets start report true.
        assertEquals(true, ready)
        assertFalse(helper.button.isLoading)
        // With no method known, the button asks for one instead of offering to place the order.
        assertEquals("Add payment method", checkoutText(helper))

        ready = null
        scope.launch { ready = helper.start(CART) }
        awaitUntil { ready != null }
        assertEquals("Place order", checkoutText(helper))
        assertEquals("HDFC Visa 1111", helper.button.paymentData?.title)

        // The third start gets an empty response and the fourth a 500; both must keep the card
        // picked up by the second start.
        answer("get_user_default_payment", MockResponse().setBody("{\"response\":{}}"), MockResponse().setResponseCode(500))
        repeat(2) {
            ready = null
            scope.launch { ready = helper.start(CART) }
            awaitUntil { ready != null }
            assertEquals("HDFC Visa 1111", helper.button.paymentData?.title)
            assertFalse(helper.button.isLoading)
        }
    }

    @Test
    fun anOrderTheBusinessRefusesEndsTheFlowWithItsFailureAndNothingIsPaid() {
        val helper = startedCart()
        // A refused order with failure data; its title comes from the failure data and its message
        // from the response's own message.
        helper.order = {
            PlaceOrderResponse("failed", message = "Outlet closed",
                paymentFailureData = CartPaymentFailureData(title = TextData("Order not placed")))
        }
        helper.onCheckoutClicked()
        awaitUntil { helper.failures.size == 1 }
        assertEquals("Order not placed", helper.failures[0].title)
        assertEquals("Outlet closed", helper.failures[0].message)

        // An order id of only whitespace counts as invalid. The helper fails it with its own texts
        // and pays nothing.
        helper.order = { PlaceOrderResponse("success", orderID = " ", paymentHash = "hash-1") }
        helper.onCheckoutClicked()
        awaitUntil { helper.failures.size == 2 }
        assertEquals("Payment failed", helper.failures[1].title)
        assertEquals("Invalid order id (Null or blank)", helper.failures[1].message)
        // Neither attempt reached make_payment.
        assertTrue(requests.none { it.first == "make_payment" })
        // After a failure the button shows the cart title again.
        assertEquals("Place order", checkoutText(helper))
    }

    @Test
    fun anExceptionInAStepShowsTheFailureAndCheckoutCanBeTappedAgain() {
        val helper = startedCart()
        // A network exception from placeOrder gives a "try again" message with a Retry action.
        helper.order = { throw UnknownHostException("no network") }
        helper.onCheckoutClicked()
        awaitUntil { helper.failures.size == 1 }
        assertEquals("Something went wrong. Please try again.", helper.failures[0].message)
        assertEquals("Retry", helper.failures[0].retryText)
        assertFalse(helper.button.isLoading)

        // Any other exception gives the generic message.
        helper.order = { throw IllegalStateException("broken cart") }
        helper.onCheckoutClicked()
        awaitUntil { helper.failures.size == 2 }
        assertEquals("Something went wrong", helper.failures[1].message)
    }

    @Test
    fun aPaymentPagesAnswerIsPolledAndTheServersFailureTextsWinOverItsMessage() {
        val helper = startedCart()
        // An error status that carries failure data; its title and subtitle1 replace the error's
        // own message.
        helper.status = NetworkResource.error("declined", PaymentStatusResponse(
            paymentFailureData = CartPaymentFailureData(title = TextData("Payment pending"), subtitle1 = TextData("Your bank has not confirmed it"))))
        // A successful payment-page result starts the status poll through requestPaymentStatus.
        helper.handleActivityResult(BasePaymentHelperImpl.REQUEST_CODE_MAKE_PAYMENT_V2, Activity.RESULT_OK, Intent())
        awaitUntil { helper.failures.size == 1 }
        assertEquals("Payment pending", helper.failures[0].title)
        assertEquals("Your bank has not confirmed it", helper.failures[0].message)

        // Without failure data, the title falls back to "Payment failed" and the message is the
        // error's own text.
        helper.status = NetworkResource.error("declined")
        // The older request code and a null intent lead to the same poll.
        helper.handleActivityResult(BasePaymentHelperImpl.REQUEST_CODE_MAKE_PAYMENT, Activity.RESULT_OK, null)
        awaitUntil { helper.failures.size == 2 }
        assertEquals("Payment failed", helper.failures[1].title)
        assertEquals("declined", helper.failures[1].message)

        // A cancelled payment page calls onPaymentCancel(null) at once, with no poll.
        helper.handleActivityResult(BasePaymentHelperImpl.REQUEST_CODE_MAKE_PAYMENT_V2, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Boolean?>(null), helper.cancels.toList())
    }

    @Test
    fun theRetryPagesAnswerChangesTheMethodAndRefreshesTheCartOrCancelsThePayment() {
        val helper = startedCart()
        helper.onCheckoutClicked()
        awaitUntil { helper.started.isNotEmpty() }
        // closeNoCvvFlow runs once on the way to the retry page.
        assertEquals(1, helper.noCvvClosed)

        // The retry page hands back its chosen wallet under "linked_wallet".
        val picked = Intent().putExtras(Bundle().apply {
            putSerializable("linked_wallet", Gson().fromJson("""{"wallet_id":9,"wallet_type":"wallet","display_text":"Wallet","balance_display":"50","status":1}""", ZWallet::class.java))
        })
        // Picking a wallet refreshes the cart flagged as coming from retry and reports a null
        // instrument. The button title is built from display_text and balance_display.
        helper.handleActivityResult(BasePaymentHelperImpl.REQUEST_CODE_RETRY_PAYMENT, Activity.RESULT_OK, picked)
        assertEquals("true", helper.refreshes.single()["is_from_retry_payment"])
        assertEquals(listOf<PaymentInstrument?>(null), helper.changed.toList())
        assertFalse(helper.button.isLoading)
        assertEquals("Wallet(50)", helper.button.paymentData?.title)

        // A result without "linked_wallet" leaves the chosen wallet unchanged.
        helper.handleActivityResult(BasePaymentHelperImpl.REQUEST_CODE_RETRY_PAYMENT, Activity.RESULT_OK, Intent().putExtra("other", 1))
        assertEquals("Wallet(50)", helper.button.paymentData?.title)
        // Cancelling the retry page calls onPaymentCancel(true) and restores the cart's checkout
        // text.
        helper.handleActivityResult(BasePaymentHelperImpl.REQUEST_CODE_RETRY_PAYMENT, Activity.RESULT_CANCELED, null)
        assertEquals(listOf<Boolean?>(true), helper.cancels.toList())
        assertEquals("Place order", checkoutText(helper))
    }

    companion object {
        /**
         * The cart every test uses: amount 120, a user with a verified phone, and a right button
         * titled "Place order", which is the checkout text whenever a method is selected.
         */
        val CART = GenericPaymentSdkData(
            amount = "120", amountPlusZCredits = "120", cart = "{\"items\":[1]}",
            userDetails = GenericPaymentSdkUserModel(isPhoneVerified = 1, phoneNumber = "5550100"),
            cartButtonsData = CartButtonNetworkData(rightButtonData = CartButtonRightButtonData(rightTitle = TextData("Place order")))
        )
        /**
         * Card method 7; its card_name becomes the button's payment title.
         */
        const val DEFAULT_CARD = """{"response":{"user_preferred_payment":{"payment_method_type":"card","payment_method_id":"7",
            "default_payment_object":{"card":{"card_id":7,"card_token":"tok-7","card_name":"HDFC Visa 1111","status":1}}}}}"""
        /**
         * Served for every make_payment that is not scripted, so a checkout always ends on the
         * retry page with this message.
         */
        const val UNPAID = """{"response":{"status":"failed","message":"Payment not completed"}}"""
    }
}
