package app.profile

import android.app.Application
import android.content.Context
import android.os.Looper
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
import app.core.WApplication
import app.elsavo.utilities.SignedInUserStore
import com.elsavo.network.NetworkConstants
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProfileViewModelTest {

    private val server = MockWebServer()

    @Before
    fun signInAndPointTheAppAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse = when {
                request.path!!.contains("consumer/signInUser/v2") -> MockResponse().setBody(SIGNED_IN)
                request.path!!.contains("v1/user/outlets") -> MockResponse().setBody(OUTLETS)
                else -> MockResponse().setResponseCode(404).setBody("{}")
            }
        }
        val application = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("network_info", "{\"networkURL\":\"http://localhost:$port/\"}")
            .putString("signedInUserResponse", USER)
            .commit()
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
    fun theProfileShowsTheUserFromTheServerAndTheirOutlets() {
        val viewModel = ProfileViewModel(RuntimeEnvironment.getApplication())

        viewModel.resumeProfile()
        val user = awaitValue { viewModel.profileLiveData.value }

        assertEquals("asha@example.in", user.user?.email)
        assertEquals(listOf(5, 6), viewModel.outlet?.outlets?.map { it.id })
    }

    private fun <T> awaitValue(read: () -> T?): T {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            read()?.let { return it }
            Thread.sleep(10)
        }
        throw AssertionError("the profile was never shown")
    }

    private companion object {
        const val USER = "{\"account\":{\"id\":7},\"outlet\":{\"id\":5,\"outletAddress\":{\"cityId\":3}}}"
        const val SIGNED_IN = "{\"response\":{\"user\":{\"email\":\"asha@example.in\"},\"outlet\":{\"id\":5}}}"
        const val OUTLETS = "{\"response\":{\"outlets\":[{\"id\":5},{\"id\":6}]}}"
    }
}
