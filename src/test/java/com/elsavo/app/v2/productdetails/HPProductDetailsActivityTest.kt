package com.elsavo.app.v2.productdetails

import android.os.Looper
import android.provider.Settings
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.action.ActionNavigator
import app.networking.BaseUrlHolder
import com.evdara.app.R
import com.elsavo.network.NetworkConstants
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.time.Duration
import java.util.concurrent.CopyOnWriteArrayList

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class HPProductDetailsActivityTest {

    private val server = MockWebServer()
    private val paths = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path.orEmpty()
                paths.add(path)
                return if (path.contains("consumer/productDetail")) {
                    MockResponse().setBody(DETAILS)
                } else {
                    MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        val application = RuntimeEnvironment.getApplication()
        Settings.Secure.putString(application.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        val port = ServerSocket(0).use { it.localPort }
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"http://localhost:$port/\"}")
        // The endpoints keep the first base URL read in this JVM, maybe another test's: the app
        // and the server both go there.
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"$base\"}")
        server.start(InetAddress.getByName(base.host), base.port)
    }

    @After
    fun stop() {
        server.shutdown()
    }

    @Test
    fun aProductTapOpensTheDetailsScreenWithTheProductTheServerReturns() {
        val listing = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        ActionNavigator.handleActivityAction(
            listing,
            ActionNavigator.ActionRequest("PRODUCT_DETAILS", "{\"ProductId\":7}", arrayOf("listing"), null, null)
        )
        val intent = shadowOf(listing).nextStartedActivity
        assertEquals(HPProductDetailsActivity::class.java.name, intent.component?.className)

        val controller = Robolectric.buildActivity(HPProductDetailsActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        val activity = controller.setup().get()

        val root = activity.window.decorView
        for (i in 0 until 200) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            if (texts(root).contains("Spinach")) break
            Thread.sleep(10)
        }
        assertTrue(texts(root).contains("Spinach"))
        assertTrue(paths.any { it.contains("consumer/productDetail") && it.contains("productId=7") })
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> listOf(view.text.toString())
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private companion object {
        const val DETAILS = """{"response":{"Product":{"Id":7,"Name":"Spinach","IsInStock":true},
            "ProductImages":["http://localhost/a.png"]}}"""
    }
}
