/*
 * Tests the cart-error screen. Before each test it stores a signed-in user in shared preferences,
 * fixes the device id and initializes the app. Each test sends a "CART_ERROR" action from a bare
 * themed host activity, then builds the error screen from the intent the host started, as the
 * system would. The first test checks how the screen is launched and which product it shows. The
 * second routes every request to a server that answers 400, then checks that a refused remove
 * hands the product's stepper back.
 */
package com.elsavo.app.v2.carterror

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionNavigator
import app.cart.error.HPCartItemErrorWidgetConfig
import app.cart.error2.CartErrorViewModel2
import app.core.WApplication
import app.elsavo.utilities.SignedInUserStore
import app.text.bundleOf
import app.text.toJson
import app.widgets.ConfigAdapter
import com.elsavo.app.hpuikit.atom.HPTextView
import com.elsavo.app.hpuikit.molecule.HPCartRemoveItemView
import com.elsavo.app.hpuikit.molecule.HPStepperView
import com.evdara.app.AppHostRunner
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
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

// Run under the app itself (ElsaVoApp), which starts what the screen's tracking goes through.
@RunWith(AppHostRunner::class)
class HPCartErrorActivityV2Test {

    /**
     * A bare activity that launches the action. Its theme is set before super.onCreate, so the
     * theme is in place before anything is inflated under it.
     */
    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    @Before
    fun signIn() {
        val application = RuntimeEnvironment.getApplication()
        // commit() writes synchronously, so the stored user is already saved when
        // WApplication.initialize runs two lines below.
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("signedInUserResponse", USER)
            .commit()
        // Gives the device id a fixed value for the whole run.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        WApplication.initialize(application)
    }

    /**
     * Clears the user that signIn stored, so no test starts with a user left over from the one
     * before.
     */
    @After
    fun signOut() = SignedInUserStore.clearSignedInUser()

    @Test
    fun theCartErrorActionOpensTheErrorScreenForAResultShowingTheFirstErrorProduct() {
        val cart = Robolectric.buildActivity(HostActivity::class.java).setup().get()
        val data = bundleOf(
            "intent_error_products" to ERRORS,
            "intent_product_source_key" to "MODAL_CART",
            "isOpeningCartPageError" to true
        )

        // The host's shadow records the intent the action starts. The test then checks that it is
        // a for-result start of HPCartErrorActivityV2 with that class's hash code as the request
        // code.
        ActionNavigator.handleActivityAction(cart, ActionNavigator.ActionRequest("CART_ERROR", toJson(data), arrayOf("cart")))
        val started = shadowOf(cart).nextStartedActivityForResult
        assertEquals(HPCartErrorActivityV2::class.java.name, started.intent.component?.className)
        assertEquals(HPCartErrorActivityV2.getClassHashCode(), started.requestCode)

        // Built from the very intent the action started, so the screen reads the extras that the
        // action put there.
        val screen = Robolectric.buildActivity(HPCartErrorActivityV2::class.java, started.intent).setup().get()
        val adapter = screen.findViewById<RecyclerView>(R.id.item_list).adapter as ConfigAdapter
        // Only the product rows count; any other configs in the list are ignored.
        fun shownProducts() = adapter.currentList.filterIsInstance<HPCartItemErrorWidgetConfig>()
        // Waits up to 10 seconds. Each pass runs the main looper's pending work, then sleeps 20 ms
        // so background work can post more. If nothing shows by the deadline, the assertion below
        // fails on an empty list.
        val deadline = System.currentTimeMillis() + 10_000
        while (shownProducts().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        // ERRORS holds products 7 and 8, but only product 7 appears. The header shows that
        // product's IssueHeading, "Out of stock".
        assertEquals(listOf(7), shownProducts().map { it.cartProduct?.productId })
        assertEquals("Out of stock", screen.findViewById<HPTextView>(R.id.header_htv).text.toString())
    }

    @Test
    fun aRefusedRemoveGivesTheProductsStepperBack() {
        val server = MockWebServer()
        // Every request, whatever its path, gets a 400 carrying an error message, so the remove
        // call is always refused.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setResponseCode(400).setBody("{\"error\":{\"message\":\"Not removed\"}}")
        }
        TestServer.start(server)
        // The server is stopped in finally, so a failed wait doesn't leave it running for the next
        // test.
        try {
            val cart = Robolectric.buildActivity(HostActivity::class.java).setup().get()
            // IN_CART gives product 7 a CartQuantity of 2, so the product has a stepper state to
            // read.
            val data = bundleOf("intent_error_products" to IN_CART, "intent_product_source_key" to "MODAL_CART")
            ActionNavigator.handleActivityAction(cart, ActionNavigator.ActionRequest("CART_ERROR", toJson(data), arrayOf("cart")))
            val screen = Robolectric.buildActivity(HPCartErrorActivityV2::class.java, shadowOf(cart).nextStartedActivityForResult.intent).setup().get()
            val adapter = screen.findViewById<RecyclerView>(R.id.item_list).adapter as ConfigAdapter
            // Null until the first product row exists and has a stepper status; await keeps
            // retrying until then.
            fun stepper() = adapter.currentList.filterIsInstance<HPCartItemErrorWidgetConfig>().firstOrNull()?.addingToCartStatus
            await { stepper() }

            // ViewModelProvider(screen) returns the view model held in the screen's own store. The
            // remove click therefore goes to the same instance that feeds the list.
            ViewModelProvider(screen).get(CartErrorViewModel2::class.java)
                .handleRemoveItemClick(HPCartRemoveItemView.RemoveItemStatus.RemoveItemLoading)
            // Disabled while the request runs, then the stepper is given back
            await { stepper()?.takeIf { it == HPStepperView.StepperState.Idle } }
        } finally {
            TestServer.stop(server)
        }
    }

    /**
     * JSON payloads fed to the screen and to the stored user.
     */
    private companion object {
        const val IN_CART = "[{\"Product\":{\"Id\":7,\"Name\":\"Spinach\",\"Quantity\":{\"CartQuantity\":2}},\"IssueHeading\":\"Out of stock\"}]"
        /**
         * The stored user: account 7, outlet 5, city 3.
         */
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}}}"
        /**
         * Two error products with different headings, used to show that only the first one
         * appears.
         */
        const val ERRORS = "[{\"Product\":{\"Id\":7,\"Name\":\"Spinach\"},\"IssueHeading\":\"Out of stock\"}," +
            "{\"Product\":{\"Id\":8,\"Name\":\"Okra\"},\"IssueHeading\":\"Price changed\"}]"
    }
}
