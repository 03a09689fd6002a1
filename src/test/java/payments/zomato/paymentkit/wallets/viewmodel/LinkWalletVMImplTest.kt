/*
 * Checks LinkWalletVMImpl against a MockWebServer whose dispatcher records every request's path
 * and body. It answers link_payment_method with the current answer and everything else with an
 * empty object. setUp points the kit at the server and builds PaymentsFunctions on a Robolectric
 * activity; the controller is kept so that tearDown can destroy the activity before stopping the
 * server. Each test builds a view model on a Retrofit LinkWalletService that uses the Gson
 * registered for the kit's network tag. It then calls fetchLinkWalletStatus and waits for
 * openLinkWalletPage or finishLD to be set.
 */
package payments.zomato.paymentkit.wallets.viewmodel

import androidx.fragment.app.FragmentActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.zomato.commons.helpers.ResourceUtils
import com.zomato.commons.network.BaseGsonParser
import java.util.concurrent.CopyOnWriteArrayList
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.android.controller.ActivityController
import payments.tracking.PaymentKitWrapper
import payments.zomato.paymentkit.R
import payments.zomato.paymentkit.paymentmethodsv2.pointTheKitAt
import payments.zomato.paymentkit.paymentspagev5.snippets.getPaymentsSnippetInteractionProvider
import payments.zomato.paymentkit.paymentszomato.model.EnvironmentData
import payments.zomato.paymentkit.paymentszomato.utils.PaymentsFunctions
import payments.zomato.paymentkit.wallets.model.LinkWalletInitModel
import payments.zomato.paymentkit.wallets.service.LinkWalletService
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Linking a wallet from a link's query: the wallet-link view model asks the payment server for the
 * link's status, and a linked wallet's success action opens the wallet's link page; no money
 * moves. A refused link shows the error and closes the page.
 */
@RunWith(AppHostRunner::class)
class LinkWalletVMImplTest {

    private val server = MockWebServer()
    /**
     * This list is written from MockWebServer's dispatch thread and read from the test thread,
     * hence a copy-on-write list. Each entry pairs a request path with its body.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * The dispatcher reads this at request time, and the failing tests replace it before fetching.
     */
    private var answer = LINKED
    private lateinit var host: ActivityController<FragmentActivity>

    @Before
    fun setUp() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // readUtf8 consumes the request body, so this pair holds the copy the test reads
                // later.
                requests += request.path!! to request.body.readUtf8()
                // endsWith matches the link path whatever prefix comes before it.
                return MockResponse().setBody(if (request.path!!.endsWith("link_payment_method")) answer else "{}")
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
        host.destroy()
        TestServer.stop(server)
    }

    /** The view model on the kit's link service, read with the kit's Gson, on this test's server. */
    private fun linkWalletViewModel(): LinkWalletVMImpl {
        // The service is built here on this server's root rather than taken from RetrofitHelper,
        // with the Gson the kit registered for its tag.
        val service = Retrofit.Builder().baseUrl(server.url("/"))
            .addConverterFactory(GsonConverterFactory.create(BaseGsonParser.getGson(PaymentsFunctions.NETWORK_TAG)))
            .build().create(LinkWalletService::class.java)
        return LinkWalletVMImpl(
            LinkWalletFetcherImpl(service),
            LinkWalletInitModel(hashMapOf("wallet_type" to "paytm", "source" to "offer_link")),
            getPaymentsSnippetInteractionProvider(host.get()),
        )
    }

    @Test
    fun aLinkedWalletsSuccessActionOpensTheWalletsLinkPage() {
        val viewModel = linkWalletViewModel()

        viewModel.fetchLinkWalletStatus()
        awaitUntil { viewModel.openLinkWalletPage.value != null }

        // single fails unless link_payment_method was requested exactly once.
        val asked = requests.single { it.first.endsWith("link_payment_method") }.second
        // The body is passed as the assertion message, so a failure shows what was actually sent.
        assertTrue(asked, asked.contains("wallet_type=paytm") && asked.contains("source=offer_link"))
        val page = viewModel.openLinkWalletPage.value!!
        // wallet_type comes from the success action's data type, and WALLET_NAME comes from its
        // display_text.
        assertEquals("paytm", page.getString("wallet_type"))
        assertEquals("Paytm", page.getString("WALLET_NAME"))
        // A linked wallet opens the page without finishing.
        assertNull(viewModel.finishLD.value)
    }

    @Test
    fun aRefusedLinkShowsTheErrorAndClosesThePage() {
        answer = """{"response":{"status":"failed","message":"Wallet not linked"}}"""
        val viewModel = linkWalletViewModel()

        viewModel.fetchLinkWalletStatus()
        awaitUntil { viewModel.finishLD.value != null }

        // The toast shows the kit's generic error string, not the server's message.
        assertEquals(ResourceUtils.getString(R.string.payments_error_message), viewModel.showToastLD.value)
        assertNull(viewModel.openLinkWalletPage.value)
    }

    @Test
    fun anUnreadableStatusAnswerShowsTheErrorAndClosesThePage() {
        // A JSON array cannot be read into the expected response object, so parsing fails.
        answer = "[]"
        val viewModel = linkWalletViewModel()

        viewModel.fetchLinkWalletStatus()
        awaitUntil { viewModel.finishLD.value != null }

        assertEquals(ResourceUtils.getString(R.string.payments_error_message), viewModel.showToastLD.value)
    }

    private companion object {
        /**
         * The linked answer is a success whose link_wallet action carries the wallet's type,
         * display text and payment category.
         */
        const val LINKED = """{"response":{"status":"success","success_action":{"type":"link_wallet",
            "data":{"type":"paytm","display_text":"Paytm","payment_category":"wallet"}}}}"""
    }
}
