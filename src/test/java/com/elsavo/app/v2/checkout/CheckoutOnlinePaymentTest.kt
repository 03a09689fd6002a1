package com.elsavo.app.v2.checkout

import android.app.Activity
import android.content.Intent
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionNavigator
import app.cart.CartViewModel2
import app.elsavo.utilities.AppPreferences
import app.elsavo.utilities.SignedInUserStore
import app.networking.BaseUrlHolder
import app.ui.binding.CategoryTileBinding
import com.elsavo.app.hpuikit.molecule.HPCartCheckoutDeliveryDetailsView
import com.elsavo.app.hpuikit.molecule.HPPlaceOrderView
import com.elsavo.app.login.LoginActivity
import com.elsavo.network.NetworkConstants
import com.evdara.app.AppHostRunner
import com.evdara.app.ElsavoActivity
import com.evdara.app.R
import com.evdara.app.await
import com.evdara.stubserver.PAYMENT_KIT_PATH
import com.evdara.stubserver.StubServer
import java.net.URI
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.paymentmethodsv2.PaymentOptionsActivity
import payments.zomato.paymentkit.paymentmethodsv2.pointTheKitAt
import payments.zomato.paymentkit.paymentszomato.view.PaymentsActivity
import payments.zomato.paymentkit.R as KitR

/**
 * Checkout's online payment from sign-in, on the server stand-in and its payment service's
 * stand-in: what the wallet and the credit leave of the cart is paid with a method picked in the
 * payment kit that the payment step opens; the payment reaches the kit's server, and the order
 * waits for it.
 */
@RunWith(AppHostRunner::class)
class CheckoutOnlinePaymentTest {

    private lateinit var server: StubServer

    @Before
    fun startTheStandIn() {
        val app = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        // AppPreferences keeps the preferences that the sandbox's first test opened, and an earlier
        // test may have left them signed in: a new user's login screen comes only when signed out.
        AppPreferences.isUserLogin = false
        // The app's endpoints keep the sandbox's first base URL: the stand-in listens there, and
        // the kit's server on it, where the setting points.
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        server = StubServer(base.port).start()
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"$base\",\"paymentsURL\":\"$base$PAYMENT_KIT_PATH\"}")
        // The kit keeps the first payment server of the sandbox, maybe another test's.
        pointTheKitAt("$base$PAYMENT_KIT_PATH")
    }

    @After
    fun stop() {
        SignedInUserStore.clearSignedInUser()
        server.stop()
    }

    @Test
    fun whatTheWalletAndTheCreditLeaveIsPaidThroughTheKitAndTheOrderWaitsForIt() {
        val user = server.store.dataSet.users.first()
        val login = Robolectric.buildActivity(LoginActivity::class.java).setup().get()
        login.findViewById<EditText>(R.id.loginEmailET).setText(user.phone)
        login.findViewById<EditText>(R.id.loginPasswordET).setText(user.password)
        login.findViewById<View>(R.id.loginBtn).performClick()
        // Signed in, the app goes on home, which loads the signed-in user and outlet.
        Robolectric.buildActivity(ElsavoActivity::class.java, await { shadowOf(login).nextStartedActivity }).setup()
        // ₹53,100: the wallet's ₹1,500 and the credit's ₹50,000 leave ₹1,600 to pay online.
        server.store.setQuantity(user, user.outlets[0], server.store.dataSet.product(1012)!!, 20)
        server.store.setQuantity(user, user.outlets[0], server.store.dataSet.product(1016)!!, 2)
        val checkout = openPaymentStep()
        val bar = DataBindingUtil.getBinding<CategoryTileBinding>(find(checkout.window.decorView, HPPlaceOrderView::class.java)!!.getChildAt(0))!!

        bar.defaultPaymentMethodCl.performClick()
        // The started screens are the app's, not the checkout's alone: the picker is looked for among them.
        val picking = await { generateSequence { shadowOf(checkout).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == PaymentOptionsActivity::class.java.name } }
        val picker = Robolectric.buildActivity(PaymentOptionsActivity::class.java, picking.intent).setup().get()
        val list = picker.findViewById<RecyclerView>(KitR.id.payment_options_list)
        val upi = await { layOut(list); (0 until list.childCount).map { list.getChildAt(it) }.firstOrNull { titleOf(it) == "UPI apps" } }
        upi.findViewById<View>(KitR.id.container).performClick()
        shadowOf(checkout).receiveResult(picking.intent, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        await { bar.defaultPaymentMethodSubTitleHtv.text.toString().takeIf { it == "UPI apps" } }

        bar.cartWrapperCl.performClick()
        await { generateSequence { shadowOf(checkout).nextStartedActivityForResult }.firstOrNull { it.intent.component?.className == PaymentsActivity::class.java.name } }
        val order = server.store.orders.single()
        val payment = server.store.kitPayments.values.single()
        assertEquals(order.payment.id, payment.paymentId)
        assertEquals(1600.0, payment.amount, 0.0)
        assertEquals("PAYMENT_PENDING", order.status)
    }

    // The cart's checkout opens the delivery details, which go on to the payment step, as the running program does.
    private fun openPaymentStep(): HPCheckoutActivityV2 {
        val cart = CartViewModel2(RuntimeEnvironment.getApplication())
        cart.reloadCartItems()
        await { cart.count.value }
        cart.handleCheckoutClick()
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActionNavigator.handleActivityAction(host, await { cart.popupEvent.value })
        val details = open(HPCheckoutDeliveryDetailsActivity::class.java, shadowOf(host).nextStartedActivity)
        await {
            find(details.window.decorView, HPCartCheckoutDeliveryDetailsView::class.java)
                ?.takeIf { it.currentStatus is HPCartCheckoutDeliveryDetailsView.DeliveryDetailsState.Ready }
        }.findViewById<View>(R.id.footer_layout).performClick()
        return open(HPCheckoutActivityV2::class.java, await { shadowOf(details).nextStartedActivity })
    }

    private fun <A : Activity> open(type: Class<A>, intent: Intent): A {
        val controller = Robolectric.buildActivity(type, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun layOut(list: RecyclerView) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2400, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 2400)
    }

    private fun titleOf(row: View) = row.findViewById<TextView?>(KitR.id.title)?.text?.toString()

    private fun <V : View> find(view: View, type: Class<V>): V? = when {
        type.isInstance(view) -> type.cast(view)
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), type) }
        else -> null
    }
}
