/*
 * Tests the chat input bar in an activity from openSnippetHost, with an interaction that logs each
 * callback as a string in calls. The send icon is enabled only when the field has text. It sends
 * the trimmed text with any reply, then clears both. The plus icon and the preview icons hand on
 * the field's text untrimmed, and the previews are hidden once text is typed.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import androidx.appcompat.app.AppCompatActivity
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentItem
import com.zomato.ui.atomiclib.data.IconData
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ChatInputSnippetTest {

    /**
     * Entries read "send:text:reply text:icon type", "plus:text", "icon:type:text" or
     * "typing:status"; typing entries come in between as the field changes.
     */
    private val calls = mutableListOf<String>()
    private lateinit var input: ChatInputSnippet
    private lateinit var host: ActivityController<AppCompatActivity>

    @Before
    fun showTheInput() {
        host = openSnippetHost()
        input = ChatInputSnippet(host.get())
        // The interaction is set before the view goes on screen, so the first edits are reported
        // too.
        input.setBaseMessageInputInteraction(interaction)
        host.get().setContentView(input)
    }

    @After
    fun closeTheHost() {
        host.pause().stop().destroy()
    }

    @Test
    fun theSendIconSendsTheTrimmedTextWithItsReplyOnlyForTextAndClearsBoth() {
        val send = input.findViewById<View>(IdRes.right_icon)
        // With an empty field, send starts disabled.
        assertFalse(send.isEnabled)

        input.setReplyContainer(ReplyData("m1", text = "Your order"))
        field().setText("  Where is my order?  ")
        assertTrue(send.isEnabled)
        // The reply is set and the field holds text padded with spaces.
        send.performClick()

        // Typing callbacks come in between, so the last send entry is picked out; it carries the
        // trimmed text, the reply's text and SEND_ICON.
        assertEquals("send:Where is my order?:Your order:SEND_ICON", calls.last { it.startsWith("send") })
        assertEquals("", field().text.toString())
        // After sending, the field is empty and send is disabled again.
        assertFalse(send.isEnabled)
        field().setText("Thanks")
        send.performClick()
        // The reply was cleared by the first send, so the second send carries null.
        assertEquals("send:Thanks:null:SEND_ICON", calls.last { it.startsWith("send") })
    }

    @Test
    fun thePlusIconHandsTheTypedTextAndAPreviewIconWhatItPicksWhileTheFieldIsBlank() {
        input.setPreviewIcons(listOf(AttachmentItem(IconData("c"), AttachmentIcon.CAMERA)))
        val previews = input.findViewById<LinearLayout>(IdRes.preview_icon_container)
        previews.getChildAt(0).performClick()
        input.findViewById<View>(IdRes.left_icon).performClick()
        // Typing entries are filtered out; with the field blank, both taps hand on empty text.
        assertEquals(listOf("icon:CAMERA:", "plus:"), calls.filter { !it.startsWith("typing") })

        // The text has a leading space, which the plus icon keeps.
        field().setText(" Hi")
        // Once the field has text, the preview icons are hidden.
        assertEquals(View.GONE, previews.visibility)
        input.findViewById<View>(IdRes.left_icon).performClick()
        // Unlike send, the plus icon hands on " Hi" untrimmed.
        assertEquals("plus: Hi", calls.last())
    }

    private fun field(): EditText = input.findViewById(IdRes.input_field)

    private val interaction = object : ChatInputSnippet.ChatInputInteraction {
        override fun onRightIconClicked(text: String, replyData: ReplyData?, rightIconType: ChatInputSnippet.RightIconType) {
            calls.add("send:$text:${replyData?.text}:$rightIconType")
        }

        override fun onTypingStatusChanged(typingStatus: BaseInputSnippet.TypingStatus) {
            calls.add("typing:$typingStatus")
        }

        override fun onLeftIconClicked(text: String, replyData: ReplyData?) {
            calls.add("plus:$text")
        }

        override fun onAttachmentIconClicked(iconType: AttachmentIcon, text: String, replyData: ReplyData?) {
            calls.add("icon:$iconType:$text")
        }
    }
}
