package productrequest

import android.os.Looper
import android.provider.Settings
import androidx.fragment.app.FragmentActivity
import app.networking.BaseUrlHolder
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.app.v2.productrequest.HPProductRequestActivity
import com.elsavo.app.v2.productrequest.HPProductRequestIntr
import com.elsavo.network.NetworkConstants
import com.evdara.app.AppHostRunner
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import java.util.concurrent.TimeUnit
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

@RunWith(AppHostRunner::class)
class ProductRequestFragmentTest {

    private val app get() = RuntimeEnvironment.getApplication()
    private val server = MockWebServer()

    @Before
    fun pointTheAppAtTheServer() {
        // A phone has a device id (the requests' DeviceId header); Robolectric's device has none.
        Settings.Secure.putString(app.contentResolver, Settings.Secure.ANDROID_ID, "0123456789abcdef")
        BaseUrlHolder.setBaseUrl("{\"networkURL\":\"http://localhost:${ServerSocket(0).use { it.localPort }}/\"}")
        // The product name's suggestions and the request itself are both answered with an empty
        // response.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest) = MockResponse().setBody("{\"response\":{}}")
        }
        // The endpoints keep the base URL they first read, which may be another test's: the
        // server listens wherever they point.
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        server.start(InetAddress.getByName(base.host), base.port)
    }

    @After
    fun stop() = server.shutdown()

    @Test
    fun theListingsRequestOpensTheFormAndSubmittingItSendsTheProductToTheServer() {
        val listing = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        RedirectionController.redirectActionFromActivity(
            listing, RedirectionController.RedirectionAction2(
                "REQUEST_NEW_PRODUCT",
                dataPassing = arrayOf<Any?>("listing", HPProductRequestIntr.ProductRequestData("basmati rice", true))
            )
        )
        val opened = shadowOf(listing).nextStartedActivity
        assertEquals(HPProductRequestActivity::class.java.name, opened.component?.className)

        val screen = Robolectric.buildActivity(HPProductRequestActivity::class.java, opened).setup().get()
        val form = screen.supportFragmentManager.fragments.single() as ProductRequestFragment
        assertEquals("basmati rice", form.binding.productSearchAcet.text.toString())
        form.binding.tellUsAcet.setText("5 kg pack")
        form.binding.bottomLayout.performClick()

        val request = awaitRequest("consumer/request/product")
        assertEquals("POST", request.method)
        val body = request.body.readUtf8()
        assertTrue(body, body.contains("\"Keyword\":\"basmati rice\""))
        assertTrue(body, body.contains("\"Source\":\"listing\""))
        assertTrue(body, body.contains("\"Comments\":\"5 kg pack\""))
    }

    private fun awaitRequest(path: String): RecordedRequest {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            server.takeRequest(10, TimeUnit.MILLISECONDS)?.let { if (it.path!!.contains(path)) return it }
        }
        throw AssertionError("no request reached $path")
    }
}
