/*
 * Drives the chat's media send end to end against a MockWebServer. sendPicked opens the chat the
 * way a CHATBOT redirect does and waits for its input to be enabled. It then calls
 * sendMediaMessage on the activity's ChatSDKMainActivityVM and polls until the conversation
 * LiveData leaves LOADING. The dispatcher serves the calls the chat makes while starting, hands
 * out an upload URL on the same server, and records the file PUT, the multimedia send and the
 * upload-complete fallback in sent, in order. multimediaCode and completeCode let each test refuse
 * one or both sends.
 */
package com.zomato.chatsdk.viewmodels

import android.net.Uri
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.elsavo.app.v2.notification.utilities.RedirectionController
import com.evdara.app.R
import com.evdara.app.TestServer
import com.evdara.app.awaitUntil
import com.zomato.chatsdk.ChatSdkIds
import com.zomato.chatsdk.ChatTestSetup
import com.zomato.chatsdk.ChatTestSetup.ACCESS_TOKEN
import com.zomato.chatsdk.activities.ChatSDKMainActivity
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatcorekit.network.response.ResponseStatus
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.MediaMetaData
import com.zomato.chatsdk.repositories.data.ConversationResponseData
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

/**
 * A picked file sent from the chat: uploaded, then sent as a media message, and sent again as the
 * fallback request when the server refuses the media message.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatSDKMainActivityVMTest {

    private val server = MockWebServer()
    /**
     * These are the status codes for the multimedia and complete endpoints. They are read at each
     * dispatch, so a test sets them before sending.
     */
    private var multimediaCode = 200
    private var completeCode = 200
    /**
     * Each entry is an endpoint tag, a space and the request body, added from the server's
     * dispatch threads.
     */
    private val sent = CopyOnWriteArrayList<String>()
    private lateinit var picked: File

    @Before
    fun pointTheAppAndTheChatAtTheServer() {
        server.dispatcher = object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val path = request.path!!
                return when {
                    path.contains("consumer/chatbot/accessToken") -> MockResponse().setBody(ACCESS_TOKEN)
                    path.contains("consumer/chatbot/payloadToken") -> MockResponse().setBody("{\"token\":\"p1\"}")
                    // The session names conversation c1, which the multimedia request must carry.
                    path.contains("user/session") -> MockResponse().setBody("{\"issue\":{\"conversationId\":\"c1\"},\"session\":{}}")
                    path.contains("user/pubsub/config") || path.contains("user/app/config") -> MockResponse().setBody("{}")
                    path.contains("user/messages") -> MockResponse().setBody("{\"messages\":[]}")
                    // The upload URL points back at this server's /bucket/f1, so the file PUT
                    // lands in the branch below. The fileUrl is what later requests must
                    // reference.
                    path.endsWith("user/upload/initiate") ->
                        MockResponse().setBody("{\"uploadUrl\":\"${server.url("/bucket/f1")}\",\"fileUrl\":\"https://files.test/f1\"}")
                    path.endsWith("bucket/f1") -> {
                        // The raw body is logged, so the assertion sees exactly the file's text.
                        sent.add("put " + request.body.readUtf8())
                        MockResponse()
                    }
                    path.endsWith("user/message/multimedia") -> {
                        sent.add("multimedia " + request.body.readUtf8())
                        MockResponse().setResponseCode(multimediaCode).setBody("{}")
                    }
                    path.endsWith("user/upload/complete") -> {
                        sent.add("complete " + request.body.readUtf8())
                        MockResponse().setResponseCode(completeCode).setBody("{}")
                    }
                    else -> MockResponse().setResponseCode(404).setBody("{}")
                }
            }
        }
        ChatTestSetup.start(server)
        val application = RuntimeEnvironment.getApplication()
        // The failed_message_entity table is emptied so that failures recorded by an earlier test
        // do not carry over.
        MessagesDB.getDatabase(application)!!.openHelper.writableDatabase.execSQL("DELETE FROM failed_message_entity")
        // The picked file holds a short text, and the PUT body must equal it.
        picked = File(application.cacheDir, "picked.jpg").apply { writeText("jpeg bytes") }
    }

    @After
    fun stop() {
        TestServer.stop(server)
        picked.delete()
    }

    @Test
    fun aPickedImageIsUploadedAndSentUnderTheConversationWithItsFileUrl() {
        val result = sendPicked(Uri.fromFile(picked))

        assertEquals(ResponseStatus.SUCCESS, result.response.status)
        assertEquals("i1", result.internalMessageId)
        // When multimedia succeeds, only the PUT and the multimedia send are logged, and complete
        // is never called.
        assertEquals(2, sent.size)
        assertEquals("put jpeg bytes", sent[0])
        assertTrue(sent[1], sent[1].startsWith("multimedia ") && sent[1].contains("\"conversationId\":\"c1\"") &&
            sent[1].contains("\"fileUrl\":\"https://files.test/f1\"") && sent[1].contains("\"mediaType\""))
    }

    @Test
    fun aMediaMessageTheServerRefusesGoesAgainAsTheFallbackRequestWithOnlyItsAttachments() {
        multimediaCode = 500

        val result = sendPicked(Uri.fromFile(picked))

        // With multimedia refused, the fallback's success still makes the overall status SUCCESS.
        assertEquals(ResponseStatus.SUCCESS, result.response.status)
        val fallback = sent.last()
        // The fallback body lists the attachment by its fileUrl and has no content field.
        assertTrue(fallback, fallback.startsWith("complete ") && fallback.contains("\"attachments\":[") &&
            fallback.contains("\"fileUrl\":\"https://files.test/f1\"") && !fallback.contains("\"content\""))
        // The fallback comes only after the refused multimedia send, never in its place.
        assertEquals(listOf("put", "multimedia", "complete"), sent.map { it.substringBefore(' ') })
    }

    @Test
    fun aMediaMessageRefusedBothWaysOrWhoseFileIsGoneShowsAsFailedUnderItsId() {
        multimediaCode = 500
        completeCode = 500
        // With both routes refused, the status is ERROR, and the failure is still reported under
        // message id i1.
        val refused = sendPicked(Uri.fromFile(picked))
        assertEquals(ResponseStatus.ERROR, refused.response.status)
        assertEquals("i1", refused.internalMessageId)

        sent.clear()
        // gone.jpg is never written, so this uri points at a file that does not exist.
        val gone = sendPicked(Uri.fromFile(File(picked.parentFile, "gone.jpg")))
        // The exception handler posts the failure under the same message; nothing is sent.
        assertEquals(ResponseStatus.ERROR, gone.response.status)
        assertEquals("i1", gone.internalMessageId)
        assertEquals(0, sent.size)
    }

    /** Opens the chat as the CHATBOT action does, then sends the file through its view model. */
    private fun sendPicked(uri: Uri): ConversationResponseData {
        // A plain themed activity acts as the screen the redirect launches the chat from.
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup().get()
        RedirectionController.redirect(host, RedirectionController.RedirectionAction2("CHATBOT", "{\"orderId\":\"9\"}"))
        // The chat activity is built from the intent the redirect started, so it receives the
        // CHATBOT payload.
        val chat = Robolectric.buildActivity(ChatSDKMainActivity::class.java, shadowOf(host).nextStartedActivity)
            .also { it.get().setTheme(R.style.AppTheme) }.setup()
        try {
            // Polls until the chat's input field is enabled, which is taken here as the sign that
            // the chat has loaded.
            awaitUntil { chat.get().findViewById<View>(ChatSdkIds.chatMessageInput).findViewById<View>(IdRes.input_field).isEnabled }
            // ViewModelProvider scoped to the chat activity returns the instance stored for that
            // activity, creating one if there is none.
            val viewModel = ViewModelProvider(chat.get()).get(ChatSDKMainActivityVM::class.java)
            // i1 is the internal message id that the result must carry back, and gallery is passed
            // as the source.
            viewModel.sendMediaMessage(MediaMetaData(uri, AttachmentType.IMAGE, 4, 3), "i1", 0L, null, "gallery", null, null, false)
            // A null status or LOADING means the send is still running, and any other status ends
            // the wait.
            awaitUntil { viewModel.getConversationLiveData().value?.response?.status.let { it != null && it != ResponseStatus.LOADING } }
            return viewModel.getConversationLiveData().value!!
        } finally {
            // The chat is destroyed even when a wait or an assertion fails, so it does not outlive
            // the call.
            chat.pause().stop().destroy()
        }
    }

}
