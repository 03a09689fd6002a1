package com.zomato.chatsdk.activities

import android.content.Context
import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import app.core.WApplication
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.elsavo.network.NetworkConstants
import com.evdara.app.R
import com.evdara.app.chat.ChatSdkHelper
import com.zomato.chatsdk.ChatSdkIds
import java.net.InetAddress
import java.net.ServerSocket
import java.net.URI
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
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSDKMainActivityTest {

    private val server = MockWebServer()
    private var accessTokenCode = 200

    @Before
    fun pointTheAppAndTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setResponseCode(accessTokenCode).setBody(ACCESS_TOKEN)
                    path.contains("consumer/chatbot/payloadToken") -> MockResponse().setBody("{\"token\":\"p1\"}")
                    // The lookup finds the issue but no session, so the chat asks again to create one.
                    path.contains("user/session") && request.body.readUtf8().contains("create") ->
                        MockResponse().setBody("{\"issue\":{\"conversationId\":\"c1\"},\"session\":{}}")
                    path.contains("user/session") -> MockResponse().setBody("{\"issue\":{\"conversationId\":\"c0\"}}")
                    path.contains("user/messages") && path.contains("conversationId=c1") &&
                        request.getHeader("access-token") == "t1" -> MockResponse().setBody(MESSAGES)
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
    }

    @After
    fun stop() {
        server.shutdown()
    }

    @Test
    fun theChatbotActionOpensTheChatWithTheConversationTheServerReturns() {
        val chat = openChat()
        val messages = chat.findViewById<LinearLayout>(ChatSdkIds.chatMessagesContainer)

        awaitTrue { messages.childCount == 2 }
        // The image message has no bubble; the texts keep the server's order.
        assertEquals("Hello, how can we help?", (messages.getChildAt(0) as TextView).text.toString())
        assertEquals("My order is late", (messages.getChildAt(1) as TextView).text.toString())
    }

    @Test
    fun aRefusedAccessTokenShowsTheRetryTextAndNoMessages() {
        accessTokenCode = 401
        val chat = openChat()
        val error = chat.findViewById<TextView>(ChatSdkIds.chatErrorText)

        awaitTrue { error.visibility == View.VISIBLE }
        assertEquals(chat.getString(R.string.chat_sdk_retry_text), error.text.toString())
        assertEquals(0, chat.findViewById<LinearLayout>(ChatSdkIds.chatMessagesContainer).childCount)
    }

    private fun openChat(): ChatSDKMainActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        RedirectionController.redirect(host, RedirectionController.RedirectionAction2("CHATBOT", "{\"orderId\":\"9\"}"))
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent)
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun awaitTrue(condition: () -> Boolean) {
        repeat(500) {
            shadowOf(Looper.getMainLooper()).idle()
            if (condition()) return
            Thread.sleep(10)
        }
        throw AssertionError("the chat never showed what the server returned")
    }

    private companion object {
        const val ACCESS_TOKEN = "{\"accessTokenObj\":{\"token\":\"t1\",\"payload\":{\"clientId\":4,\"uid\":\"u1\"}}}"
        const val MESSAGES = "{\"messages\":[" +
            "{\"messageId\":\"m1\",\"contentType\":\"text_message\",\"content\":{\"version\":1,\"data\":{\"text\":\"Hello, how can we help?\"}}}," +
            "{\"messageId\":\"m2\",\"contentType\":\"image_message\",\"content\":{\"version\":1,\"data\":{}}}," +
            "{\"messageId\":\"m3\",\"contentType\":\"text_message\",\"content\":{\"version\":1,\"data\":{\"text\":\"My order is late\"}}}]}"
    }
}
