/*
 * Drives the share-location screen under Robolectric against a server that answers only the
 * location-image call. The tests set a point through the screen's LocationViewModel, because no
 * map is drawn. They then wait for the screen to finish and read its result code and extras.
 * imageCode chooses success or an ended session. A third test sets up a device location with no
 * map and expects an error toast.
 */
package com.zomato.chatsdk.activities

import android.Manifest
import android.content.Context
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.widget.EditText
import androidx.lifecycle.ViewModelProvider
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.activities.ChatSdkShareLocationActivity.Companion.createIntent
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.repositories.data.ChatUser
import com.zomato.chatsdk.viewmodels.LocationViewModel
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
import org.robolectric.shadows.ShadowToast

/** The chat's share-location screen: the picked point sent for the conversation, the answer handed back to the chat. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSdkShareLocationActivityTest {

    private val server = MockWebServer()
    /**
     * Status of the location-image answer; 401 drives the ended-session test.
     */
    private var imageCode = 200

    @Before
    fun pointTheChatAtTheServer() {
        // Requests other than the location's (a poller left by another test) get a 404.
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse =
                if (request.path!!.contains("user/location/image")) MockResponse().setResponseCode(imageCode).setBody("{}")
                else MockResponse().setResponseCode(404)
        }
        ChatTestSetup.start(server)
    }

    @After
    fun stop() = TestServer.stop(server)

    @Test
    fun thePickedPointGoesToTheServerAndItsAnswerReturnsToTheChatWithTheTypedText() {
        val screen = open()
        // The typed text is expected back unchanged as INITIAL_INPUT_TEXT.
        screen.findViewById<EditText>(ChatSdkIds.bottomSheetEditText).setText("Gate 2")

        // No map is drawn without Play services; the send button hands the map's centre to the view model.
        ViewModelProvider(screen).get(LocationViewModel::class.java).setLocation(12.97, 77.59)
        // The server call finishes asynchronously, so the test waits for the screen to finish
        // before reading its result.
        awaitUntil { screen.isFinishing }

        // takeRequest with a zero timeout returns null once the queue is empty, which ends the
        // sequence. first() skips unrelated requests and throws if no location request was
        // recorded.
        val path = generateSequence { server.takeRequest(0, java.util.concurrent.TimeUnit.SECONDS) }
            .map { it.path!! }.first { it.contains("user/location/image") }
        // The point and the conversation go as query parameters: latitude=12.97, longitude=77.59
        // and conversationId=c1 from the intent.
        assertTrue(path, path.contains("user/location/image") && path.contains("latitude=12.97") &&
            path.contains("longitude=77.59") && path.contains("conversationId=c1"))
        val result = shadowOf(screen).resultIntent
        assertEquals(11, shadowOf(screen).resultCode)
        assertTrue(result.getSerializableExtra("DATA") is LocationImageResponse)
        assertEquals("Gate 2", result.getStringExtra("INITIAL_INPUT_TEXT"))
        // 7 is the last argument passed to createIntent in open(), handed back unchanged.
        assertEquals(7, result.getIntExtra("QUICK_REPLY_PILL_ID", -1))
    }

    @Test
    fun anEndedSessionClosesTheScreenWithTheLogoutCode() {
        imageCode = 401
        val screen = open()
        ViewModelProvider(screen).get(LocationViewModel::class.java).setLocation(12.97, 77.59)
        awaitUntil { screen.isFinishing }
        // A 401 from the image call finishes the screen with result code 1, not 11.
        assertEquals(1, shadowOf(screen).resultCode)
    }

    @Test
    fun theDevicesLocationWithNoMapToShowItOnClosesTheScreenWithAnError() {
        val application = RuntimeEnvironment.getApplication()
        // Permission, an enabled GPS provider and a last-known fix let the screen read the
        // device's position as soon as it opens.
        shadowOf(application).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = application.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true)
        shadowOf(manager).setLastKnownLocation(LocationManager.GPS_PROVIDER,
            Location(LocationManager.GPS_PROVIDER).apply { latitude = 12.97; longitude = 77.59; time = 1L })

        val screen = open()
        // Idling runs the work posted on the main looper, so the finish and the toast have already
        // happened when checked.
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(screen.isFinishing)
        assertEquals(application.getString(R.string.chat_sdk_generic_error), ShadowToast.getTextOfLatestToast())
    }

    private fun open(): ChatSdkShareLocationActivity {
        val context = RuntimeEnvironment.getApplication()
        // The intent carries conversation c1 and pill id 7; the other arguments are left empty or
        // null.
        val intent = context.createIntent(ChatUser(), "", null, "c1", null, 7)
        val controller = Robolectric.buildActivity(ChatSdkShareLocationActivity::class.java, intent)
        // The theme is set before setup() inflates the layout.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

}
