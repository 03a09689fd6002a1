/*
 * Runs an online checkout end to end on the stub server that startTheStandIns brings up. The test
 * signs in a user from the stub's data set and fills that user's cart through the stub's store. It
 * then walks cart, delivery details and payment step the way the app does. The payment kit's
 * activities are built by hand from the intents the checkout starts, and their results are fed
 * back with receiveResult. Assertions read both the screens and what the stub's store recorded:
 * one order, one kit payment and the order's status.
 */
package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.action.ActionNavigator
import app.cart.CartViewModel2
import app.elsavo.utilities.SignedInUserStore
import app.ui.binding.CategoryTileBinding
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.paymentstatus.ZaltaVanStatusActivityV2
import com.evdara.app.AppHostRunner
import com.evdara.app.ElsavoActivity
import com.evdara.app.R
import com.evdara.app.await
import com.evdara.app.pick
import com.evdara.app.signIn
import com.evdara.app.started
import com.evdara.app.startTheStandIns
import com.evdara.stubserver.StubServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity

/**
 * Checkout's online payment from sign-in, on the server stand-in and its payment service's
 * stand-in: what the wallet and the credit leave of the cart is paid with a method picked in the
 * payment kit that the payment step opens; the payment reaches the kit's server, the order
 * waits for it, and the payment's status says so.
 */
@RunWith(AppHostRunner::class)
class CheckoutOnlinePaymentTest {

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
    fun whatTheWalletAndTheCreditLeaveIsPaidThroughTheKitAndTheOrderWaitsForIt() {
        // The first user in the stub's data set. The cart quantities below go to that user's first
        // outlet.
        val user = server.store.dataSet.users.first()
        signIn(user)
        // ₹53,100: the wallet's ₹1,500 and the credit's ₹50,000 leave ₹1,600 to pay online.
        server.store.setQuantity(user, user.outlets[0], server.store.dataSet.product(1012)!!, 20)
        server.store.setQuantity(user, user.outlets[0], server.store.dataSet.product(1016)!!, 2)
        val checkout = openPaymentStep()
        // The place-order bar's binding hangs off the first child of HPPlaceOrderView. getBinding
        // returns null for a view with no binding, hence the !!.
        val bar = DataBindingUtil.getBinding<CategoryTileBinding>(find(checkout.window.decorView, HPPlaceOrderView::class.java)!!.getChildAt(0))!!

        bar.defaultPaymentMethodCl.performClick()
        // Asserts that tapping the default payment method started the kit's options page, and
        // returns that start.
        val picking = started(checkout, PaymentOptionsActivity::class.java)
        val picker = Robolectric.buildActivity(PaymentOptionsActivity::class.java, picking.intent).setup().get()
        pick(picker, "UPI apps")
        // Hands the picker's result intent back to the checkout, as the system would when the
        // picker finishes. The bar's subtitle then switches to the picked method.
        shadowOf(checkout).receiveResult(picking.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        await { bar.defaultPaymentMethodSubTitleHtv.text.toString().takeIf { it == "UPI apps" } }

        // Tapping the bar places the order. The stub then holds exactly one order and one kit
        // payment, and single() fails if either count differs.
        bar.cartWrapperCl.performClick()
        val paying = started(checkout, PaymentsActivity::class.java)
        val order = server.store.orders.single()
        val payment = server.store.kitPayments.values.single()
        // The kit payment is tied to the order's payment by id, and carries only the ₹1,600 left
        // after wallet and credit.
        assertEquals(order.payment.id, payment.paymentId)
        assertEquals(1600.0, payment.amount, 0.0)
        assertEquals("PAYMENT_PENDING", order.status)

        // The kit's page closes once its polls end, and the checkout shows the payment's status.
        shadowOf(checkout).receiveResult(paying.intent, Activity.RESULT_OK, null)
        val status = open(ZaltaVanStatusActivityV2::class.java, await {
            // Drains started intents one by one until it finds the status screen, so any intents
            // started before it are used up. await retries while the status screen hasn't been
            // started yet.
            generateSequence { shadowOf(checkout).nextStartedActivity }.firstOrNull { it.component?.className == ZaltaVanStatusActivityV2::class.java.name }
        })
        await { status.findViewById<TextView>(R.id.headerTextHptv).text.toString().takeIf { it == "Payment pending" } }
        // The bottom call to action reads "Go to home" and is visible. Clicking its container
        // starts ElsavoActivity.
        val cta = status.findViewById<TextView>(R.id.bBottomCta)
        assertEquals("Go to home", cta.text.toString())
        assertTrue(cta.isShown)
        status.findViewById<View>(R.id.hpBottomCta).performClick()
        assertEquals(ElsavoActivity::class.java.name, shadowOf(status).nextStartedActivity.component?.className)
    }

    // The cart's checkout opens the delivery details, which go on to the payment step, as the running program does.
    private fun openPaymentStep(): HPCheckoutActivityV2 {
        // A cart view model built directly on the application reloads the cart, and count gets a
        // value once the items arrive. Only after that does the checkout click produce the
        // popupEvent request that the host hands to ActionNavigator.
        val cart = CartViewModel2(RuntimeEnvironment.getApplication())
        cart.reloadCartItems()
        await { cart.count.value }
        cart.handleCheckoutClick()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActionNavigator.handleActivityAction(host, await { cart.popupEvent.value })
        val details = open(HPCheckoutDeliveryDetailsActivity::class.java, shadowOf(host).nextStartedActivity)
        // The footer is clicked only once the details view reports the Ready state.
        await {
            find(details.window.decorView, HPCartCheckoutDeliveryDetailsView::class.java)
                ?.takeIf { it.currentStatus is HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState.Ready }
        }.findViewById<View>(R.id.footer_layout).performClick()
        return open(HPCheckoutActivityV2::class.java, await { shadowOf(details).nextStartedActivity })
    }

    /**
     * controller.get() returns the activity before any lifecycle call, so the theme is set before
     * setup() runs onCreate and inflates the layout.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Depth-first search: the view itself is checked first, then its children in order. The first
     * match wins; null if nothing in the tree has the type.
     */
    private fun <V : View> find(view: View, type: Class<V>): V? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
