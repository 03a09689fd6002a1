/*
 * Tests CallbackActivity against a MockWebServer. The dispatcher serves the chat access token,
 * answers 401 to any other call whose access-token header is not "t1" (the token inside
 * ACCESS_TOKEN), and records "create" and "cancel" for the two callback endpoints, so tests can
 * check which calls were made and in what order. open builds the intent through the companion's
 * createIntent with a conversation id and "chat", sets the theme, and runs the activity to
 * resumed.
 */
package com.zomato.chatsdk.activities

import android.os.Looper
import android.view.View
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.ChatTestSetup.ACCESS_TOKEN
import com.zomato.chatsdk.activities.CallbackActivity.Companion.createIntent
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import java.util.concurrent.CopyOnWriteArrayList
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

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class CallbackActivityTest {

    private val server = MockWebServer()
    /**
     * The dispatcher runs on the server's threads while the test reads on the main thread, so a
     * copy-on-write list is used.
     */
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAndTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    // The token endpoint is matched first, so it is served without the header
                    // check that every later branch passes through.
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setBody(ACCESS_TOKEN)
                    request.getHeader("access-token") != "t1" -> MockResponse().setResponseCode(401).setBody("{}")
                    // The cancel path ends in "cancel", not "user/callback", so it falls through
                    // to the next branch; this order keeps create and cancel apart.
                    path.endsWith("user/callback") -> MockResponse().setBody(SESSION).also { requests.add("create") }
                    path.endsWith("user/callback/cancel") -> MockResponse().setBody("{\"session\":{\"status\":\"cancelled\"}}")
                        .also { requests.add("cancel") }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // Starts with no signed-in user.
        ChatTestSetup.start(server)
    }

    @After
    fun stop() {
        TestServer.stop(server)
    }

    private fun open(conversationId: String?): CallbackActivity {
        val context = RuntimeEnvironment.getApplication()
        // createIntent is an extension on Context declared in the companion, so
        // with(CallbackActivity) puts the companion in scope as the receiver.
        val intent = with(CallbackActivity) { context.createIntent(null, conversationId, "chat") }
        val controller = Robolectric.buildActivity(CallbackActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun theServersCallBackIsShownAndItsCancelIsSentAndClosesTheScreen() {
        val screen = open("c1")
        val status = screen.findViewById<ZTextView>(com.zomato.chatsdk.R.id.status_message)
        // The status only appears after the token and callback calls have been answered, so the
        // test waits for it.
        awaitUntil { status.visibility == View.VISIBLE }
        // Both texts come from SESSION's status_message and footer button.
        assertEquals("We will call you shortly", status.text.toString())
        val footer = screen.findViewById<ZButton>(com.zomato.chatsdk.R.id.footer_button)
        assertEquals("Cancel call-back", footer.text.toString())

        footer.performClick()
        // Idling commits the confirmation dialog fragment, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment")!!
        dialog.requireView().findViewById<View>(ChatSdkIds.dialog_primary_button).performClick()

        awaitUntil { screen.isFinishing }
        // The order proves the cancel was sent after the callback was created.
        assertEquals(listOf("create", "cancel"), requests)
    }

    @Test
    fun withNeitherConversationNorPayloadTheScreenClosesWithCode4AndAsksNothing() {
        // A null first argument and a null conversation id give the screen nothing to work with,
        // so it finishes at once.
        val screen = open(null)
        assertTrue(screen.isFinishing)
        assertEquals(4, shadowOf(screen).resultCode)
        // The token call is not recorded, so an empty list shows only that neither callback
        // endpoint was called.
        assertTrue(requests.isEmpty())
    }

    private companion object {
        /**
         * An active session with a status message, a footer whose click action is cancel_callback,
         * and the alert shown before cancelling.
         */
        const val SESSION = "{\"conversation_id\":\"c1\",\"session\":{\"status\":\"active\"," +
            "\"status_message\":{\"text\":\"We will call you shortly\"}," +
            "\"footer\":{\"button\":{\"text\":\"Cancel call-back\"},\"click_action\":{\"type\":\"cancel_callback\"}}," +
            "\"cancel_alert\":{\"title\":{\"text\":\"Cancel your call-back?\"},\"positive_action\":{\"text\":\"Yes\"}," +
            "\"negative_action\":{\"text\":\"No\"}}}}"
    }
}
