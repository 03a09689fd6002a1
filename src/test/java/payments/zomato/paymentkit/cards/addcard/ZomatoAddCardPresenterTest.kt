/*
 * Drives ZomatoAddCardPresenter against a MockWebServer reached through
 * PaymentsGlobalStore.globalService, with a Screen fake that keeps what the presenter shows. setUp
 * installs the service with a callback executor that only queues Retrofit's callbacks. It then
 * loads the card rules through getData and runs that single answer. Each test therefore starts
 * with one rule, named Visa: numbers starting with 4, 16 digits, a Luhn check, grouped in fours.
 * The tests cover formatting and validation under that rule, and what saveCard sends and hands
 * back on success or refusal.
 */
package payments.zomato.paymentkit.cards.addcard

import android.app.Application
import android.os.Bundle
import com.zomato.android.zcommons.utils.GsonProvider
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import payments.zomato.paymentkit.cards.ZCard
import payments.zomato.paymentkit.cards.request.ZomatoCard
import payments.zomato.paymentkit.cards.response.AddCardButtonData
import payments.zomato.paymentkit.cards.response.CardValidationModel
import payments.zomato.paymentkit.common.PaymentsGlobalStore
import payments.zomato.paymentkit.paymentmethods.repository.PaymentsService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ZomatoAddCardPresenterTest {

    private val server = MockWebServer()

    // Retrofit's answers are handed back here and run on the test's thread.
    private val answers = LinkedBlockingQueue<Runnable>()
    /**
     * The fake screen; the presenter is built with it and the tests read back what it recorded.
     */
    private val screen = Screen()
    private lateinit var presenter: ZomatoAddCardPresenter

    /**
     * One rule matching a leading 4: length 16, CVV 3, four groups of four, Luhn on. Keeping the
     * card is shown and defaults to 1, and card_info_payments_page becomes the page subheading.
     */
    private val rules = """{"response":{"valid_card_types_data":[{"regex":"^4","lengths":[16],"cvv_length":3,
        "format":"xxxx xxxx xxxx xxxx","expiry":1,"display_name":"Visa","luhn":true}],"show_retain_card":1,
        "card_info_payments_page":"Cards are saved securely","card_reverse_transaction_message":"",
        "send_verification_value":0,"default_retain_card_value":1}}"""

    @Before
    fun setUp() {
        server.start()
        // The presenter's calls reach this server through PaymentsGlobalStore.globalService, so
        // the service is replaced before the presenter is built.
        PaymentsGlobalStore.globalService = Retrofit.Builder()
            .baseUrl(server.url("/v2/sdk/"))
            .addConverterFactory(GsonConverterFactory.create(GsonProvider.gson))
            .callbackExecutor { answers.put(it) }
            .build()
            .create(PaymentsService::class.java)
        presenter = ZomatoAddCardPresenter(screen, Bundle().apply { putString("app_id", "com.evdara.app") })
        // Enqueued before getData, so the first request the presenter makes gets the rules.
        server.enqueue(MockResponse().setBody(rules))
        presenter.getData()
        // After this callback runs, the rules are loaded and the subheading is set on the screen.
        answers.poll(10, TimeUnit.SECONDS)!!.run()
    }

    @After
    fun tearDown() = server.shutdown()

    @Test
    fun theServersCardRulesDecideHowANumberIsCheckedAndShown() {
        assertEquals("/v2/sdk/get_card_validation_data", server.takeRequest().path)
        assertEquals("Cards are saved securely", screen.subHeading)

        // The prefix 4111 selects the leading-4 rule, which the formatting and validation calls
        // below then use.
        presenter.checkCardNumberType("4111")
        // Four typed digits complete a group and gain a trailing space. Sixteen digits give four
        // groups with no trailing space.
        assertEquals("4111 ", presenter.getFormattedText("4111"))
        assertEquals("4111 1111 1111 1111", presenter.getFormattedText("4111111111111111"))
        assertTrue(presenter.isCardNumberValid("4111 1111 1111 1111", "SDKSourceTextEntered"))
        // The Luhn checksum fails.
        assertFalse(presenter.isCardNumberValid("4111 1111 1111 1112", "SDKSourceTextEntered"))
        // No server rule matches a number starting with 5.
        assertFalse(presenter.isCardNumberValid("5500 0000 0000 0004", "SDKSourceTextEntered"))
    }

    @Test
    fun anAddedCardIsHandedBackWithTheCardDetailsSent() {
        // Takes the rules request off the log, so the next takeRequest returns the save request.
        server.takeRequest()
        server.enqueue(MockResponse().setBody("""{"response":{"status":"success","card":{"card_id":42}}}"""))

        presenter.checkCardNumberType("4111")
        // The card number is passed with spaces and the expiry as "12/30".
        presenter.saveCard("Asha Rao", "4111 1111 1111 1111", "12/30", "Personal", 1, RuntimeEnvironment.getApplication().resources)
        answers.poll(10, TimeUnit.SECONDS)!!.run()

        val body = server.takeRequest().body.readUtf8()
        // The spaces are stripped from pan, and the expiry is sent as month 12 and four-digit year
        // 2030.
        assertTrue(body.contains("pan=4111111111111111"))
        assertTrue(body.contains("expiry_month=12&expiry_year=2030"))
        assertTrue(body.contains("retain_card=1"))
        // The server's card id comes back as a ZomatoCard under "card" in the bundle passed to
        // onCardSaved.
        assertEquals(42, (screen.saved!!.getSerializable("card") as ZomatoCard).cardId)
    }

    @Test
    fun aRefusedCardShowsTheServersMessageAndStaysOnTheScreen() {
        // No checkCardNumberType precedes this save; the refusal's message must still reach
        // showFailureToast.
        server.enqueue(MockResponse().setBody("""{"response":{"status":"failed","message":"Card not supported"}}"""))

        presenter.saveCard("Asha Rao", "4111 1111 1111 1111", "12/30", "Personal", 1, RuntimeEnvironment.getApplication().resources)
        answers.poll(10, TimeUnit.SECONDS)!!.run()

        assertEquals("Card not supported", screen.failure)
        assertNull(screen.saved)
    }

    @Test
    fun aRefusedCardTakesTheLoaderAwaySoTheCardCanBeCorrected() {
        server.enqueue(MockResponse().setBody("""{"response":{"status":"failed","message":"Card not supported"}}"""))

        presenter.saveCard("Asha Rao", "4111 1111 1111 1111", "12/30", "Personal", 1, RuntimeEnvironment.getApplication().resources)
        answers.poll(10, TimeUnit.SECONDS)!!.run()

        // showFullLoader(false) must be called after the refusal, so the form is usable again.
        assertEquals(false, screen.loader)
    }

    /**
     * Only four callbacks record their arguments; every other callback does nothing.
     */
    private class Screen : ZomatoAddCardInterface {
        var subHeading: String? = null
        var saved: Bundle? = null
        var failure: String? = null
        var loader: Boolean? = null

        /**
         * Reports the save-card box as always checked.
         */
        override fun isSaveCardChecked() = true
        override fun onCardContinue(card: ZCard?) = Unit
        override fun onCardSaved(bundle: Bundle?) { saved = bundle }
        override fun onCardValidationResponse(cardValidationModel: CardValidationModel?) = Unit
        override fun setAddCardButtonData(buttonData: AddCardButtonData?) = Unit
        override fun setCardAsValid() = Unit
        override fun setCardError() = Unit
        override fun setCardIcon(imageUrl: String?) = Unit
        override fun setPageSubHeading(heading: String?) { subHeading = heading }
        override fun setSaveCardVisibility(visibility: Int) = Unit
        override fun setSecurityMessage(securityMessage: String?) = Unit
        override fun showCardSaveWarning(message: String?) = Unit
        override fun showExpiry(show: Boolean) = Unit
        override fun showFailureToast(message: String?) { failure = message }
        override fun showFullLoader(shouldShow: Boolean) { loader = shouldShow }
    }
}
