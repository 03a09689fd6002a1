/*
 * Drives a MessageInputSnippet inside a Robolectric activity and records each callback of its
 * Interaction as a string in calls, so tests compare the exact order of sends, secondary-icon taps
 * and typing-state changes. Setup opens the shared host, wires the interaction and then attaches
 * the view, and teardown takes the activity through pause, stop and destroy. Typing reports come
 * in between the other calls, so the send test filters them out while the typing test checks the
 * full list.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.os.Looper
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.PreviewIconAction
import org.junit.Assert.assertEquals
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class MessageInputSnippetTest {

    /**
     * Entries take the forms send:text:type, secondary and typing:state, and the assertions depend
     * on their order.
     */
    private val calls = mutableListOf<String>()
    private lateinit var input: MessageInputSnippet
    private lateinit var host: ActivityController<AppCompatActivity>

    @Before
    fun showTheInput() {
        host = openSnippetHost()
        input = MessageInputSnippet(host.get())
        input.setMessageInputSnippetInteraction(interaction)
        // Attached, as in the chat screen, so that its delayed typing reset runs.
        host.get().setContentView(input)
    }

    @After
    fun closeTheHost() {
        host.pause().stop().destroy()
    }

    @Test
    fun theSendIconSendsTheTrimmedTextOnlyWhileSendingIsOnAndClearsTheField() {
        // With sending off, a tap on the right icon goes to onSecondaryIconClicked instead. The
        // field keeps its text, which is why the later send needs no new setText.
        input.setRightIconActive(false, true)
        field().setText("  Where is my order?  ")
        sendIcon()
        assertEquals(listOf("secondary"), calls.filter { !it.startsWith("typing") })

        input.setRightIconActive(true, true)
        sendIcon()
        // The spaces around the typed text are gone from the sent text, and the icon type reported
        // is SEND_ICON.
        assertEquals("send:Where is my order?:SEND_ICON", calls.last { !it.startsWith("typing") })
        assertEquals("", field().text.toString())
    }

    @Test
    fun typingIsReportedOncePerWindowAndEndsWithTheSend() {
        field().setText("Wh")
        field().setText("Whe")
        // Two edits inside the same throttle window give a single TYPING report.
        assertEquals(listOf("typing:TYPING"), calls)

        // Advancing the main looper by the default throttle duration closes the window, so the
        // next edit reports TYPING again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(MessageInputSnippet.TYPING_PUBLISHING_THROTTLE_DURATION_DEFAULT))
        field().setText("Where")
        sendIcon()
        // The send is followed at once by NOT_TYPING, with no looper idling needed.
        assertEquals(listOf("typing:TYPING", "typing:TYPING", "send:Where:SEND_ICON", "typing:NOT_TYPING"), calls)

        // After setTypingFeatureConfig(false, ...), the send is the last call, so no NOT_TYPING
        // follows it as it did above.
        input.setTypingFeatureConfig(false, 2000L, 1200L)
        field().setText("Again")
        sendIcon()
        assertEquals("send:Again:SEND_ICON", calls.last())
    }

    private fun field(): EditText = input.findViewById(IdRes.input_field)

    private fun sendIcon() {
        input.findViewById<android.view.View>(IdRes.right_icon).performClick()
    }

    private val interaction = object : MessageInputSnippet.Interaction {
        override fun sendMessage(inputText: String, replyData: ReplyData?, type: MessageInputSnippet.RightIconType) {
            calls.add("send:$inputText:$type")
        }

        override fun onSecondaryIconClicked() {
            calls.add("secondary")
        }

        override fun onTypingStateChanged(typingState: MessageInputSnippet.TypingState) {
            calls.add("typing:$typingState")
        }

        override fun onPlusIconTapped(inputText: String, replyData: ReplyData?) = Unit
        override fun onPreviewIconSelected(previewIconAction: PreviewIconAction, textMessage: String, replyData: ReplyData?) = Unit
    }
}
