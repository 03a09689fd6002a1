package app.wallet

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.elsavo.utilities.SignedInUserStore
import app.navigation.tabs.TabsFragment
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.await
import com.evdara.app.findWithText
import com.evdara.app.pick
import com.evdara.app.signIn
import com.evdara.app.started
import com.evdara.app.startTheStandIns
import com.evdara.app.tap
import com.evdara.app.texts
import com.evdara.stubserver.Store
import com.evdara.stubserver.StubServer
import com.google.android.material.tabs.TabLayout
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLog
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.upicollect.view.VPAVerificationActivity

/**
 * Adding money on the Wallet tab, signed in on the server stand-in: the top-up opens the payment
 * kit's picker, the picked method's payment of the top-up reaches the payment service's stand-in,
 * and it stays unpaid: the app's payment status screen says so and the balance stays.
 */
@RunWith(AppHostRunner::class)
class WalletTopUpTest {

    private lateinit var server: StubServer

    @Before
    fun startTheStandIn() {
        server = startTheStandIns()
    }

    @After
    fun stop() {
        SignedInUserStore.clearSignedInUser()
        server.stop()
    }

    @Test
    fun addingMoneyPaysThroughTheKitAndTheTopUpStaysUnpaid() {
        val user = server.store.dataSet.users.first()
        val balance = Store.rupees(server.store.walletBalance(user))
        val home = signIn(user)
        val tabs = home.supportFragmentManager.fragments.filterIsInstance<TabsFragment>().single()
        val bar = tabs.requireView().findViewById<TabLayout>(R.id.tab)
        await { (0 until bar.tabCount).map { bar.getTabAt(it)!! }.firstOrNull { it.customView?.findViewById<TextView>(R.id.tabHtv)?.text?.toString() == "Wallet" } }.select()
        val wallet = await {
            tabs.childFragmentManager.fragments.filterIsInstance<WalletFragment>()
                .firstOrNull { it.isResumed && it.view?.findViewById<View>(R.id.walletTitleText)?.isShown == true }
        }.requireView()

        tap(await { findWithText(wallet, "+ ₹500") })
        // The amount lays the tab out again, and no view may ask for layout while it is laid out: the
        // header, rewritten by the app bar's offset listener in each pass, kept the tab from settling.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        assertEquals(emptyList<String>(), ShadowLog.getLogsForTag("View").map { it.msg }.filter { "improperly" in it })
        wallet.findViewById<View>(R.id.bAdd).performClick()
        val picking = started(home, PaymentOptionsActivity::class.java).intent
        val picker = Robolectric.buildActivity(PaymentOptionsActivity::class.java, picking).setup().get()
        pick(picker, "UPI apps")
        shadowOf(home).receiveResult(picking, Activity.RESULT_OK, shadowOf(picker).resultIntent)

        // The kit pays the top-up on its polling page, and the payment reaches its server.
        val paying = started(home, PaymentsActivity::class.java).intent
        val page = Robolectric.buildActivity(PaymentsActivity::class.java, paying).setup().get()
        val topUp = server.store.topUps.single()
        val payment = server.store.kitPayments.values.single()
        assertEquals(topUp.paymentId, payment.paymentId)
        assertEquals(500.0, payment.amount, 0.0)
        val polling = started(page, VPAVerificationActivity::class.java).intent
        val poll = Robolectric.buildActivity(VPAVerificationActivity::class.java, polling).setup().get()
        runUntil { poll.isFinishing }
        shadowOf(page).receiveResult(polling, shadowOf(poll).resultCode, shadowOf(poll).resultIntent)
        runUntil { page.isFinishing }
        shadowOf(home).receiveResult(paying, shadowOf(page).resultCode, shadowOf(page).resultIntent)

        // The app's status screen asks its server: the top-up is not paid, and its button (the status's MainCTA) leads back to the wallet.
        val checking = started(home, ZaltaVanStatusActivityV2::class.java).intent
        val status = Robolectric.buildActivity(ZaltaVanStatusActivityV2::class.java, checking).setup().get()
        await { status.findViewById<TextView>(R.id.headerTextHptv).text.toString().takeIf { it == "Payment failed" } }
        assertTrue(texts(status.window.decorView).toString(), "₹500 for your wallet is not paid" in texts(status.window.decorView))
        assertEquals("Back to wallet", status.findViewById<TextView>(R.id.bBottomCta).text.toString())
        status.findViewById<View>(R.id.hpBottomCta).performClick()
        assertTrue(status.isFinishing)
        shadowOf(home).receiveResult(checking, shadowOf(status).resultCode, shadowOf(status).resultIntent)
        assertFalse(topUp.paid)
        assertEquals(balance, Store.rupees(server.store.walletBalance(user)))
        await { texts(wallet).takeIf { balance in it } }
    }

    /** Runs the main looper as a phone's clock would run, for up to a minute of it, until [done]. */
    private fun runUntil(done: () -> Boolean) {
        repeat(600) {
            if (done()) return
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(10)
        }
        assertTrue(done())
    }
}
