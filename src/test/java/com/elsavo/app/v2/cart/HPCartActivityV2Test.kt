package com.elsavo.app.v2.cart

import android.content.Context
import android.os.Bundle
import android.os.Looper
import android.provider.Settings
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.action.ActionNavigator
import app.core.WApplication
import com.evdara.app.AppHostRunner
import app.elsavo.utilities.SignedInUserStore
import app.widgets.ConfigAdapter
import cart.widget.CartItemWidgetConfig
import com.elsavo.network.NetworkConstants
import com.evdara.app.R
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
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI

// Run under the app itself (ElsaVoApp), which starts what a request's failure log and the
// screen's tracking go through.
@RunWith(AppHostRunner::class)
class HPCartActivityV2Test {

    class HostActivity : AppCompatActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            setTheme(R.style.AppTheme)
            super.onCreate(savedInstanceState)
        }
    }

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                MockResponse().setBody(if (request.path!!.contains("consumer/v3/cart")) CART else "{}")
        }
        val application = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("network_info", "{\"networkURL\":\"http://localhost:$port/\"}")
            .putString("signedInUserResponse", USER)
            .commit()
        // The device's id goes into every request's headers.
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        WApplication.initialize(application)
        // The endpoints keep the base URL they first read, which may be another test's: the
        // server listens wherever they point.
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        server.start(InetAddress.getByName(base.host), base.port)
    }

    @After
    fun stop() {
        SignedInUserStore.clearSignedInUser()
        server.shutdown()
    }

    @Test
    fun theCartActionOpensTheCartScreenWhichShowsTheServersCart() {
        val home = Robolectric.buildActivity(HostActivity::class.java).setup().get()

        ActionNavigator.handleActivityAction(home, ActionNavigator.ActionRequest("CART", params = arrayOf("home")))
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(HPCartActivityV2::class.java.name, intent.component?.className)
        assertEquals("home", intent.getStringExtra("source"))

        val cart = Robolectric.buildActivity(HPCartActivityV2::class.java, intent).setup().get()
        val adapter = cart.findViewById<RecyclerView>(R.id.cart_items_list).adapter as ConfigAdapter
        fun shownProducts() = adapter.currentList.filterIsInstance<CartItemWidgetConfig>()
        val deadline = System.currentTimeMillis() + 10_000
        while (shownProducts().isEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals(listOf("Spinach"), shownProducts().map { it.cartProduct?.name })
    }

    private companion object {
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}}}"
        const val CART = """{"response":{"Cart":{"CartCount":1,"Data":[
            {"CategoryName":"Veg","Products":[{"Id":7,"Name":"Spinach"}]}]}}}"""
    }
}
