/*
 * Exercises a TicketInputSnippet inside a Robolectric activity: a reply button that opens the
 * input, a media field that lists picked files as rows, and a send button whose enabled state
 * depends on whether media is required. Setup does the same steps as openSnippetHost, written out
 * here. It hands the UI library the application context and a Gson, builds a themed activity,
 * wires the interaction and then attaches the snippet. Each interaction callback appends a tagged
 * string to calls, so tests can check which callback fired and with which arguments.
 */
package com.zomato.chatsdk.chatuikit.snippets

import android.content.Context
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.evdara.app.R
import com.google.gson.Gson
import com.zomato.chatsdk.chatuikit.IdRes
import com.zomato.chatsdk.chatuikit.data.AttachmentType
import com.zomato.chatsdk.chatuikit.data.LocalMediaData
import com.zomato.chatsdk.chatuikit.data.ReplyData
import com.zomato.chatsdk.chatuikit.molecules.data.AttachmentIcon
import com.zomato.chatsdk.chatuikit.molecules.data.MediaIconsConfig
import com.zomato.ui.atomiclib.init.AtomicLibInit
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class TicketInputSnippetTest {

    /**
     * The tags are send, typing, icon, file and removed, each followed by the callback's
     * arguments.
     */
    private val calls = mutableListOf<String>()
    private lateinit var input: TicketInputSnippet
    private lateinit var host: ActivityController<AppCompatActivity>

    @Before
    fun showTheInput() {
        val application = RuntimeEnvironment.getApplication()
        // The app's start hands the UI library its context, as ElsaVoApp does.
        AtomicLibInit.init(object : AtomicLibInit {
            override val context: Context = application
            override val gson: Gson = Gson()
        })
        // The theme is set on the activity before setup runs its lifecycle, so the snippet's views
        // inflate against the app theme.
        host = Robolectric.buildActivity(AppCompatActivity::class.java).also { it.get().setTheme(R.style.AppTheme) }.setup()
        input = TicketInputSnippet(host.get())
        input.setBaseMessageInputInteraction(interaction)
        host.get().setContentView(input)
    }

    @After
    fun closeTheHost() {
        host.pause().stop().destroy()
    }

    @Test
    fun thePickedFilesShowAsRowsOfTheMediaFieldAndATapOnOneHandsItsFileOn() {
        val reply = input.findViewById<View>(R.id.reply_button)
        // The tap hides the reply button and shows the attachment view, and the media field is
        // checked only after this.
        reply.performClick()
        assertEquals(View.GONE, reply.visibility)
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.attachment_view).visibility)

        input.setMediaPreviews(arrayListOf(media("content://files/1"), media("content://files/2")))
        // Two seconds of main-looper time let the previews' posted work settle before the rows are
        // counted.
        shadowOf(Looper.getMainLooper()).idleFor(2, TimeUnit.SECONDS)

        val field = input.findViewById<View>(R.id.media_input_field)
        // The lookup is limited to the media field, so it finds that field's list rather than the
        // first view in the snippet with this id.
        val rows = field.findViewById<RecyclerView>(IdRes.recyclerView)
        assertEquals(View.VISIBLE, field.visibility)
        assertEquals(2, rows.adapter?.itemCount)
        // Tapping the second row passes that file's uri string to onMediaFileClicked as the
        // fileId.
        rows.getChildAt(1).performClick()
        assertEquals("file:content://files/2", calls.last())
    }

    @Test
    fun whileMediaIsRequiredTextAloneDoesNotSendAndASendFoldsTheInputBackToTheReplyButton() {
        // While media is required, text alone leaves the send button disabled. Adding one preview
        // enables it at once, with no idling.
        input.setMediaMandatoryForSendingMessage(true)
        input.findViewById<View>(R.id.reply_button).performClick()
        val send = input.findViewById<View>(IdRes.rightButton)
        field().setText("My parcel is damaged")
        assertFalse(send.isEnabled)

        input.setMediaPreviews(arrayListOf(media("content://files/1")))
        assertTrue(send.isEnabled)
        // Besides calling onRightIconClicked, the send clears the field and brings the reply
        // button back.
        send.performClick()

        // Typing reports can come after the send, so the test searches for the last send entry
        // rather than taking the last call.
        assertEquals("send:My parcel is damaged:SEND_ICON", calls.last { it.startsWith("send") })
        assertEquals("", field().text.toString())
        assertEquals(View.VISIBLE, input.findViewById<View>(R.id.reply_button).visibility)
    }

    /**
     * Each preview is an IMAGE, and its uri string is what the click callback reports as the file
     * id.
     */
    private fun media(uri: String) = LocalMediaData(AttachmentType.IMAGE, Uri.parse(uri))

    private fun field(): EditText = input.findViewById(IdRes.input_field)

    private val interaction = object : TicketInputSnippet.TicketInputInteraction {
        override fun onRightIconClicked(text: String, replyData: ReplyData?, rightIconType: ChatInputSnippet.RightIconType) {
            calls.add("send:$text:$rightIconType")
        }

        override fun onTypingStatusChanged(typingStatus: BaseInputSnippet.TypingStatus) {
            calls.add("typing:$typingStatus")
        }

        override fun onAttachmentIconClicked(
            attachmentIcon: AttachmentIcon,
            text: String,
            replyData: ReplyData?,
            images: List<String>?,
            mediaIconsConfig: MediaIconsConfig?
        ) {
            // The images list is recorded as its printed form, including null.
            calls.add("icon:$attachmentIcon:$images")
        }

        override fun onMediaFileClicked(fileId: String) {
            calls.add("file:$fileId")
        }

        override fun onMediaPreviewRemoved(container: View?, mediaRemoved: LocalMediaData) {
            calls.add("removed:${mediaRemoved.uri}")
        }
    }
}
