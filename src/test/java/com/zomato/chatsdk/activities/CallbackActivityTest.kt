package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Looper
import android.view.View
import app.core.WApplication
import com.elsavo.network.NetworkConstants
import com.evdara.app.R
import com.evdara.app.chat.ChatSdkHelper
import com.google.gson.Gson
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.activities.CallbackActivity.Companion.createIntent
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.atom.ZTextView
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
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
    private val requests = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAndTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setBody(ACCESS_TOKEN)
                    request.getHeader("access-token") != "t1" -> MockResponse().setResponseCode(401).setBody("{}")
                    path.endsWith("user/callback") -> MockResponse().setBody(SESSION).also { requests.add("create") }
                    path.endsWith("user/callback/cancel") -> MockResponse().setBody("{\"session\":{\"status\":\"cancelled\"}}")
                        .also { requests.add("cancel") }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        val application = RuntimeEnvironment.getApplication()
        val port = ServerSocket(0).use { it.localPort }
        application.getSharedPreferences("WotuSharedPreference", Context.MODE_PRIVATE).edit()
            .putString("network_info", "{\"networkURL\":\"http://localhost:$port/\"}")
            .commit()
        WApplication.initialize(application)
        val base = URI(NetworkConstants.Endpoints.BASE_URL)
        server.start(InetAddress.getByName(base.host), base.port)
        ChatSdkHelper.initialize()
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = application
            override val gson: Gson = Gson()
        })
    }

    @After
    fun stop() {
        server.shutdown()
    }

    private fun open(conversationId: String?): CallbackActivity {
        val context = RuntimeEnvironment.getApplication()
        val intent = with(CallbackActivity) { context.createIntent(null, conversationId, "chat") }
        val controller = Robolectric.buildActivity(CallbackActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    @Test
    fun theServersCallBackIsShownAndItsCancelIsSentAndClosesTheScreen() {
        val screen = open("c1")
        val status = screen.findViewById<ZTextView>(com.zomato.chatsdk.R.id.status_message)
        awaitTrue { status.visibility == View.VISIBLE }
        assertEquals("We will call you shortly", status.text.toString())
        val footer = screen.findViewById<ZButton>(com.zomato.chatsdk.R.id.footer_button)
        assertEquals("Cancel call-back", footer.text.toString())

        footer.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = screen.supportFragmentManager.findFragmentByTag("ChatSDKDialogFragment")!!
        dialog.requireView().findViewById<View>(ChatSdkIds.dialog_primary_button).performClick()

        awaitTrue { screen.isFinishing }
        assertEquals(listOf("create", "cancel"), requests)
    }

    @Test
    fun withNeitherConversationNorPayloadTheScreenClosesWithCode4AndAsksNothing() {
        val screen = open(null)
        assertTrue(screen.isFinishing)
        assertEquals(4, shadowOf(screen).resultCode)
        assertTrue(requests.isEmpty())
    }

    private fun awaitTrue(times: Int = 500, condition: () -> Boolean) {
        repeat(times) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("the call-back screen never showed what the server returned")
    }

    private companion object {
        const val ACCESS_TOKEN = "{\"accessTokenObj\":{\"token\":\"t1\",\"payload\":{\"clientId\":4,\"uid\":\"u1\"}}}"
        const val SESSION = "{\"conversation_id\":\"c1\",\"session\":{\"status\":\"active\"," +
            "\"status_message\":{\"text\":\"We will call you shortly\"}," +
            "\"footer\":{\"button\":{\"text\":\"Cancel call-back\"},\"click_action\":{\"type\":\"cancel_callback\"}}," +
            "\"cancel_alert\":{\"title\":{\"text\":\"Cancel your call-back?\"},\"positive_action\":{\"text\":\"Yes\"}," +
            "\"negative_action\":{\"text\":\"No\"}}}}"
    }
}
