/*
 * Runs the chat screen end to end under Robolectric against a MockWebServer whose dispatcher
 * stands in for every backend call. The chat is opened through the app's redirection controller,
 * not by building the intent directly. Mutable fields decide how the server answers: the
 * access-token code, the send code and whether a later message exists. Sent message bodies are
 * recorded so tests can check what reached the server. Failed sends are read back from the Room
 * database. Tests wait on the bubbles shown in the chat window, because loading, polling and
 * sending finish asynchronously.
 */
package com.zomato.chatsdk.activities

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.await
import com.evdara.app.awaitUntil
import com.evdara.app.tap
import com.evdara.app.viewWithText
import com.zomato.chatsdk.chatcorekit.network.response.LocationImageResponse
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.ChatTestSetup.ACCESS_TOKEN
import com.zomato.chatsdk.activities.fragments.AddAttachmentFragment
import com.zomato.chatsdk.activities.fragments.ImagePreviewFragment
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.snippets.AttachmentContainer
import com.zomato.chatsdk.utils.ChatConfig
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.chatwindow.ChatWindow
import com.zomato.chatsdk.chatuikit.snippets.ChatItemSnippet
import com.zomato.chatsdk.repositories.data.PersistedMessage
import com.zomato.chatsdk.repositories.db.MessagesDB
import java.io.File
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
class ChatSDKMainActivityTest {

    /**
     * One server per test instance. JUnit creates a new instance for each test, so these fields
     * start fresh every time.
     */
    private val server = MockWebServer()
    /**
     * Status code for the access-token call; 401 drives the refused-token test.
     */
    private var accessTokenCode = 200
    /**
     * Status code for plain text sends; 500 makes a send fail, so the message is kept on the
     * device for retry.
     */
    private var sendCode = 200
    /**
     * When true, the poll for messages after m3 is answered with LATER instead of falling through
     * to the normal list.
     */
    private var answersLater = false
    /**
     * Bodies of text and multimedia posts, in arrival order. The list is copy-on-write because the
     * dispatcher adds from the server's thread while the test reads from its own.
     */
    private val sentBodies = CopyOnWriteArrayList<String>()

    @Before
    fun pointTheAppAndTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                // when takes the first branch that matches, so the order of these branches
                // matters.
                return when {
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setResponseCode(accessTokenCode).setBody(ACCESS_TOKEN)
                    path.contains("consumer/chatbot/payloadToken") -> MockResponse().setBody("{\"token\":\"p1\"}")
                    // The lookup finds the issue but no session, so the chat asks again to create one.
                    path.contains("user/session") && request.body.readUtf8().contains("create") ->
                        MockResponse().setBody("{\"issue\":{\"conversationId\":\"c1\"},\"session\":{}}")
                    // Reached when the session body lacks "create". The lookup returns
                    // conversation c0, and the chat then goes on to the create call, which returns
                    // c1.
                    path.contains("user/session") -> MockResponse().setBody("{\"issue\":{\"conversationId\":\"c0\"}}")
                    // No broker is named, so the chat polls for what came after its last message.
                    path.contains("user/app/config") -> MockResponse().setBody(APP_CONFIG)
                    // An empty pub-sub config leaves the chat with nothing to subscribe to.
                    path.contains("user/pubsub/config") -> MockResponse().setBody("{}")
                    // The upload URL points back at this server's /bucket/f1, so the file upload
                    // is answered by the next branch. fileUrl is the address the multimedia
                    // message must then carry.
                    path.endsWith("user/upload/initiate") ->
                        MockResponse().setBody("{\"uploadUrl\":\"${server.url("/bucket/f1")}\",\"fileUrl\":\"https://files.test/f1\"}")
                    path.endsWith("bucket/f1") -> MockResponse()
                    path.endsWith("user/message/multimedia") -> {
                        sentBodies.add(request.body.readUtf8())
                        MockResponse().setBody("{}")
                    }
                    // This branch sits before the general messages branch so the later poll gets
                    // LATER. When answersLater is false, the same request can match the next
                    // branch instead.
                    path.contains("user/messages") && path.contains("internalMessageId=m3") && path.contains("older=false") && answersLater ->
                        MockResponse().setBody(LATER)
                    // The message list is served only for conversation c1 and only with both the
                    // t1 access token and the p1 payload token. A request missing any of them
                    // falls through to the 404 at the end.
                    path.contains("user/messages") && path.contains("conversationId=c1") &&
                        request.getHeader("access-token") == "t1" && request.getHeader("unified-support-payload-token") == "p1" ->
                        MockResponse().setBody(MESSAGES)
                    // endsWith keeps "user/messages?..." requests from matching here. The response
                    // carries messageId m9, and its status follows sendCode.
                    path.endsWith("user/message") -> {
                        sentBodies.add(request.body.readUtf8())
                        MockResponse().setResponseCode(sendCode).setBody("{\"message\":{\"messageId\":\"m9\"}}")
                    }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        // The dispatcher is installed before the start, so any request made during setup is
        // already answered by it.
        ChatTestSetup.start(server)
        val application = RuntimeEnvironment.getApplication()
        // Failed messages kept by an earlier test would otherwise show up in this test's bubbles
        // and in storedMessages counts.
        MessagesDB.getDatabase(application)!!.openHelper.writableDatabase.execSQL("DELETE FROM failed_message_entity")
    }

    @After
    fun stop() {
        TestServer.stop(server)
        // ChatConfig is process-wide, so settings loaded by one test would otherwise carry into
        // the next.
        ChatConfig.appSettings = null
    }

    @Test
    fun theChatbotActionOpensTheChatWithTheConversationTheServerReturns() {
        val chat = openChat()

        // Two bubbles come from the three messages because m2 has no text.
        awaitUntil { bubbles(chat).size == 2 }
        // The image message has no bubble; the texts keep the server's order.
        assertEquals(listOf("Hello, how can we help?", "My order is late"), bubbles(chat))
        // The input is enabled only once the conversation has loaded, so this also shows the load
        // succeeded.
        assertTrue(inputField(chat).isEnabled)
    }

    @Test
    fun aMessageTheServerGetsLaterShowsThroughThePoller() {
        // Set before opening, so the first poll after m3 already finds m4.
        answersLater = true
        val chat = openChat()

        // await retries while the block gives null; takeIf returns null until there are three
        // bubbles: the two loaded ones and m4.
        await { bubbles(chat).takeIf { it.size == 3 } }
        assertEquals("It is on its way", bubbles(chat).last())
    }

    @Test
    fun aSentTextShowsAndReachesTheServerUnderTheConversation() {
        val chat = openChat()
        awaitUntil { inputField(chat).isEnabled }

        send(chat, "Where is my order?")

        awaitUntil { bubbles(chat).lastOrNull() == "Where is my order?" }
        // One body means the text went out once, under conversation c1 returned by the create
        // call.
        assertEquals(1, sentBodies.size)
        assertTrue(sentBodies[0].contains("\"conversationId\":\"c1\"") && sentBodies[0].contains("\"message\":\"Where is my order?\""))
        // A message that sent successfully is not stored for retry, so the failed-message table
        // stays empty.
        assertEquals(0, storedMessages().size)
    }

    @Test
    fun aFailedTextIsKeptAndSentAgainOnATap() {
        sendCode = 500
        val chat = openChat()
        awaitUntil { inputField(chat).isEnabled }

        send(chat, "Where is my order?")
        // A failed bubble shows the text, a newline, then the retry string. This test expects that
        // exact combined text.
        val failed = "Where is my order?\n" + chat.getString(com.zomato.chatsdk.R.string.chat_sdk_failed_tap_to_retry)
        awaitUntil { bubbles(chat).lastOrNull() == failed }
        // The failed message is written to the database for conversation c1.
        awaitUntil { storedMessages().size == 1 }

        sendCode = 200
        val window = chat.findViewById<ChatWindow>(ChatSdkIds.chatWindow)
        // The failed bubble is the window's last child. Tapping it resends the message, now with
        // sendCode 200.
        window.getChildAt(window.childCount - 1).performClick()

        awaitUntil { bubbles(chat).lastOrNull() == "Where is my order?" && storedMessages().isEmpty() }
        assertEquals(2, sentBodies.size)
        // The resend posts a body identical to the first one.
        assertEquals(sentBodies[0], sentBodies[1])
    }

    @Test
    fun aMessageThatFailedBeforeShowsAgainWhenTheChatOpens() {
        // The first chat's send fails, so its message is stored. The second chat is opened on the
        // same database.
        sendCode = 500
        val first = openChat()
        awaitUntil { inputField(first).isEnabled }
        send(first, "Still waiting")
        awaitUntil { storedMessages().size == 1 }

        val second = openChat()
        val failed = "Still waiting\n" + second.getString(com.zomato.chatsdk.R.string.chat_sdk_failed_tap_to_retry)
        // The stored failed message is shown after the server's two texts, still marked for retry.
        awaitUntil { bubbles(second) == listOf("Hello, how can we help?", "My order is late", failed) }
    }

    @Test
    fun aRefusedAccessTokenShowsTheRetryTextAndNoMessages() {
        // With the token refused, no conversation loads. The test expects the error text, no
        // bubbles and a disabled input.
        accessTokenCode = 401
        val chat = openChat()
        val error = chat.findViewById<TextView>(ChatSdkIds.chatErrorText)

        awaitUntil { error.visibility == View.VISIBLE }
        assertEquals(chat.getString(R.string.chat_sdk_retry_text), error.text.toString())
        assertEquals(0, bubbles(chat).size)
        assertTrue(!inputField(chat).isEnabled)
    }

    @Test
    fun aPhotoPickedFromTheAttachmentsIsPreviewedAndSentWithItsCaption() {
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "picked.jpg").apply { writeText("jpeg bytes") }
        val chat = openChat()
        awaitUntil { inputField(chat).isEnabled }

        // The input's left icon opens the attachment sheet. Idling the main looper lets the
        // fragment transaction run before the sheet is looked up.
        chat.findViewById<View>(ChatSdkIds.chatMessageInput).findViewById<View>(IdRes.left_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<AddAttachmentFragment>().single()
        // The library icon starts the photo picker for a result, which the shadow captures next.
        sheet.requireView().findViewById<AttachmentContainer>(com.zomato.chatsdk.R.id.add_attachment_container).onIconClicked(AttachmentIcon.LIBRARY)
        val library = shadowOf(chat).nextStartedActivityForResult
        // The picker's answer is given as a list of URI strings under selected_media_string_list.
        shadowOf(chat).receiveResult(
            library.intent, Activity.RESULT_OK,
            Intent().putStringArrayListExtra("selected_media_string_list", arrayListOf(Uri.fromFile(picked).toString()))
        )
        shadowOf(Looper.getMainLooper()).idle()

        val preview = chat.supportFragmentManager.fragments.filterIsInstance<ImagePreviewFragment>().single()
        preview.requireView().findViewById<EditText>(IdRes.input_field).setText("This came broken")
        // The preview's right icon sends the photo with the typed caption.
        preview.requireView().findViewById<View>(IdRes.rightIcon).performClick()

        // The upload goes initiate, then the file to /bucket/f1, then the post. The test waits for
        // two recorded bodies. It checks that one carries the fileUrl from the initiate answer,
        // and that one carries the caption.
        awaitUntil { sentBodies.size == 2 }
        assertTrue(sentBodies.any { it.contains("https://files.test/f1") && it.contains("\"conversationId\":\"c1\"") })
        assertTrue(sentBodies.any { it.contains("\"message\":\"This came broken\"") })
        picked.delete()
    }

    @Test
    fun theLocationAttachmentOpensTheMapAndThePointPickedThereIsSentWithItsText() {
        val chat = openChat()
        awaitUntil { inputField(chat).isEnabled }
        chat.findViewById<View>(ChatSdkIds.chatMessageInput).findViewById<View>(IdRes.left_icon).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = chat.supportFragmentManager.fragments.filterIsInstance<AddAttachmentFragment>().single()
        // The sheet item is found by its shown label and tapped.
        tap(viewWithText(sheet.requireView(), "\u25C9 Location"))

        val map = shadowOf(chat).nextStartedActivityForResult
        assertEquals(ChatSdkShareLocationActivity::class.java.name, map.intent.component!!.className)
        // 11 is the result code the share-location screen returns with a location, as its own test
        // shows. DATA holds the point and INITIAL_INPUT_TEXT holds the typed text.
        shadowOf(chat).receiveResult(map.intent, 11,
            Intent().putExtra("DATA", LocationImageResponse(12.97, 77.59)).putExtra("INITIAL_INPUT_TEXT", "Gate 2"))
        awaitUntil { sentBodies.isNotEmpty() }
        val sent = sentBodies.single()
        // The body is passed as the assertion message, so a failure prints what was sent.
        assertTrue(sent, sent.contains("\"type\":\"location\"") && sent.contains("\"latitude\":12.97") && sent.contains("\"message\":\"Gate 2\""))
    }

    private fun openChat(): ChatSDKMainActivity {
        // A themed host activity is needed, because the redirection starts the chat from a real
        // activity context.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        // The CHATBOT action with an orderId payload is what makes the controller start the chat
        // screen.
        RedirectionController.redirect(host, RedirectionController.RedirectionAction2("CHATBOT", "{\"orderId\":\"9\"}"))
        val intent = shadowOf(host).nextStartedActivity
        val controller = Robolectric.buildActivity(ChatSDKMainActivity::class.java, intent)
        // The theme is set before setup() inflates the layout, which needs its attributes.
        controller.get().setTheme(R.style.AppTheme)
        return controller.setup().get()
    }

    private fun send(chat: ChatSDKMainActivity, text: String) {
        inputField(chat).setText(text)
        // The right icon of the message input is the send button.
        chat.findViewById<View>(ChatSdkIds.chatMessageInput).findViewById<View>(IdRes.right_icon).performClick()
    }

    private fun inputField(chat: ChatSDKMainActivity): EditText =
        chat.findViewById<View>(ChatSdkIds.chatMessageInput).findViewById(IdRes.input_field)

    private fun bubbles(chat: ChatSDKMainActivity): List<String> {
        // A missing window gives an empty list, so awaitUntil keeps polling, not failing.
        val window = chat.findViewById<ChatWindow>(ChatSdkIds.chatWindow) ?: return emptyList()
        // Children that are not ChatItemSnippet, or that show no text, are skipped.
        return (0 until window.childCount).mapNotNull { (window.getChildAt(it) as? ChatItemSnippet)?.getShownText() }
    }

    /** The messages kept on the device, read off the main thread as Room asks. */
    private fun storedMessages(): List<PersistedMessage> {
        var messages = emptyList<PersistedMessage>()
        // join() makes the thread's write to messages visible here before it is returned. The read
        // is limited to conversation c1 and 50 messages.
        Thread { messages = MessagesDB.getDatabase(RuntimeEnvironment.getApplication())!!.messageDao().getMessages("c1", null, 50) }
            .apply { start() }.join()
        return messages
    }

    private companion object {
        // The chat takes photos from the library, and locations.
        const val APP_CONFIG = "{\"attachmentConfig\":{\"library\":{\"mimeTypes\":[\"image/*\"]},\"location\":{\"enabled\":true}}}"
        /**
         * m1 and m3 are 60000 ms apart. m2 has no timestamp and no text.
         */
        const val MESSAGES = "{\"messages\":[" +
            "{\"messageId\":\"m1\",\"timestamp\":1700000000000,\"contentType\":\"text_message\",\"content\":{\"version\":1,\"data\":{\"text\":\"Hello, how can we help?\"}}}," +
            "{\"messageId\":\"m2\",\"contentType\":\"image_message\",\"content\":{\"version\":1,\"data\":{}}}," +
            "{\"messageId\":\"m3\",\"timestamp\":1700000060000,\"contentType\":\"text_message\",\"content\":{\"version\":1,\"data\":{\"text\":\"My order is late\"}}}]}"
        /**
         * m4's timestamp is 60000 ms after m3's, so it comes after the last loaded message.
         */
        const val LATER = "{\"messages\":[{\"messageId\":\"m4\",\"timestamp\":1700000120000,\"contentType\":\"text_message\",\"content\":{\"version\":1,\"data\":{\"text\":\"It is on its way\"}}}]}"
    }
}
