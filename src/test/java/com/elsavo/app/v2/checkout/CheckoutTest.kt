/*
 * Runs the checkout screens against one MockWebServer whose dispatcher answers by path substring
 * with fixed JSON. Mutable fields let a test change the payment options or the outlet status
 * before the screens load, and count the order placements the server receives. openDeliveryDetails
 * drives the cart's checkout into the delivery details, and openPayment goes on from there to the
 * payment screen. Tests check the texts shown, view-model state, a pop-up opened from a delivery
 * item, a widget bound without a package, and the retry after a failed payment.
 */
package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import app.action.ActionNavigator
import app.cart.CartViewModel2
import app.checkout.HPCheckoutVM
import app.checkout.deliveryitem.DeliveryItemWidget
import app.checkout.deliveryitem.DeliveryItemWidgetConfig
import app.databinding.ImageItemsBinding
import app.popup.ZaltaVanFailedDialog
import app.ui.binding.CategoryTileBinding
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.v2.popup.GarreLiaProductsPopupActivity
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.assertReadable
import com.evdara.app.await
import com.evdara.app.texts
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

// Run under the app itself (ElsaVoApp), as the screens' requests and tracking need.
@RunWith(AppHostRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CheckoutTest {

    /**
     * JUnit builds a new instance for each test, so the server, the counter and both overrides
     * start fresh every time.
     */
    private val server = MockWebServer()
    /**
     * While null, the outlet-status request matches no route and gets the 404.
     */
    private var outletStatus: String? = null
    @Volatile private var placedOrders = 0
    /**
     * A test may swap the options before opening the screens; the dispatcher reads whatever is set
     * when the request arrives.
     */
    @Volatile private var paymentOptions = PAYMENT_OPTIONS

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                // A missing path becomes an empty string and falls through to the 404.
                val path = request.path.orEmpty()
                // Branches are tried top to bottom, and the first substring match wins.
                return when {
                    path.contains("account/paymentoptions") -> MockResponse().setBody(paymentOptions)
                    path.contains("consumer/v3/cart") -> MockResponse().setBody(CART)
                    path.contains("consumer/v3/checkout") -> MockResponse().setBody(CHECKOUT)
                    // Returns the same body every time, counting each placement on the way.
                    path.contains("order/placeorder") -> MockResponse().setBody(PLACED.also { placedOrders++ })
                    // Only payment 42, the PaymentGuid that PLACED returns, gets the failed
                    // status.
                    path.contains("payment/42/updatePaymentStatus") -> MockResponse().setBody(PAYMENT_FAILED)
                    // The outlet status is served only for the checkout_dedt source, and only once
                    // a test has set one.
                    path.contains("consumer/outlet/status") && path.contains("source=checkout_dedt") &&
                        outletStatus != null -> MockResponse().setBody(outletStatus!!)
                    // No checkout pop-up: the delivery details go on to the payment details.
                    path.contains("consumer/popup") -> MockResponse().setBody("{}")
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // Starts the server with this class's USER.
        TestServer.start(server, USER)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    @Test
    fun theCartsCheckoutOpensTheDeliveryDetailsWithWhatTheServerReturns() {
        // Set before the details open, so their outlet-status request already gets the message.
        outletStatus = "{\"response\":{\"message\":\"Clear your dues by Monday\"}}"
        val root = openDeliveryDetails().window.decorView
        await { texts(root).takeIf { it.containsAll(listOf("Delivery on Friday", "Clear your dues by Monday")) } }
    }

    @Test
    fun proceedingFromTheDeliveryDetailsShowsThePaymentSectionsTheServerReturns() {
        val payment = openPayment()
        // The signed-in user's WhatsApp notification status rides along in the action data.
        assertEquals(true, ViewModelProvider(payment).get(HPCheckoutVM::class.java).interactor.paymentEnabled)
        assertReadable(payment.window.decorView)
    }

    @Test
    fun anAmountOverThePayOnDeliveryLimitCanBePaidOnlineWithoutACreditAccount() {
        // ₹500 is over the ₹100 that can be paid on delivery, and the options have no credit: it is paid online.
        paymentOptions = PAYMENT_OPTIONS.replace("2000.0", "100.0")
        val payment = openPayment()
        val placeOrderStatus = ViewModelProvider(payment).get(HPCheckoutVM::class.java).placeOrderStatus
        // Passes once the place-order status reaches ReadyStatus; await keeps retrying until then.
        await { placeOrderStatus.value as? HPPlaceOrderView.PlaceOrderStatus.ReadyStatus }
    }

    @Test
    fun theDeliveryDetailsPopUpsOpenWithTheirData() {
        val details = openDeliveryDetails()
        // Waits until the delivery details have bound their delivery item.
        val item = await { find(details.window.decorView, DeliveryItemWidget::class.java) }
        // The item's binding hangs off its first child. iconThree is what opens the products
        // pop-up.
        DataBindingUtil.getBinding<ImageItemsBinding>(item.getChildAt(0))!!.iconThree.performClick()
        val intent = await { shadowOf(details).nextStartedActivity }
        assertEquals(GarreLiaProductsPopupActivity::class.java.name, intent.component?.className)

        val popup = open(GarreLiaProductsPopupActivity::class.java, intent)
        // The pop-up activity shows its content in a DialogFragment. await retries until that
        // fragment has created its dialog.
        val dialog = await {
            popup.supportFragmentManager.fragments.filterIsInstance<DialogFragment>().firstOrNull()?.dialog
        }
        // Both texts come from CHECKOUT's package: its ProductListHeading and its product's name.
        await { texts(dialog.window!!.decorView).takeIf { it.containsAll(listOf("Items in this delivery", "Salted butter")) } }
    }

    @Test
    fun aDeliveryItemWithoutItsPackageStillBinds() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val item = DeliveryItemWidget(host)

        // A config built with its defaults, which leaves its package unset.
        item.bindConfig(DeliveryItemWidgetConfig())

        // Binding still leaves exactly one child in the widget.
        assertEquals(1, item.childCount)
    }

    @Test
    fun aFailedPaymentShowsThePopUpWithTheServersTextAndItsRetryPlacesTheOrderAgain() {
        val payment = openPayment()
        val placeOrder = find(payment.window.decorView, HPPlaceOrderView::class.java)!!
        // The first click on place order posts order/placeorder, which brings placedOrders to 1.
        DataBindingUtil.getBinding<CategoryTileBinding>(placeOrder.getChildAt(0))!!.cartWrapperCl.performClick()

        // The failure pop-up is found by its tag once the payment/42 status request has answered
        // "failed".
        val popup = await { payment.supportFragmentManager.findFragmentByTag(ZaltaVanFailedDialog.TAG) as? ZaltaVanFailedDialog }
        // All three texts are taken from PAYMENT_FAILED's ResponseV2.
        await { texts(popup.requireView()).takeIf { it.containsAll(listOf("Payment failed", "Your bank declined it", "Try another method")) } }
        popup.requireView().findViewById<View>(R.id.primaryActionText).performClick()
        // The pop-up's primary action sends a second placeorder request, so the count reaches 2.
        await { placedOrders.takeIf { it == 2 } }
    }

    // The delivery details go on to the payment details, as the running program does.
    private fun openPayment(): HPCheckoutActivityV2 {
        // The footer is clicked only once the details view reports the Ready state.
        val details = openDeliveryDetails()
        val cta = await {
            find(details.window.decorView, HPCartCheckoutDeliveryDetailsView::class.java)
                ?.takeIf { it.currentStatus is HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState.Ready }
        }
        cta.findViewById<View>(R.id.footer_layout).performClick()
        val intent = await { shadowOf(details).nextStartedActivity }
        assertEquals(HPCheckoutActivityV2::class.java.name, intent.component?.className)

        val payment = open(HPCheckoutActivityV2::class.java, intent)
        // "Pay on delivery" is the COD Heading in the payment options. Seeing it shows that the
        // payment sections have loaded from the server.
        await { texts(payment.window.decorView).takeIf { it.contains("Pay on delivery") } }
        return payment
    }

    // The cart's checkout opens the delivery details, as the running program does.
    private fun openDeliveryDetails(): AppCompatActivity {
        // count gets a value only once the reloaded cart arrives. The checkout click waits for
        // that, and popupEvent then carries the request the host hands to ActionNavigator.
        val cart = CartViewModel2(RuntimeEnvironment.getApplication())
        cart.reloadCartItems()
        await { cart.count.value }
        cart.handleCheckoutClick()
        val request = await { cart.popupEvent.value }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActionNavigator.handleActivityAction(host, request)
        return open(HPCheckoutDeliveryDetailsActivity::class.java, shadowOf(host).nextStartedActivity)
    }

    /**
     * controller.get() returns the activity before onCreate, so the theme is set before setup()
     * inflates its layout.
     */
    private fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    /**
     * Depth-first search: the view itself first, then its children in order. Returns null when
     * nothing in the tree matches.
     */
    private fun <V : View> find(view: View, type: Class<V>): V? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }

    /**
     * Fixed server replies; the test that needs to edits only PAYMENT_OPTIONS, through a copy.
     */
    private companion object {
        // The order is placed for the signed-in user's id.
        const val USER = "{\"account\":{\"id\":7},\"user\":{\"id\":9},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}}," +
            "\"preferences\":{\"WhatsappNotificationStatus\":\"ON\"}}"
        /**
         * An empty wallet and pay on delivery allowed up to 2000.0, which is above the 500.0 to
         * pay.
         */
        const val PAYMENT_OPTIONS = "{\"response\":{\"Wallet\":{\"TotalAmount\":0.0}," +
            "\"COD\":{\"IsEligible\":true,\"MaxCodLimit\":2000.0,\"Heading\":\"Pay on delivery\"}}}"
        /**
         * One Dairy product with id 11. The CartCount of 1 gives the cart view model's count a
         * value.
         */
        const val CART = "{\"response\":{\"Cart\":{\"CartCount\":1,\"Data\":[" +
            "{\"CategoryName\":\"Dairy\",\"Products\":[{\"Id\":11}]}]}}}"
        /**
         * The order needs ₹0 online and gets payment id 42, the id the payment-status route
         * answers.
         */
        const val PLACED = "{\"response\":{\"OnlineAmount\":0.0,\"PaymentGuid\":42}}"
        const val PAYMENT_FAILED = "{\"response\":{\"TransactionStatus\":\"failed\",\"ResponseV2\":{" +
            "\"Text\":\"Payment failed\",\"SubText\":\"Your bank declined it\",\"SubCTA\":{\"Text\":\"Try another method\"}}}}"
        /**
         * A ₹500 checkout with one delivery headed "Delivery on Friday". Its one package lists
         * product 11, "Salted butter".
         */
        const val CHECKOUT = "{\"response\":{\"Cart\":{\"CartSummary\":{\"Total\":{\"PayableAmount\":500.0," +
            "\"ItemCount\":\"1\",\"DeliveryCount\":\"1\"}}," +
            "\"DataV2\":[{\"Heading\":\"Delivery on Friday\",\"Packages\":[{\"Id\":1," +
            "\"Delivery\":{\"Items\":\"1 item\",\"ProductImages\":[]},\"ProductListHeading\":\"Items in this delivery\",\"Products\":[{\"Id\":11,\"Name\":\"Salted butter\"}]}]}]}}}"
    }
}
