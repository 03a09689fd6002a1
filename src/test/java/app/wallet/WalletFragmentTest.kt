/*
 * Starts ElsavoActivity against a MockWebServer whose home tabs reply holds one credits tab, then
 * checks the WalletFragment that tab shows. The dispatcher records each request's path and body in
 * requests and answers by path. walletStatus and walletBody are read on every payment-options
 * request, so a test can change them before or during a run. walletTab waits until the wallet is
 * resumed and shows its heading and entry. await idles the main looper until a read gives
 * non-null, and otherwise fails listing the recorded paths.
 */
package app.wallet

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.R
import app.navigation.tabs.TabsFragment
import com.evdara.app.AppHostRunner
import com.evdara.app.ElsavoActivity
import com.evdara.app.TestServer
import com.evdara.app.tap
import com.evdara.app.texts
import com.evdara.app.viewWithText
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
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.CopyOnWriteArrayList

/** The wallet as the home tabs show it, when the server's only tab is the credits tab. */
@RunWith(AppHostRunner::class)
class WalletFragmentTest {

    private val server = MockWebServer()
    /**
     * A CopyOnWriteArrayList, because the dispatcher adds to it from the server's threads while
     * the test reads it on its own thread.
     */
    private val requests = CopyOnWriteArrayList<Pair<String, String>>()
    /**
     * walletStatus and walletBody are read each time the payment-options path is requested, so
     * changing them affects only later loads.
     */
    private var walletStatus = 200
    private var walletBody = WALLET

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // The body is read once here, since reading an Okio buffer consumes it.
                requests += path to request.body.readUtf8()
                return when {
                    // The stored login's user, then its one tab.
                    path.contains("signInUser") -> MockResponse().setBody("{\"response\":{\"user\":{}}}")
                    path.contains("home/tabs") -> MockResponse().setBody(TABS)
                    path.contains("account/paymentoptions") -> MockResponse().setResponseCode(walletStatus).setBody(walletBody)
                    // The recharge reply carries only an ErrorMessage, which the first test
                    // expects to see shown as the add error.
                    path.contains("accounts/walletrecharge") -> MockResponse().setBody(RECHARGE)
                    path.contains("wallet/transactions") -> MockResponse().setBody("{\"response\":{\"EntriesHeading\":\"Your entries\",\"WalletEntries\":[]}}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        TestServer.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun theCreditsTabShowsTheWalletAndAddingAnAmountAsksForARecharge() {
        val root = walletTab()
        fun text(id: Int) = root.findViewById<TextView>(id).text.toString()
        // Counts only shown TextViews whose whole text matches. findViewsWithText also returns
        // hidden views and views whose text merely contains the search text.
        fun countShown(text: String) = ArrayList<View>().also { root.findViewsWithText(it, text, View.FIND_VIEWS_WITH_TEXT) }
            .count { it.isShown && (it as? TextView)?.text?.toString() == text }

        // The top-up heading shows once, on its card.
        assertEquals("Top up your credits", text(R.id.walletTitleText))
        assertEquals(1, countShown("Top up your credits"))
        val shown = texts(root)
        assertTrue(shown.toString(), "Refunds go to credits" in shown)
        // The balance shows once, under its label, and the wallet's entries replace the empty note.
        assertEquals(shown.toString(), 1, countShown("₹250"))
        assertEquals(shown.toString(), 1, countShown("Credits"))
        // The filters and the top-up amounts stand in their rails, the entries below them.
        assertTrue(shown.toString(), "All" in shown && "+ ₹500" in shown && "Paid for order 7" in shown)
        assertEquals(View.GONE, root.findViewById<View>(R.id.tvNoTransactions).visibility)
        // A filter's entries come with their heading.
        tap(viewWithText(root, "All"))
        // The heading is taken only once it is non-empty and shown, so the wait lasts until the
        // filter's entries have arrived.
        assertEquals("Your entries", await { text(R.id.tvLabelCreditHistory).takeIf { it.isNotEmpty() && root.findViewById<View>(R.id.tvLabelCreditHistory).isShown } })

        // 500 lies between WALLET's MinTopupLimit of 100 and MaxTopupLimit of 10000.
        root.findViewById<EditText>(R.id.amountEditText).setText("500")
        root.findViewById<View>(R.id.bAdd).performClick()

        assertEquals("Daily limit reached", await { text(R.id.tvAddError).takeIf { it.isNotEmpty() } })
        // single fails if no recharge request was sent, or more than one.
        val recharge = requests.single { it.first.contains("accounts/walletrecharge") }
        // The request body must carry the amount as the JSON number 500.
        assertTrue(recharge.second, recharge.second.contains("\"Amount\":500"))
    }

    @Test
    fun aLoneDecimalPointInTheAmountKeepsAddOffAndATopUpAmountStartsFromNothing() {
        val root = walletTab()
        val amount = root.findViewById<EditText>(R.id.amountEditText)
        amount.setText(".")
        assertTrue(!root.findViewById<View>(R.id.bAdd).isEnabled)

        // The rail amount replaces the field's "." rather than appending to it, so the field reads
        // "500".
        tap(viewWithText(root, "+ ₹500"))
        assertEquals("500", amount.text.toString())
    }

    @Test
    fun anEntryWithAStatusButNoStatusColoursShowsItsStatus() {
        // The entry gains WalletStatus and UsedAmountString but no colour fields, and both texts
        // are expected to show.
        walletBody = WALLET.replace("{\"WalletHeading\":\"Paid for order 7\"}",
            "{\"WalletHeading\":\"Paid for order 7\",\"WalletStatus\":\"Pending\",\"UsedAmountString\":\"₹40 used\"}")
        val shown = texts(walletTab())
        assertTrue(shown.toString(), "Pending" in shown && "₹40 used" in shown)
    }

    @Test
    fun aWalletThatFailsToLoadShowsTheRetryViewInTheTabAndItsButtonLoadsTheWallet() {
        // Payment options fail with a 500 until the retry, before which the test sets the status
        // back to 200.
        walletStatus = 500
        val context = RuntimeEnvironment.getApplication()
        // The activity's only top-level fragment is expected to be the TabsFragment; single fails
        // otherwise.
        val tabs = Robolectric.buildActivity(ElsavoActivity::class.java, Intent(context, ElsavoActivity::class.java))
            .setup().get().supportFragmentManager.fragments.single() as TabsFragment
        // BaseHPFragment.handleError puts the retry view into the tab's own fragmentContainer.
        val wallet = await { tabs.childFragmentManager.fragments.filterIsInstance<WalletFragment>().firstOrNull() }
        // The retry view is found by its tag in the wallet's child fragment manager, once its view
        // is shown.
        val retry = await { wallet.childFragmentManager.findFragmentByTag("HPRetryView")?.view?.takeIf { it.isShown } }
        assertTrue(texts(retry).toString(), context.getString(R.string.msg_something_wrong) in texts(retry))
        // It covers the whole tab with its own background, so the balance under it does not read through.
        assertTrue("the wallet reads through the retry view", retry.background != null && retry.height == wallet.requireView().height)

        walletStatus = 200
        // The retry view's rpcb_ok button is tapped while the payment-options path now answers
        // 200.
        tap(viewWithText(retry, context.getString(R.string.rpcb_ok)))
        await { wallet.requireView().findViewById<TextView>(R.id.walletTitleText).takeIf { it.isShown && it.text.isNotEmpty() } }
        // The retry fragment is expected to be gone once the wallet's heading shows.
        assertTrue(wallet.childFragmentManager.findFragmentByTag("HPRetryView") == null)
    }

    /**
     * The credits tab's wallet once its heading and its entry show (the entries reach their list
     * through its diff, off the main thread, after the wallet's card shows).
     */
    private fun walletTab(): View {
        val context = RuntimeEnvironment.getApplication()
        val tabs = Robolectric.buildActivity(ElsavoActivity::class.java, Intent(context, ElsavoActivity::class.java))
            .setup().get().supportFragmentManager.fragments.single() as TabsFragment
        return await {
            tabs.childFragmentManager.fragments.filterIsInstance<WalletFragment>().firstOrNull {
                it.isResumed && it.view?.findViewById<View>(R.id.walletTitleText)?.isShown == true && "Paid for order 7" in texts(it.requireView())
            }
        }.requireView()
    }

    private fun <T> await(read: () -> T?): T {
        // Runs at most 800 rounds of about 10 ms, roughly eight seconds, then fails listing every
        // path requested so far.
        repeat(800) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the wallet tab never showed it; requests: ${requests.map { it.first }}")
    }

    private companion object {
        /**
         * The one tab's action type is ELSAVO_CREDITS, which is what brings up the wallet.
         */
        const val TABS = "{\"response\":{\"Tabs\":[{\"Action\":{\"ActionType\":\"ELSAVO_CREDITS\"}}]}}"
        /**
         * TotalAmount 250 gives the ₹250 balance. The wallet has one entry, one filter and one
         * rail amount of 500, with top-ups allowed from 100 to 10000.
         */
        const val WALLET = "{\"response\":{\"Refund\":{\"RefundHead\":\"Refunds go to credits\",\"RefundToWallet\":true}," +
            "\"Wallet\":{\"TotalAmount\":250,\"WalletTopupHeading\":\"Top up your credits\",\"MinTopupLimit\":100," +
            "\"MaxTopupLimit\":10000,\"IsWalletTopupActive\":true,\"WalletEntries\":[{\"WalletHeading\":\"Paid for order 7\"}]," +
            "\"WalletFilters\":[{\"Key\":\"ALL\",\"Value\":\"All\"}],\"WalletTopUpRail\":[{\"Amount\":500,\"DisplayText\":\"+ ₹500\"}]}}}"
        const val RECHARGE = "{\"response\":{\"ErrorMessage\":\"Daily limit reached\"}}"
    }
}
